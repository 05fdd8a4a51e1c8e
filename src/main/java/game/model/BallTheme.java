/*
 * Fixed table of 84 visual themes for the game scene, each pairing a material name with a ball
 * image name and, for the first six only, a background name. Constants come in fourteen groups of
 * six: the group picks the material, and the position within the group picks ball_01 to ball_06.
 * Callers read the strings through getMaterial, getBallImage and getBackground. The type and level
 * given to each constant are stored, but no getter returns them.
 */
package game.model;

/**
 * Temas para la escena de juego.
 *
 */
public enum BallTheme {

    /**
     * Names follow DIFFICULTY_ plus group number plus ball index, so DIFFICULTY_134 is group 13,
     * material caz_pumas, with ball_04. This first group is the only one with a background set,
     * and every entry uses background_classic.
     */
    DIFFICULTY_11("basic",1,"plastic", "ball_01", "background_classic"),
    DIFFICULTY_12("basic",1,"plastic", "ball_02", "background_classic"),
    DIFFICULTY_13("basic",1,"plastic", "ball_03", "background_classic"),
    DIFFICULTY_14("basic",1,"plastic", "ball_04", "background_classic"),
    DIFFICULTY_15("basic",1,"plastic", "ball_05", "background_classic"),
    DIFFICULTY_16("basic",1,"plastic", "ball_06", "background_classic"),
    
    /**
     * From this group on every background is null, so code that reads getBackground for these
     * themes must handle null.
     */
    DIFFICULTY_21("basic",1,"neon_cyan", "ball_01", null),
    DIFFICULTY_22("basic",1,"neon_cyan", "ball_02", null),
    DIFFICULTY_23("basic",1,"neon_cyan", "ball_03", null),
    DIFFICULTY_24("basic",1,"neon_cyan", "ball_04", null),
    DIFFICULTY_25("basic",1,"neon_cyan", "ball_05", null),
    DIFFICULTY_26("basic",1,"neon_cyan", "ball_06", null),
    
    DIFFICULTY_31("basic",1,"neon_green", "ball_01", null),
    DIFFICULTY_32("basic",1,"neon_green", "ball_02", null),
    DIFFICULTY_33("basic",1,"neon_green", "ball_03", null),
    DIFFICULTY_34("basic",1,"neon_green", "ball_04", null),
    DIFFICULTY_35("basic",1,"neon_green", "ball_05", null),
    DIFFICULTY_36("basic",1,"neon_green", "ball_06", null),
    
    DIFFICULTY_41("basic",1,"neon_red", "ball_01", null),
    DIFFICULTY_42("basic",1,"neon_red", "ball_02", null),
    DIFFICULTY_43("basic",1,"neon_red", "ball_03", null),
    DIFFICULTY_44("basic",1,"neon_red", "ball_04", null),
    DIFFICULTY_45("basic",1,"neon_red", "ball_05", null),
    DIFFICULTY_46("basic",1,"neon_red", "ball_06", null),
    
    DIFFICULTY_51("basic",1,"neon_violet", "ball_01", null),
    DIFFICULTY_52("basic",1,"neon_violet", "ball_02", null),
    DIFFICULTY_53("basic",1,"neon_violet", "ball_03", null),
    DIFFICULTY_54("basic",1,"neon_violet", "ball_04", null),
    DIFFICULTY_55("basic",1,"neon_violet", "ball_05", null),
    DIFFICULTY_56("basic",1,"neon_violet", "ball_06", null),
    
    DIFFICULTY_61("basic",1,"neon_violet_red", "ball_01", null),
    DIFFICULTY_62("basic",1,"neon_violet_red", "ball_02", null),
    DIFFICULTY_63("basic",1,"neon_violet_red", "ball_03", null),
    DIFFICULTY_64("basic",1,"neon_violet_red", "ball_04", null),
    DIFFICULTY_65("basic",1,"neon_violet_red", "ball_05", null),
    DIFFICULTY_66("basic",1,"neon_violet_red", "ball_06", null),
    
    DIFFICULTY_71("basic",1,"neon_yellow", "ball_01", null),
    DIFFICULTY_72("basic",1,"neon_yellow", "ball_02", null),
    DIFFICULTY_73("basic",1,"neon_yellow", "ball_03", null),
    DIFFICULTY_74("basic",1,"neon_yellow", "ball_04", null),
    DIFFICULTY_75("basic",1,"neon_yellow", "ball_05", null),
    DIFFICULTY_76("basic",1,"neon_yellow", "ball_06", null),
    
    /**
     * The remaining groups follow the same pattern, each with its own material string. Every
     * constant in the enum uses type basic and level 1.
     */
    DIFFICULTY_81("basic",1,"america_caz", "ball_01", null),
    DIFFICULTY_82("basic",1,"america_caz", "ball_02", null),
    DIFFICULTY_83("basic",1,"america_caz", "ball_03", null),
    DIFFICULTY_84("basic",1,"america_caz", "ball_04", null),
    DIFFICULTY_85("basic",1,"america_caz", "ball_05", null),
    DIFFICULTY_86("basic",1,"america_caz", "ball_06", null),
    
    DIFFICULTY_91("basic",1,"america_santos", "ball_01", null),
    DIFFICULTY_92("basic",1,"america_santos", "ball_02", null),
    DIFFICULTY_93("basic",1,"america_santos", "ball_03", null),
    DIFFICULTY_94("basic",1,"america_santos", "ball_04", null),
    DIFFICULTY_95("basic",1,"america_santos", "ball_05", null),
    DIFFICULTY_96("basic",1,"america_santos", "ball_06", null),
    
    DIFFICULTY_101("basic",1,"america_pumas", "ball_01", null),
    DIFFICULTY_102("basic",1,"america_pumas", "ball_02", null),
    DIFFICULTY_103("basic",1,"america_pumas", "ball_03", null),
    DIFFICULTY_104("basic",1,"america_pumas", "ball_04", null),
    DIFFICULTY_105("basic",1,"america_pumas", "ball_05", null),
    DIFFICULTY_106("basic",1,"america_pumas", "ball_06", null),
    
    DIFFICULTY_111("basic",1,"america_chivas", "ball_01", null),
    DIFFICULTY_112("basic",1,"america_chivas", "ball_02", null),
    DIFFICULTY_113("basic",1,"america_chivas", "ball_03", null),
    DIFFICULTY_114("basic",1,"america_chivas", "ball_04", null),
    DIFFICULTY_115("basic",1,"america_chivas", "ball_05", null),
    DIFFICULTY_116("basic",1,"america_chivas", "ball_06", null),
    
    DIFFICULTY_121("basic",1,"caz_santos", "ball_01", null),
    DIFFICULTY_122("basic",1,"caz_santos", "ball_02", null),
    DIFFICULTY_123("basic",1,"caz_santos", "ball_03", null),
    DIFFICULTY_124("basic",1,"caz_santos", "ball_04", null),
    DIFFICULTY_125("basic",1,"caz_santos", "ball_05", null),
    DIFFICULTY_126("basic",1,"caz_santos", "ball_06", null),
    
    DIFFICULTY_131("basic",1,"caz_pumas", "ball_01", null),
    DIFFICULTY_132("basic",1,"caz_pumas", "ball_02", null),
    DIFFICULTY_133("basic",1,"caz_pumas", "ball_03", null),
    DIFFICULTY_134("basic",1,"caz_pumas", "ball_04", null),
    DIFFICULTY_135("basic",1,"caz_pumas", "ball_05", null),
    DIFFICULTY_136("basic",1,"caz_pumas", "ball_06", null),
    
    DIFFICULTY_141("basic",1,"caz_chivas", "ball_01", null),
    DIFFICULTY_142("basic",1,"caz_chivas", "ball_02", null),
    DIFFICULTY_143("basic",1,"caz_chivas", "ball_03", null),
    DIFFICULTY_144("basic",1,"caz_chivas", "ball_04", null),
    DIFFICULTY_145("basic",1,"caz_chivas", "ball_05", null),
    DIFFICULTY_146("basic",1,"caz_chivas", "ball_06", null);

    /**
     * Each field is set once by the constructor and never changed here, because the enum has no
     * setters.
     */
    private String material;
    private  String type;
    /**
     * Holds 1 for every constant.
     */
    private int level;
    private String ballImage;
    private String background;

    /**
     * Parameters arrive as type, level, material, ballImage, background, which is not the field
     * order. In a constant the third string is the material and the fourth the ball image;
     * swapping them still compiles but makes the getters return mixed-up names.
     */
    private BallTheme(String type, int level, String material, String ballImage, String background){
        this.type = type;
        this.level = level;
        this.material = material;
        this.background = background;
        this.ballImage = ballImage;
    }

    /**
     * Returns the material string, for example neon_cyan for DIFFICULTY_21 through DIFFICULTY_26.
     */
    public String getMaterial() {
        return material;
    }

	/**
	 * Returns one of ball_01 to ball_06; the same six names repeat in all fourteen groups.
	 */
	public String getBallImage() {
		return ballImage;
	}

	/**
	 * Returns background_classic for DIFFICULTY_11 to DIFFICULTY_16 and null for every other
	 * constant.
	 */
	public String getBackground() {
		return background;
	}


}

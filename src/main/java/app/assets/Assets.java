package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Loads the two atlases named below through an AssetManager; prepare() then builds the skin
 * and its fonts from them. One skin, data/skin.json over the commons atlas, serves every skin
 * getter; the basic atlas holds every other region.
 */
public class Assets {
	/**
	 * Built once, when the class is first used, from the screen height at that moment.
	 * Gdx.graphics must already be set by then.
	 */
	public static final String BASIC_ATLAS = "skin/"
			+ DisplayMetrics.getInstance().getDensity().getQualifier() + "/basic.atlas";
	public static final String COMMONS_ATLAS = "skin/"
			+ DisplayMetrics.getInstance().getDensity().getQualifier() + "/commons.atlas";
	public static final Vector2 ZERO = new Vector2(0, 0);

	private static AssetManager manager;
	private static boolean prepared;
	private static TextureAtlas atlas;
	private static Skin skin;

	public static void startLoading() {
		manager = new AssetManager();
		manager.load(BASIC_ATLAS, TextureAtlas.class);
		manager.load(COMMONS_ATLAS, TextureAtlas.class);
		prepared = false;
	}

	public static AssetManager getManager() {
		return manager;
	}

	public static void prepare() {
		atlas = manager.get(BASIC_ATLAS, TextureAtlas.class);
		skin = new Skin(manager.get(COMMONS_ATLAS, TextureAtlas.class));
		skin.load(Gdx.files.internal("data/skin.json"));
	}

	public static boolean isPrepared() {
		return prepared;
	}

	public static void setPrepared(boolean prepared) {
		Assets.prepared = prepared;
	}

	public static TextureAtlas getAtlas() {
		return atlas;
	}

	public static TextureRegion getRegion(String name) {
		return atlas.findRegion(name);
	}

	/**
	 * A new animation over every region of that name, in index order.
	 */
	public static Animation<TextureRegion> getAnimation(String name) {
		return new Animation<TextureRegion>(0.08f, atlas.findRegions(name));
	}

	public static BitmapFont getFont() {
		return skin.getFont("default");
	}

	public static BitmapFont getTitleFont() {
		return skin.getFont("title");
	}

	public static BitmapFont getLabelFont() {
		return skin.getFont("label");
	}

	public static Skin getSkin() {
		return skin;
	}

	public static Skin getWindowSkin() {
		return skin;
	}

	public static Skin getDialogSkin() {
		return skin;
	}

	public static Skin getPopupSkin() {
		return skin;
	}

	public static Skin getButtonSkin() {
		return skin;
	}
}

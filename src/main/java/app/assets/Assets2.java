package app.assets;

import com.badlogic.gdx.math.Vector2;

public class Assets2 {
	/**
	 * Built once, when the class is first used, from the screen height at that moment.
	 * Platform.graphics must already be set by then.
	 */
	public static final String BASIC_ATLAS = "skin/"
			+ DisplayMetrics.getInstance().getDensity().getQualifier() + "/basic.atlas";
	public static final String COMMONS_ATLAS = "skin/"
			+ DisplayMetrics.getInstance().getDensity().getQualifier() + "/commons.atlas";
	public static final Vector2 ZERO = new Vector2(0, 0);

}

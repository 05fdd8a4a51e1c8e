/*
 * Reports the screen height from libGDX and maps it to a density bucket, all through one shared
 * instance.
 */
package app.assets;

import game.model.ScreenDensity;

public class DisplayMetrics {

	private static DisplayMetrics instance = new DisplayMetrics();

	public static DisplayMetrics getInstance() {
		return instance;
	}

	private DisplayMetrics() {
	}

	public int getHeight() {
		return com.badlogic.gdx.Gdx.graphics.getHeight();
	}

	/**
	 * Each threshold is an inclusive upper bound. A height of 720 passes 480, stops at 800 and
	 * gives HDPI.
	 */
	public ScreenDensity getDensity() {
		if (getHeight() <= 480) {
			return ScreenDensity.MDPI;
		} else if (getHeight() <= 800) {
			return ScreenDensity.HDPI;
		} else if (getHeight() <= 1280) {
			return ScreenDensity.XHDPI;
		} else {
			return ScreenDensity.XXHDPI;
		}
	}

}

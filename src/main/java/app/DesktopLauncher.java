/*
 * Starts the desktop build with a fixed-size portrait window sized to the screen, and swaps in
 * tilt input.
 */
package app;

import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import app.desktop.PlatformServices;
import app.desktop.TiltInput;

/**
 * Opens the game in a portrait window: 720 x 1280, scaled down to fit the screen.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Table Football");
		DisplayMode screen = Lwjgl3ApplicationConfiguration.getDisplayMode();
		// Keeps the window within 90% of the screen height and never larger than full size. On a
		// 1080-pixel screen the scale is 0.759375, which gives a 547 x 972 window.
		float scale = Math.min(1f, 0.9f * screen.height / 1280f);
		config.setWindowedMode(Math.round(720 * scale), Math.round(1280 * scale));
		config.setResizable(false);
		new Lwjgl3Application(new FootballGame(new PlatformServices()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new TiltInput(window);
			}
		};
	}
}

/*
 * Shows the menu stage, acting on it and drawing it every frame.
 */
package scenes;

import core.Scene;
import game.MenuStage;

public class MenuScene extends Scene {

	public MenuScene() {
		super(new MenuStage());
	}
}

/*
 * Shows the game stage, acting on it and drawing it every frame.
 */
package scenes;

import core.Scene;
import game.GameStage;

public class GameScene extends Scene {

	public GameScene() {
		super(new GameStage());
	}
}

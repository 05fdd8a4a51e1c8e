/*
 * Shows the loading stage, acting on it and drawing it every frame.
 */
package scenes;

import core.Scene;
import game.LoadingStage;

public class IntroScene extends Scene {

	public IntroScene() {
		super(new LoadingStage());
	}
}

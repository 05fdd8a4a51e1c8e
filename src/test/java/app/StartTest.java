/*
 * Restarts the game from scratch and checks that the intro is shown first, then the menu, and that
 * Escape on the menu ends the application.
 */
package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import app.assets.GameSettings;
import game.model.GameState;
import scenes.IntroScene;
import scenes.MenuScene;

public class StartTest {

	@Test
	public void theLoadingScreenTurnsIntoTheMenuAndEscapeQuits() throws Exception {
		// Stopping first makes start launch a new application, so shown is cleared again; the
		// preferences are kept because the harness deletes them only on its very first start.
		GameHarness.stop();
		GameSettings.getInstance().setGameState(GameState.OVER);
		GameHarness.start();
		assertTrue(GameHarness.shown.get(0) instanceof IntroScene);
		assertTrue(GameHarness.shown.get(1) instanceof MenuScene);

		GameHarness.onGl(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.ESCAPE));
		GameHarness.waitFor(() -> !GameHarness.isRunning(), 10000);
	}
}

package core;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A resource that holds one stage: acts and draws it each frame, follows window resizes and
 * disposes it.
 */
public abstract class Scene implements Resource {
	private final Stage stage;

	protected Scene(Stage stage) {
		this.stage = stage;
	}

	@Override
	public void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}

/*
 * Runs the application lifecycle. create() starts the physics library and wires up the two
 * managers. After that, every frame clears the screen and renders whichever resource setResource
 * handed in last.
 */
package app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.utils.ScreenUtils;

import app.assets.GameSettings;
import app.assets.ResourceManager;
import app.assets.ScreenController;
import app.assets.SoundManager;
import core.Resource;
import core.ScreenListener;
import game.model.SceneType;

/**
 * The game's main class: shows the scene that ResourceManager hands it, starting with the intro.
 * The platform's services behind ScreenController are handed in by the launcher.
 */
public class FootballGame implements ApplicationListener, ScreenListener {
	private final ScreenController platform;
	Resource resource;

	public FootballGame(ScreenController platform) {
		this.platform = platform;
	}

	@Override
	public void create() {
		// Box2D's native code must be loaded before any world or body is created.
		Box2D.init();
		GameSettings.getInstance().setListener(platform);
		ResourceManager.getInstance().setListener(this);
		ResourceManager.getInstance().showResource(SceneType.INTRO);
	}

	@Override
	public void setResource(Resource resource) {
		this.resource = resource;
		// A new resource is sized to the current window straight away, because resize() is only
		// called when the window changes.
		resource.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void render() {
		ScreenUtils.clear(0f, 0f, 0f, 1f);
		// Both render and resize need a resource to have been set first.
		resource.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		resource.resize(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		ResourceManager.getInstance().disposeAll();
		SoundManager.disposeAll();
	}
}

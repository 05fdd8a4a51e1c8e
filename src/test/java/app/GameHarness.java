package app;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.assets.GameSettings;
import app.assets.ResourceManager;
import app.assets.ScreenController;
import app.assets.ScreenEvent;
import app.desktop.TiltInput;
import core.Resource;
import game.model.GameState;
import game.model.SceneType;

/**
 * Runs the game as the launcher does, in a real window (Xvfb where there is no display), on a
 * thread of its own, and lets tests act on it on the GL thread and tap it through its input.
 */
public final class GameHarness {
	public static final File PREFS = new File("target/test-prefs");
	/** The platform services the game was handed, as "name argument" lines. */
	public static final List<String> calls = new ArrayList<String>();
	/** Every resource the game was handed, in order. */
	public static final List<Resource> shown = new ArrayList<Resource>();
	private static Thread thread;

	private GameHarness() {
	}

	public static synchronized void start() throws Exception {
		if (thread != null && thread.isAlive()) {
			return;
		}
		if (thread == null) {
			for (File file : PREFS.listFiles() == null ? new File[0] : PREFS.listFiles()) {
				file.delete();
			}
		}
		shown.clear();
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(405, 720);
		config.disableAudio(true);
		config.setPreferencesConfig(PREFS.getAbsolutePath(), Files.FileType.Absolute);
		final FootballGame game = new FootballGame(new Recorder()) {
			@Override
			public void setResource(Resource resource) {
				shown.add(resource);
				super.setResource(resource);
			}
		};
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				new Lwjgl3Application(game, config) {
					@Override
					public Lwjgl3Input createInput(Lwjgl3Window window) {
						return new TiltInput(window);
					}
				};
			}
		});
		thread.start();
		waitFor(() -> shown.size() > 1, 30000);
	}

	public static void stop() throws Exception {
		if (isRunning()) {
			Gdx.app.exit();
			thread.join(10000);
		}
	}

	public static boolean isRunning() {
		return thread != null && thread.isAlive();
	}

	public static <T> T onGl(final Callable<T> call) throws Exception {
		final CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result.complete(call.call());
				} catch (Throwable t) {
					result.completeExceptionally(t);
				}
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	public static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** Shows a new menu in the state that End Game leaves. GL thread only. */
	public static void showMenu() {
		GameSettings.getInstance().setGameState(GameState.OVER);
		ResourceManager.getInstance().showResource(SceneType.MENU);
	}

	/** The stage that the shown scene hooked up to the input (menu and game stages do). */
	public static Stage stage() {
		return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().first();
	}

	/** Taps the middle of the actor through the input processor, as a finger would. GL thread only. */
	public static void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2f, actor.getHeight() / 2f));
		actor.getStage().stageToScreenCoordinates(point);
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int) point.x, (int) point.y, 0, 0);
		input.touchUp((int) point.x, (int) point.y, 0, 0);
	}

	/** Every actor on the stage, at any depth, that is of that type and passes the test. GL thread only. */
	public static <T extends Actor> List<T> find(Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		collect(stage().getRoot(), type, test, found);
		return found;
	}

	private static <T extends Actor> void collect(Group group, Class<T> type, Predicate<T> test, List<T> found) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor) && test.test(type.cast(actor))) {
				found.add(type.cast(actor));
			}
			if (actor instanceof Group) {
				collect((Group) actor, type, test, found);
			}
		}
	}

	/** The first actor of that type on the stage. */
	public static <T extends Actor> T first(Class<T> type) throws Exception {
		return onGl(() -> find(type, actor -> true).get(0));
	}

	/** Taps the first actor of that type on the stage. */
	public static void tapFirst(Class<? extends Actor> type) throws Exception {
		onGl(() -> {
			tap(find(type, actor -> true).get(0));
			return null;
		});
	}

	/** Taps the first text button with that text. GL thread only. */
	public static void tapButton(String text) {
		tap(find(TextButton.class, button -> text.contentEquals(button.getText())).get(0));
	}

	static class Recorder implements ScreenController {
		private void record(String call) {
			synchronized (calls) {
				calls.add(call);
			}
		}

		@Override
		public void showMessage(String string) {
			record("showMessage " + string);
		}

		@Override
		public void reset() {
			record("reset");
		}

		@Override
		public void resume() {
			record("resume");
		}

		@Override
		public void pause() {
			record("pause");
		}

		@Override
		public void handleEvent(ScreenEvent event) {
			record("handleEvent");
		}

		@Override
		public int getReward(ScreenEvent screenEvent) {
			record("getReward");
			return 0;
		}
	}
}

/*
 * Drives matches through the running game, on the GL thread, with real input. Most of the input
 * goes through the stage; held arrow keys go through xdotool in the real window. The tests move
 * Box2D bodies directly and fast-forward the stage to check where the ball starts, coin pick-ups,
 * goals, camera scroll at half time, pause, and the result window. Other tests build a Countdown,
 * a BoosterButton and a ScoreLabel on their own. One test builds bare physics worlds to check that
 * each team's ball can reach the far goal around the players. Every touch of actors, stages or
 * bodies goes through gl; only the waiting and asserting stay on the test thread. GameSettings is
 * a singleton shared with the game, so changes made here carry into later tests.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import aurelienribon.tweenengine.TweenManager;

import app.assets.Assets;
import app.assets.FootballWorld;
import app.assets.GameSettings;
import bodydata.BallData;
import bodydata.CoinData;
import contact.ContactHandler;
import game.hud.BallActor;
import game.hud.BoosterButton;
import game.hud.CoinsCountActor;
import game.hud.Countdown;
import game.hud.PointsCountActor;
import game.hud.ResumeWindow;
import game.hud.ScoreLabel;
import game.hud.ScrollPosition;
import game.hud.TimeCountActor;
import game.model.GameState;
import game.model.PlayerSlot;
import game.model.PowerUp;
import game.model.ShopItem;
import scenes.MenuScene;
import ui.overlay.PauseButton;
import ui.overlay.PlayBigButton;

public class MatchTest {
	/**
	 * The same instance the running game reads and writes, so values set here reach the game
	 * directly.
	 */
	private final GameSettings settings = GameSettings.getInstance();

	static <T> T gl(Callable<T> call) throws Exception {
		return GameHarness.onGl(call);
	}

	/**
	 * Searches every Label at any depth for the text as a substring; one match is enough.
	 */
	static boolean showing(String text) throws Exception {
		return gl(() -> !GameHarness.find(Label.class, label -> label.getText().toString().contains(text)).isEmpty());
	}

	static void tapButton(String text) throws Exception {
		gl(() -> {
			GameHarness.tapButton(text);
			return null;
		});
	}

	/** Lets the stage's tweens run that long at once. */
	static void fastForward(float seconds) throws Exception {
		// One act call with the whole delta, so timed actions see a single jump instead of many
		// small frames.
		gl(() -> {
			GameHarness.stage().act(seconds);
			return null;
		});
	}

	/** Holds an arrow key down in the game's window, as a player would. */
	static void hold(String key) throws Exception {
		// Runs through sh and blocks until the key is released about half a second later. The game
		// keeps rendering meanwhile, so the ball moves under the window's real input. It needs an
		// X display and xdotool.
		new ProcessBuilder("sh", "-c", "xdotool search --sync --onlyvisible --class '' windowfocus --sync"
				+ " && xdotool keydown " + key + " && sleep 0.5 && xdotool keyup " + key).inheritIO().start().waitFor();
	}

	static Vector2 ballPosition() throws Exception {
		// Box2D's getPosition hands back a vector it keeps updating, so it is copied to compare
		// positions taken at different times.
		return gl(() -> ball().getBody().getPosition().cpy());
	}

	/** Leaves the running half a moment to go, so it ends the way it does in play. */
	static void endHalf() throws Exception {
		gl(() -> {
			TimeCountActor clock = GameHarness.stage().getRoot().findActor("time_count");
			// Adding the difference leaves 0.05 s on the clock; for example, 42 s left gets
			// addTime(-41.95). The game's own frames then run the clock out.
			clock.addTime(0.05f - clock.getTimeLeft());
			return null;
		});
	}

	@Before
	public void showMenu() throws Exception {
		// start does nothing if the game is already up; the menu is shown again so each test
		// begins from a fresh menu.
		GameHarness.start();
		gl(() -> {
			GameHarness.showMenu();
			return null;
		});
	}

	private void play() throws Exception {
		GameHarness.tapFirst(PlayBigButton.class);
		// The countdown window with this text is the sign that the match scene is up.
		GameHarness.waitFor(() -> showing("Ready to start?"), 10000);
	}

	@Test
	public void aWholeMatch() throws Exception {
		// Taken before the match so that the coins won can be checked as an increase.
		int balance = settings.getMaxCoinsWon();
		play();
		assertTrue(showing("Team 1"));
		tapButton("Ok");
		// Team 1's ball starts at (18, 11.2); Vector2 equality is exact, so any drift before Ok is
		// tapped fails here.
		assertEquals(new Vector2(18f, 11.2f), ballPosition());
		hold("Right");
		assertTrue(ballPosition().x > 18.5f);

		// Coins appear only after some play, so the test waits until a body with CoinData exists
		// in the ball's world.
		GameHarness.waitFor(() -> gl(() -> !coins().isEmpty()), 5000);
		gl(() -> {
			// Putting the coin on the ball makes them touch on the next world step, and the
			// counter then reaches 1.
			coins().get(0).setTransform(ball().getBody().getPosition(), 0);
			return null;
		});
		CoinsCountActor coinCounter = GameHarness.first(CoinsCountActor.class);
		GameHarness.waitFor(() -> coinCounter.getCoins() == 1, 2000);

		gl(() -> {
			// Moving the ball to this spot scores for team 1, as the wait on points[0] shows.
			ball().getBody().setTransform(18f, 56.5f, 0);
			return null;
		});
		PointsCountActor score = GameHarness.first(PointsCountActor.class);
		GameHarness.waitFor(() -> score.getPoints()[0] == 1, 2000);
		fastForward(9f);
		// The goal sequence is played out, then the test waits until the stage holds exactly one
		// BallActor.
		GameHarness.waitFor(() -> gl(() -> GameHarness.find(BallActor.class, ball -> true).size()) == 1, 2000);
		// the coin picked up just before the goal has flown to the counter and gone
		assertTrue(gl(() -> GameHarness.find(Image.class, image -> image.getDrawable() instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) image.getDrawable()).getRegion() == Assets.getRegion("coin")).isEmpty()));

		endHalf();
		// The sleep lets the game's own frames end the half before the half-time tweens are
		// fast-forwarded.
		Thread.sleep(200);
		fastForward(4f);
		assertTrue(showing("Team 2"));
		ScrollPosition camera = (ScrollPosition) gl(() -> GameHarness.stage().getCamera());
		// The stage camera is a ScrollPosition; its scroll is 180 at half time and 360 once the
		// match is over.
		assertEquals(180f, camera.getScroll(), 0.01f);
		tapButton("Ok");
		assertEquals(new Vector2(18f, 52.8f), ballPosition());
		hold("Right");
		// Team 2's ball starts at (18, 52.8), and the same Right key moves it toward smaller x.
		assertTrue(ballPosition().x < 17.5f);

		endHalf();
		Thread.sleep(200);
		fastForward(4f);
		fastForward(2f);
		assertEquals(360f, camera.getScroll(), 0.01f);
		assertEquals(GameState.OVER, settings.getGameState());
		ResumeWindow result = GameHarness.first(ResumeWindow.class);
		assertEquals(0f, result.getX(), 0.01f);
		assertTrue(showing("01 - 00"));
		assertTrue(showing("Total coins"));
		// The coins collected in the match are added to the stored balance.
		assertEquals(balance + coinCounter.getCoins(), settings.getMaxCoinsWon());

		gl(() -> {
			// The close button is found by drawable identity with the skin's "close" drawable,
			// because it is an Image and not a TextButton.
			GameHarness.tap(GameHarness.find(Image.class, image -> image.getDrawable() == Assets.getSkin().getDrawable("close")).get(0));
			return null;
		});
		fastForward(2f);
		assertTrue(GameHarness.shown.get(GameHarness.shown.size() - 1) instanceof MenuScene);
	}

	/** The ball in play. GL thread only. */
	private static BallActor ball() {
		// Throws if no ball is on the stage, which fails the test.
		return GameHarness.find(BallActor.class, ball -> true).get(0);
	}

	/** The coin pick-ups in the ball's world. GL thread only. */
	private static List<Body> coins() {
		// All bodies in the world are scanned; coins are told apart only by their CoinData user
		// data.
		Array<Body> bodies = new Array<Body>();
		ball().getBody().getWorld().getBodies(bodies);
		List<Body> coins = new ArrayList<Body>();
		for (Body body : bodies) {
			if (body.getUserData() instanceof CoinData) {
				coins.add(body);
			}
		}
		return coins;
	}

	@Test
	public void pauseStopsTheBallAndTheClock() throws Exception {
		play();
		tapButton("Ok");
		// Pausing comes after Ok, so the clock and ball are already running when paused.
		GameHarness.tapFirst(PauseButton.class);
		assertEquals(GameState.PAUSED, settings.getGameState());
		TimeCountActor clock = gl(() -> GameHarness.stage().getRoot().findActor("time_count"));
		float time = clock.getTimeLeft();
		Vector2 ball = ballPosition();
		hold("Right");
		fastForward(1f);
		// Holding a key and a second of stage time while paused must leave the clock and the ball
		// exactly where they were; the paused label must have slid to y 1120.
		assertEquals(1120f, gl(() -> GameHarness.stage().getRoot().findActor("paused_label").getY()), 0.01f);
		assertEquals(time, clock.getTimeLeft(), 0f);
		assertEquals(ball, ballPosition());

		GameHarness.tapFirst(PauseButton.class);
		assertEquals(GameState.RUNNING, settings.getGameState());
		// Escape opens the window with Play On and End Game; Play On must leave the state RUNNING.
		gl(() -> GameHarness.stage().keyDown(Input.Keys.ESCAPE));
		tapButton("Play On");
		assertEquals(GameState.RUNNING, settings.getGameState());
		gl(() -> GameHarness.stage().keyDown(Input.Keys.ESCAPE));
		// Captured before End Game replaces the stage that is hooked to the input.
		Stage match = gl(GameHarness::stage);
		tapButton("End Game");
		assertTrue(GameHarness.shown.get(GameHarness.shown.size() - 1) instanceof MenuScene);
		GameHarness.tapFirst(PlayBigButton.class);
		// The abandoned match's stage is left with no actors.
		assertEquals(0, match.getActors().size);
	}

	@Test
	public void boostersAndOwnedItemsSetTheMatch() throws Exception {
		// Unlocks power-up ITEM_0 and gives ownership of ITEM_26 before the countdown reads them.
		settings.incrementUnlock(PowerUp.ITEM_0.getProductId());
		settings.incrementUnlock(ShopItem.ITEM_26.getToken());
		float[] match = new float[3];
		gl(() -> {
			// The callback writes into an array because a lambda cannot assign locals.
			Countdown countdown = new Countdown("", Assets.getWindowSkin(), new TweenManager(),
					(matchTime, surpriseTimes, surpriseCoins) -> {
						match[0] = matchTime;
						match[1] = surpriseTimes;
						match[2] = surpriseCoins;
					});
			GameHarness.stage().addActor(countdown);
			countdown.begin();
			// Taps every booster that the countdown shows; act(6f) then runs the countdown to its
			// end and fires the callback.
			for (BoosterButton booster : GameHarness.find(BoosterButton.class, button -> true)) {
				GameHarness.tap(booster);
			}
			countdown.act(6f);
			return null;
		});
		// Ownership of ITEM_26 is taken back so that other tests see it unowned.
		settings.decrementUnlock(ShopItem.ITEM_26.getToken());
		// 15% of 60 s is 9 s; 10% of 6 surprise timers rounds up to 1; the locked coin booster adds nothing
		assertArrayEquals(new float[] { 69f, 7f, 4f }, match, 0f);
		// Using the booster used up its unlock.
		assertFalse(settings.isUnlocked(PowerUp.ITEM_0.getProductId()));

		// a tap hands on the booster's product id
		List<String> used = new ArrayList<String>();
		gl(() -> {
			BoosterButton booster = new BoosterButton(PowerUp.ITEM_2, new TweenManager(), new BoosterButton.BoosterListener() {
				public void onUse(String productId) {
					used.add(productId);
				}

				public void onSelect(String productId, int index) {
				}

				public void onDeselect(String productId, int index) {
				}
			});
			GameHarness.stage().addActor(booster);
			GameHarness.tap(booster);
			// Removed again so that it does not stay on the game's stage; the boolean is only the
			// Callable's result.
			return booster.remove();
		});
		assertEquals(Arrays.asList(PowerUp.ITEM_2.getProductId()), used);
	}

	@Test
	public void theCoinsWonCountOnToTheSumOfTheirChanges() throws Exception {
		String shown = gl(() -> {
			ScoreLabel label = new ScoreLabel("Coins won:", Assets.getWindowSkin(), "smallFont");
			// Targets add up: 10 and then 5 give 15. Eleven acts of 0.1 s reach it, and the number
			// is padded to five digits.
			label.setTarget(10);
			label.act(0.1f);
			label.setTarget(5);
			for (int i = 0; i < 10; i++) {
				label.act(0.1f);
			}
			return label.getText().toString();
		});
		assertEquals("Coins won: 00015", shown);
	}

	@Test
	public void eachBallReachesTheOtherGoalPastThePlayers() throws Exception {
		gl(() -> {
			for (PlayerSlot team : PlayerSlot.values()) {
				World world = FootballWorld.createWorld();
				world.setContactListener(new ContactHandler());
				FootballWorld.createFrame(world);
				FootballWorld.createPlayers(world);
				FootballWorld.createSensors(world);
				// +10 pushes toward the far goal for team 1, whose ball starts at y 11.2; team 2
				// starts at 52.8 and is pushed the other way.
				float forward = team == PlayerSlot.PLAYER_1 ? 10f : -10f;
				Body ball = FootballWorld.createBall(world, 0.4f, new Vector2(18f, forward > 0 ? 11.2f : 52.8f));
				// The ball built with radius 0.4 must weigh 2.5.
				assertEquals(2.5f, ball.getMass(), 0.0001f);
				BallData data = (BallData) ball.getUserData();
				data.setPlayer(team);
				// Box2D does not wake a sleeping body when gravity changes, so sleep is turned off
				// to keep the ball reacting to each steer.
				ball.setSleepingAllowed(false);
				// into its own goal first, which is no goal; then round the players by the left wall
				steer(world, 0, -forward);
				assertFalse(data.isLost());
				steer(world, -10f, 0);
				steer(world, 0, forward);
				steer(world, 10f, 0);
				assertTrue(team.name(), data.isLost());
				world.dispose();
			}
			return null;
		});
	}

	/**
	 * Steers by gravity alone: 3000 steps of 1/300 s are 10 simulated seconds, with 6 velocity and
	 * 2 position iterations a step.
	 */
	private static void steer(World world, float x, float y) {
		world.setGravity(new Vector2(x, y));
		for (int i = 0; i < 3000; i++) {
			world.step(1 / 300f, 6, 2);
		}
	}
}

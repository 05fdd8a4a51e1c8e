/*
 * Runs a two-half, turn-based ball game on a Box2D world inside a scene2d Stage, with HUD panels,
 * timed pickups and modal dialogs. The constructor builds physics, backgrounds and the sound
 * controls, then starts a countdown. The countdown's finish callback adds the HUD and pause button
 * and shows a ready dialog, whose Ok button calls startMatch to spawn the ball and schedule
 * repeating pickup tasks on the global libGDX Timer. When the time bar stops, the first half hands
 * over to player 2 with a camera rotation and a new ready dialog, and the second half ends with a
 * game-over window. Two static TweenManagers, advanced in act, drive the animations, and the
 * GameSettings game state gates physics stepping, pickup spawning and back-key handling.
 */
package game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;

import accessors.CameraAccessor;
import accessors.EffectAccessor;
import accessors.ImageAccessor;
import accessors.RectActorAccessor;

import bodydata.BallData;
import bodydata.CoinData;
import bodydata.SurpriseCoinData;
import bodydata.SurpriseTimeData;
import bodydata.TimerData;

import contact.ContactHandler;

import app.assets.Assets;
import app.assets.FootballWorld;
import app.assets.ScreenEvent;
import app.assets.GameSettings;
import app.assets.RandomUtil;
import app.assets.ResourceManager;
import app.assets.RoundedPixmaps;
import app.assets.SoundManager;

import game.hud.AnimatedBodyActor;
import game.hud.BallActor;
import game.hud.BallParticleImage;
import game.hud.CoinsCountActor;
import game.hud.CornerIcon;
import game.hud.Countdown;
import game.hud.FrameActor;
import game.hud.GameOverLabel;
import game.hud.ParticleActor;
import game.hud.PausedLabel;
import game.hud.PointsCountActor;
import game.hud.ResumeWindow;
import game.hud.ScrollPosition;
import game.hud.TimeCountActor;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import game.model.GameState;
import game.model.PlayerSlot;
import game.model.SceneType;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;

import ui.overlay.BackgroundActor;
import ui.overlay.MusicToggleButton;
import ui.overlay.PauseButton;
import ui.overlay.RectActor;
import ui.overlay.SoundToggleButton;

import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class GameStage extends Stage {
	/**
	 * Static, so every GameStage instance shares it, and the constructor kills all its tweens so
	 * animations from an earlier stage do not carry over. It drives HUD, pickup, goal and camera
	 * animations, and resumeGame resumes it.
	 */
	static TweenManager tweens = new TweenManager();
	/**
	 * showPauseDialog and makeResumeListener pause it, and the pause dialog's buttons resume it.
	 * act updates it before checking for PAUSED, so it only stops while the manager itself is
	 * paused.
	 */
	static TweenManager pausedTweens = new TweenManager();
	private static String TAG = "GameStage";

	private Vector3 touchPosition;
	private Vector3 dragPosition;
	private com.badlogic.gdx.physics.box2d.Shape tempShape;
	private float matchTime;
	private int surpriseTimeCount;
	private int surpriseCoinCount;
	private TimeCountActor timerBar;
	private PointsCountActor scoreBoard;
	private CoinsCountActor coinCounter;
	private World world;
	private ScrollPosition gameCamera;
	private Rectangle screenBounds;
	private MusicToggleButton leftButton;
	private SoundToggleButton centerButton;
	private PauseButton pauseButton;
	private Image arrowImage;
	private PlayerSlot currentPlayer;
	/**
	 * Fixed physics step of 1/300 s, which act feeds to world.step from the accumulated frame
	 * time.
	 */
	private final float stepTime = 1f / 300f;
	/**
	 * Carries leftover frame time from one act call to the next.
	 */
	private float accumulator = 0;
	/**
	 * Local match phase, kept apart from the GameSettings running/paused/over state. It is
	 * END_MATCH before the first start and after the second half, START_MATCH while a half is
	 * played, and HALF_MATCH between halves.
	 */
	private GameState matchState = GameState.END_MATCH;
	private BallActor ball = null;
	private Dialog activeDialog = null;
	private GameListener gameListener;
	private InputMultiplexer inputHandler;
	private Countdown countdown;

	/**
	 * Registered with GameSettings while the game runs. The pause listener removes it on pause and
	 * adds it back on resume, and dispose removes it.
	 */
	private class GameListener implements ScreenEvent {
	}

	/**
	 * Each callback changes the settings listener registration before it changes the game state,
	 * so the registration follows pause and resume.
	 */
	private class LifecycleListener implements PauseButton.PauseListener {
		@Override
		public void onPause() {
			GameSettings.getInstance().removeListener(gameListener);
			pauseGame();
		}

		@Override
		public void onResume() {
			GameSettings.getInstance().addListener(gameListener);
			resumeGame();
		}
	}

	public GameStage() {
		// The stage fits a 720x1280 virtual screen, so every HUD coordinate in this class is in
		// that space. The physics camera made in createCamera is the same size divided by 20, the
		// pixels-per-metre factor that scaleToWorld and toPixels also use.
		super(new ScalingViewport(Scaling.fit, 720f, 1280f, new ScrollPosition(720f, 1280f)));
		// Accessors must be registered before any Tween.to on these types. The limits of three
		// combined values and three waypoints cover what the tweens here use: two-value positions
		// and scales, and two waypoints in showGoal.
		Tween.registerAccessor(RectActor.class, new RectActorAccessor());
		Tween.registerAccessor(Image.class, new ImageAccessor());
		Tween.registerAccessor(ScrollPosition.class, new CameraAccessor());
		Tween.registerAccessor(ParticleEffectPool.PooledEffect.class, new EffectAccessor());
		Tween.setCombinedAttributesLimit(3);
		Tween.setWaypointsLimit(3);

		gameListener = new GameListener();
		// The tween manager is static and the Timer instance is global, so their leftovers from an
		// earlier match are cleared here. clear() then empties the stage before anything is added.
		tweens.killAll();
		Timer.instance().clear();
		clear();

		// createCamera must come first, because initLevel builds the world through initPhysics.
		// initBounds reads the stage camera's viewport size. The 180 degree rotation flips the
		// physics camera for the opening half.
		createCamera();
		initLevel();
		initBounds();
		gameCamera.rotate(180F);

		// Catching the back key sends BACK to keyDown here instead of leaving it to the system.
		this.inputHandler = new InputMultiplexer();
		inputHandler.addProcessor(this);
		Gdx.input.setInputProcessor(inputHandler);
		Gdx.input.setCatchBackKey(true);

		SoundManager.getInstance().playTrance();
		GameSettings.getInstance().addListener(gameListener);
		// The match is set up only in onFinished, so timerBar, scoreBoard, coinCounter and
		// pauseButton do not exist until the countdown ends. The callback stores the match length
		// and pickup counts that startMatch reads, and it sets currentPlayer before
		// showReadyDialog uses it for the label text.
		countdown = new Countdown("", Assets.getWindowSkin(), tweens, new Countdown.Listener() {
			@Override
			public void onFinished(float matchTime, int surpriseTimeCount, int surpriseCoinCount) {
				GameStage.this.matchTime = matchTime;
				GameStage.this.surpriseTimeCount = surpriseTimeCount;
				GameStage.this.surpriseCoinCount = surpriseCoinCount;

				addHud();
				addPauseButton();
				resumeGame();
				setupWorld();
				currentPlayer = PlayerSlot.PLAYER_1;
				Gdx.app.log(TAG, "TIME GAME:" + matchTime);

				arrowImage = new Image(Assets.getRegion("arrow"));
				arrowImage.setWidth(20f);
				arrowImage.setHeight(20f);
				arrowImage.setOrigin(arrowImage.getWidth() / 2f, arrowImage.getHeight() / 2f);
				arrowImage.setRotation(180f);
				// Example: the 20 px arrow is set at x = 360 - 8 = 352. Its y is the field's top
				// edge in pixels (half the field height in metres times 20, above the 640 centre)
				// minus its own height. A 180 degree rotation points it down toward player 1's
				// end.
				arrowImage.setPosition(720 / 2f - arrowImage.getWidth() * 0.4f,
						FootballWorld.getFieldBounds().getHeight() * 20 / 2f + 1280f / 2 - arrowImage.getHeight());
				addActor(arrowImage);
				// Bobs 3 px and back forever, because repeatYoyo(-1) means endless repeats, with a
				// 0.3 s pause between legs.
				Tween.to(arrowImage, ImageAccessor.POSITION_XY, 0.7f).ease(Quad.INOUT).targetRelative(0f, 3f).repeatYoyo(-1, 0.3f).delay(0.5f).start(tweens);
				showReadyDialog();
			}
		});
		addActor(countdown);
		countdown.toFront();
		countdown.begin();

		GameSettings.getInstance().showMessage(TAG);
	}

	/**
	 * Builds a modal dialog naming the team to play. Its Ok button calls startMatch. It runs after
	 * the countdown and again once the first half's camera rotation completes.
	 */
	private void showReadyDialog() {
		Gdx.app.log(TAG, "STATE:" + GameSettings.getInstance().getGameState());
		Label.LabelStyle ls = new Label.LabelStyle(Assets.getFont(), Color.WHITE);
		final Label content = new Label(
				currentPlayer == PlayerSlot.PLAYER_1 ? "Team 1\n Ready to start?" : "Team 2\n Ready to start?", ls);
		content.setWidth(360f);
		content.setWrap(true);
		content.setAlignment(Align.center);

		ls.fontColor = Color.WHITE;

		// The 50x25 rounded pixmap becomes the button background, and the pixmap is disposed once
		// the texture has been made from it. The skin then holds the texture and a font until the
		// Ok handler disposes it.
		Pixmap pixmap = RoundedPixmaps.createRoundedPixmap(50, 25, 10, Color.valueOf("c92333"));

		Skin skin = new Skin();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		skin.add("white", texture);
		skin.add("default", new BitmapFont());

		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.up = skin.newDrawable("white");
		buttonStyle.down = skin.newDrawable("white", Color.DARK_GRAY);
		buttonStyle.checked = skin.newDrawable("white", Color.LIGHT_GRAY);
		buttonStyle.over = skin.newDrawable("white", Color.LIGHT_GRAY);
		buttonStyle.font = Assets.getFont();
		buttonStyle.fontColor = Color.WHITE;

		skin.add("default", buttonStyle);

		// TextButton(String, Skin) looks up the style registered as "default", which is why
		// buttonStyle is added under that name first.
		TextButton ok = new TextButton("Ok", skin);
		// The fixed preferred size makes the centring in setPosition predictable: 360 - 216 = 144
		// across and 640 - 144 = 496 up.
		final Dialog dialog = new Dialog("", Assets.getDialogSkin()) {
			@Override
			public float getPrefHeight() {
				return 288f;
			}

			@Override
			public float getPrefWidth() {
				return 432.00003f;
			}
		};
		dialog.setModal(true);
		dialog.setMovable(false);
		dialog.setResizable(false);
		ok.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// Removes the dialog and disposes its skin before the match starts. Returning
				// false means this listener gets no touchUp or drag for this touch.
				dialog.hide();
				dialog.cancel();
				dialog.remove();
				skin.dispose();
				startMatch();
				return false;
			}
		});
		TextureRegion background = new TextureRegion(Assets.getAtlas().findRegion("dialog"));
		dialog.setBackground(new TextureRegionDrawable(background));

		Table bTable = new Table();

		dialog.getContentTable().add(content).size(content.getWidth(), content.getHeight()).padTop(20f);

		bTable.add(ok).width(50f).height(25f).padLeft(10f);

		dialog.getButtonTable().add(bTable).center().padBottom(40f);
		// show(this) puts the dialog on this stage, and setPosition then places it at the computed
		// (144, 496).
		dialog.show(this).setPosition(720f / 2f - (dialog.getPrefWidth() / 2f), 1280f / 2f - (dialog.getPrefHeight() / 2f));
		dialog.setName("alertDialog");
		addActor(dialog);

	}

	/**
	 * from arrives in metres and is converted in place to stage pixels. Example: a body at (18,
	 * 32) m gives (360, 640), and the 16 px image is centred at (352, 632).
	 */
	private void flyCoinToTarget(Vector2 from, Rectangle target, String resourceName) {
		from.x = scaleToWorld(from.x);
		from.y = scaleToWorld(from.y);
		Image image = new Image();
		image.setDrawable(new TextureRegionDrawable(Assets.getAtlas().findRegion(resourceName)));
		image.setWidth(16f);
		image.setHeight(16f);
		image.setPosition(from.x - image.getWidth() / 2f, from.y - image.getHeight() / 2f);
		image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
		addActor(image);

		// The parallel block scales the image up to 2 over 1 s and to 0 over 0.25 s, both starting
		// together. Next, the sequence moves the image over 1 s along a Catmull-Rom path to the
		// target rectangle's lower-left corner.
		Timeline seq = Timeline.createSequence().beginSequence().beginParallel()
				.push(Tween.to(image, ImageAccessor.SCALE_XY, 1f).target(2f, 2f).ease(Quad.INOUT))
				.push(Tween.to(image, ImageAccessor.SCALE_XY, 0.25f).target(0f, 0f).ease(Quad.INOUT)).end();
		seq.push(Tween.to(image, ImageAccessor.POSITION_XY, 1f).target(target.getX(), target.getY()).ease(Cubic.INOUT).path(TweenPaths.catmullRom));

		Array<Actor> actors = new Array<Actor>();
		actors.add(image);
		// On completion the image's tweens are killed and the image is removed. The callback adds
		// nothing further.
		seq.setCallback(makeRemoveListener(actors, new Callback() {
			@Override
			public void onDone() {

			}
		}));
		seq.setCallbackTriggers(TweenCallback.COMPLETE);
		seq.start(tweens);

	}

	/**
	 * Runs after makeRemoveListener has finished with its actors.
	 */
	public interface Callback {
		void onDone();
	}

	/**
	 * On COMPLETE this kills each actor's tweens, removes the actor from its parent, and then runs
	 * the callback. The half-time rotations pass null for actors, and then only the callback runs.
	 * Every caller here sets COMPLETE as the only trigger, so the BEGIN branch does not run for
	 * them.
	 */
	private static TweenCallback makeRemoveListener(
			final Array<Actor> actors, final Callback callback) {
		return new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				switch (type) {
				case TweenCallback.BEGIN:
					actors.get(1).clearListeners();
					break;
				case TweenCallback.COMPLETE:
					if (actors != null) {
						for (int i = 0; i < actors.size; i++) {
							tweens.killTarget(actors.get(i));
							actors.get(i).remove();
						}
					}
					callback.onDone();

					break;
				}
			}
		};
	}

	/**
	 * Used by pauseGame: when the label slide completes, pausedTweens is paused. BEGIN events
	 * match no case.
	 */
	private static TweenCallback makeResumeListener() {
		return new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				switch (type) {
				case TweenCallback.COMPLETE:
					pausedTweens.pause();
					break;
				}
			}
		};
	}

	/**
	 * Sets PAUSED and pauses pausedTweens. While PAUSED, act skips physics and the camera and the
	 * pickup tasks return early. The tweens manager keeps updating.
	 */
	private void showPauseDialog(String message) {
		GameSettings.getInstance().setGameState(GameState.PAUSED);
		pausedTweens.pause();
		Label.LabelStyle ls = new Label.LabelStyle(Assets.getFont(), Color.WHITE);
		final Label content = new Label(message, ls);
		content.setWidth(360f);
		content.setWrap(true);
		content.setAlignment(Align.center);

		ls.fontColor = Color.WHITE;

		TextButton resume = new TextButton("Play On", Assets.getSkin());
		TextButton end = new TextButton("End Game", Assets.getSkin());

		final Dialog dialog = new Dialog("", Assets.getDialogSkin()) {
			@Override
			public float getPrefHeight() {
				return 288f;
			}

			@Override
			public float getPrefWidth() {
				return 432.00003f;
			}
		};
		dialog.setModal(true);
		dialog.setMovable(false);
		dialog.setResizable(false);

		resume.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// Restores pausedTweens and the RUNNING state before the dialog is taken down.
				pausedTweens.resume();
				GameSettings.getInstance().setGameState(GameState.RUNNING);
				dialog.hide();
				dialog.cancel();
				dialog.remove();
				return false;
			}
		});

		end.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// OVER is set first, so the Timer tasks, which spawn only while RUNNING, stop
				// adding bodies to the world being emptied. The stage is then rebuilt with just
				// the backgrounds and the sound controls, the music stops, and the menu scene is
				// shown.
				GameSettings.getInstance().setGameState(GameState.OVER);
				FootballWorld.destroyBodies(world);
				if (activeDialog != null) {
					pausedTweens.killAll();
					activeDialog.hide();
					getRoot().removeActor(activeDialog);
					activeDialog = null;
				}
				clear();
				addBackgrounds();
				addControls();

				dialog.cancel();
				dialog.hide();
				dialog.remove();
				pausedTweens.resume();
				SoundManager.getInstance().stopMusic();
				ResourceManager.getInstance().showResource(SceneType.MENU);
				return false;
			}
		});
		TextureRegion background = new TextureRegion(Assets.getAtlas().findRegion("dialog"));
		dialog.setBackground(new TextureRegionDrawable(background));

		Table bTable = new Table();

		dialog.getContentTable().add(content).size(content.getWidth(), content.getHeight()).padTop(20f);

		// Two 80x32 buttons side by side, 10 px apart.
		bTable.add(resume).width(80f).height(32f).padLeft(10f);
		bTable.add(end).width(80f).height(32f).padLeft(10f);

		dialog.getButtonTable().add(bTable).center().padBottom(40f);
		dialog.show(this).setPosition(720f / 2f - (dialog.getPrefWidth() / 2f), 1280f / 2f - (dialog.getPrefHeight() / 2f));
		dialog.setName("confirmExit");
		addActor(dialog);
	}

	/**
	 * Places the new ball at the current player's end: (18, 11.2) m for player 1 and (18, 52.8) m
	 * for player 2. Both sit on the vertical centre line of the 36x64 m view and lie symmetric
	 * about its middle, 32, which is (360, 224) and (360, 1056) in pixels.
	 */
	private void spawnBall() {
		Vector2 position;
		if (currentPlayer == PlayerSlot.PLAYER_1) {
			position = new Vector2(18f, 11.2f);
		} else {
			position = new Vector2(18f, 52.8f);
		}
		Body ballBody = FootballWorld.createBall(world, 0.4f, position);
		((BallData) ballBody.getUserData()).setPlayer(currentPlayer);
		// The blur effect is added before the ball, so it is drawn beneath it, and it is handed to
		// the BallActor.
		ParticleActor blurEffect = new ParticleActor("effect/motion_blur.p", 20, 100,
				"effect/" + GameSettings.getInstance().getDifficulty().getBallImage());
		addActor(blurEffect);
		this.ball = new BallActor(GameSettings.getInstance().getDifficulty().getBallImage(), ballBody, new BallActor.BallListener() {
			// The ball's last position in metres, copied in removeBody just before the body is
			// destroyed. showGoal reads it to start the goal animation there, and it stays unset
			// if removeBody ran while the world was locked.
			private Vector2 position;

			@Override
			public void removeBody(Body body) {

				// Box2D bodies cannot be destroyed while the world is locked during a step, so the
				// body is destroyed only when it is not.
				if (!world.isLocked()) {
					position = new Vector2(body.getPosition());
					world.destroyBody(body);
				}
			}

			@Override
			public boolean hasTimeLeft() {
				// Time is left only while the bar's remaining time is above zero.
				return !(timerBar.getTimeLeft() <= 0);
			}

			@Override
			public void showGoal() {
				// A star effect and a copy of the ball image fly from where the ball was removed
				// to the centre of the score board. The premium flag is set only for ball_06.
				ParticleActor starEffect = new ParticleActor("star.p", 20, 100, "");
				boolean premium = "ball_06".equals(GameSettings.getInstance().getDifficulty().getBallImage());
				final BallParticleImage image = new BallParticleImage(starEffect, premium);

				image.setDrawable(new TextureRegionDrawable(Assets.getRegion(GameSettings.getInstance().getDifficulty().getBallImage())));

				image.setWidth(16f);
				image.setHeight(16f);
				// Converts metres to pixels: a ball removed at (18, 40) m puts the 16 px image at
				// (352, 792).
				image.setPosition(toPixels(position.x) - image.getWidth() / 2f, toPixels(position.y) -
						image.getHeight() / 2f);
				addActor(starEffect);

				ball.setOrigin(ball.getWidth() / 2f, ball.getHeight() / 2f);
				addActor(image);
				starEffect.start();

				// Stops any tweens still running on the old ball actor.
				tweens.killTarget(ball);
				// The scale block takes 3 s. ball_02 then spins 720 degrees, two full turns, over
				// 4 s. Last, a 4 s move passes (360, 640) and (576, 1024) on its way to the score
				// board centre, so the whole sequence lasts 7 s, or 11 s with the spin.
				Timeline seq = Timeline.createSequence().beginSequence().beginParallel()
						.push(Tween.to(image, ImageAccessor.SCALE_XY, 3f).target(3.5f, 3.5f).ease(Quad.INOUT))
						.push(Tween.to(image, ImageAccessor.SCALE_XY, 1f).target(0f, 0f).ease(Quad.INOUT)).end();
				if ("ball_02".equals(GameSettings.getInstance().getDifficulty().getBallImage())) {
					seq.push(Tween.to(image, ImageAccessor.ROTATION, 4f).target(720f).ease(Quad.INOUT));
				}
				seq.push(Tween.to(image, ImageAccessor.POSITION_XY, 4f).waypoint(360f, 1280f / 2f).waypoint(360f * 1.6f, 1024f).target(
						scoreBoard.getBounds().getX() + scoreBoard.getBounds().getWidth() / 2f,
						scoreBoard.getBounds().getY() + scoreBoard.getBounds().getHeight() / 2f).ease(Cubic.INOUT).path(TweenPaths.catmullRom));

				Array<Actor> actors = new Array<Actor>();
				actors.add(image);
				actors.add(starEffect);

				// A new ball is spawned only if the half is still in play when the animation ends,
				// so none appears after the time bar has stopped.
				seq.setCallback(makeRemoveListener(actors, new Callback() {
					@Override
					public void onDone() {
						if (matchState == GameState.START_MATCH) {
							spawnBall();
						}
					}
				}));
				seq.setCallbackTriggers(TweenCallback.COMPLETE);
				seq.start(tweens);
			}

			// Same factor of 20 as scaleToWorld.
			protected float toPixels(float value) {
				return value * 20;
			}

			@Override
			public void awardPoint() {
				if (currentPlayer == PlayerSlot.PLAYER_1) {
					scoreBoard.addPointsA(1);
				} else {
					scoreBoard.addPointsB(1);
				}
			}
		}, blurEffect);
		this.ball.setPlayer(currentPlayer);
		addActor(this.ball);
	}

	/**
	 * The pause button counts only in RUNNING or PAUSED, and it is only assigned after the
	 * countdown. The music and sound toggles are checked in every state.
	 */
	private boolean isTouchOnButton(float x, float y) {

		switch (GameSettings.getInstance().getGameState()) {
		case RUNNING:
		case PAUSED:
			if (pauseButton.getBounds().contains(x, y)) {
				return true;
			}
			break;
		}
		if (leftButton.getBounds().contains(x, y)) {
			return true;
		}
		if (centerButton.getBounds().contains(x, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Cancels all Timer tasks so no more pickups appear, then opens the resume window. The window
	 * reads the final coins and scores from the HUD counters and returns to the menu when resumed.
	 * Last, the game is marked OVER and the game-over panel slides in.
	 */
	private void showGameOver() {
		Timer.instance().clear();
		ResumeWindow resumeWindow = new ResumeWindow("", Assets.getWindowSkin(), tweens,
				new ResumeWindow.ResumeData() {
					@Override
					public void onResumed() {
						SoundManager.getInstance().stopMusic();
						ResourceManager.getInstance().showResource(SceneType.MENU);
					}

					@Override
					public int getTotalCoins() {
						return coinCounter.getCoins();
					}

					@Override
					public int getExtraCoins() {
						return coinCounter.getExtraCoins();
					}

					@Override
					public int[] getScores() {
						return scoreBoard.getPoints();
					}
				});
		this.addActor(resumeWindow);
		resumeWindow.toggle();
		GameSettings.getInstance().setGameState(GameState.OVER);
		addTopPanel();
	}

	/**
	 * Slides the paused label to 7/8 of the viewport height, 1120 of 1280, over 0.5 s. When the
	 * timeline completes, makeResumeListener pauses pausedTweens.
	 */
	private void pauseGame() {
		GameSettings.getInstance().setGameState(GameState.PAUSED);
		SoundManager.getInstance().pauseMusic();
		Timeline seq = Timeline.createSequence().
				push(Tween.to(getRoot().findActor("paused_label"), RectActorAccessor.POSITION_XY, 0.5f).target(0, getCamera().viewportHeight * 7 / 8f).start(tweens));
		seq.setCallback(makeResumeListener());
		// 9: begin and complete
		seq.setCallbackTriggers(9);
		seq.start(tweens);
	}

	/**
	 * RUNNING is set first, so the next act steps physics again. The label slides back to y 0 over
	 * 0.5 s, the music restarts and the tweens manager resumes.
	 */
	private void resumeGame() {
		GameSettings.getInstance().setGameState(GameState.RUNNING);
		Tween.to(getRoot().findActor("paused_label"), RectActorAccessor.POSITION_XY, 0.5f).target(0, 0).start(tweens);
		SoundManager.getInstance().playTrance();
		tweens.resume();
	}

	/**
	 * A quarter-height panel, 320 px tall, that slides to y 1120 in the same way as the paused
	 * label.
	 */
	private void addTopPanel() {
		Rectangle bounds = new Rectangle(0, 0, this.getCamera().viewportWidth, getCamera().viewportHeight / 4);
		GameOverLabel label = new GameOverLabel(bounds);
		addActor(label);
		Tween.to(label, RectActorAccessor.POSITION_XY, 0.5f).target(0, getCamera().viewportHeight * 7 / 8f).start(tweens);

	}

	/**
	 * Actors draw in the order they are added, so the optional difficulty background is covered by
	 * "background_game". 36x64 is the world size in metres (720/20 by 1280/20).
	 */
	private void addBackgrounds() {

		if (GameSettings.getInstance().getDifficulty().getBackground() != null) {
			addActor(new BackgroundActor(GameSettings.getInstance().getDifficulty().getBackground(), 36f, 64f));
		}
		addActor(new BackgroundActor("background_game", 36f, 64f));
	}

	/**
	 * Starts the match and schedules the random pickups.
	 */
	private void startMatch() {
		Gdx.app.log(TAG, "tIME:" + matchTime);
		// Cancels the previous half's pickup tasks so they do not run alongside the new schedules.
		Timer.instance().clear();
		// Adds the match length to whatever the bar still holds, which is also done at the start
		// of the second half.
		timerBar.addTime(matchTime);
		matchState = GameState.START_MATCH;
		// Player 2's arrow turns upright and moves to the field's bottom edge, 640 minus half the
		// field height in pixels, mirroring the first position.
		if (currentPlayer == PlayerSlot.PLAYER_2) {
			arrowImage.setRotation(0f);
			arrowImage.setPosition(720 / 2f - arrowImage.getWidth() * 0.4f,
					1280f / 2 - FootballWorld.getFieldBounds().getHeight() * 20 / 2f);

		}
		spawnBall();

		// calculate avg time to show coins
		float coinTimes = matchTime / surpriseCoinCount;
		// Example: a 60 s match with 4 surprise coins and 3 surprise times gives 15 and 20, and
		// avg = floor(17.5) = 17. Below 5 it is raised to 5. A zero count makes that interval
		// Infinity in float division, and casting Infinity to int gives Integer.MAX_VALUE.
		float timeTimes = matchTime / surpriseTimeCount;
		int avg = (int) Math.floor((coinTimes + timeTimes) / 2);

		if (avg < 5) {
			avg = 5;
		}
		System.out.println(coinTimes + " - " + surpriseCoinCount);
		System.out.println(timeTimes + " - " + surpriseTimeCount);

		// On each run while RUNNING, this puts a kinematic CoinData box at a random spot in the
		// field. Collecting it adds one coin and flies an icon to the coin counter. Runs in other
		// states are skipped, but the schedule keeps going.
		Timer.Task coinTask = new Timer.Task() {
			@Override
			public void run() {
				if (GameSettings.getInstance().getGameState() != GameState.RUNNING) {
					return;
				}

				float x = RandomUtil.randomX(FootballWorld.getFieldBounds().width);
				float y = RandomUtil.randomY(FootballWorld.getFieldBounds().height);
				Body body = FootballWorld.createKinematicBox(world, x, y, new CoinData());

				AnimatedBodyActor coin = new AnimatedBodyActor(body, "coin", new AnimatedBodyActor.BodyListener() {

					@Override
					public void onUpdate(Body body) {
						coinCounter.addCoins(1);
						flyCoinToTarget(body.getPosition(),
								new Rectangle(coinCounter.getX(), coinCounter.getY(),
										coinCounter.getWidth(), coinCounter.getHeight()), "coin");
					}

					@Override
					public void onFinished(Body body) {
						// Same locked-world check as in removeBody, so a body is never destroyed
						// mid-step.
						if (!world.isLocked()) {
							world.destroyBody(body);
						}
					}

					@Override
					public boolean isActive() {
						// True only outside START_MATCH, that is between halves or after the
						// match.
						return matchState != GameState.START_MATCH;
					}
				});
				addActor(coin);
			}
		};

		// First coin after 0.5 s, then one every avg seconds, repeating until
		// Timer.instance().clear() or cancel().
		Timer.schedule(coinTask, 0.5f, avg);

		// The timer pickup adds one second to the bar. The first appears after 0.75 s and then
		// every avg seconds.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (GameSettings.getInstance().getGameState() != GameState.RUNNING) {
					return;
				}
				float x = RandomUtil.randomX(FootballWorld.getFieldBounds().width);
				float y = RandomUtil.randomY(FootballWorld.getFieldBounds().height);
				Body body = FootballWorld.createKinematicBox(world, x, y, new TimerData());

				AnimatedBodyActor timer = new AnimatedBodyActor(body, "timer", new AnimatedBodyActor.BodyListener() {

					@Override
					public void onUpdate(Body body) {
						timerBar.addTime(1f);
						flyCoinToTarget(body.getPosition(),
								new Rectangle(timerBar.getX(), timerBar.getY(), timerBar.getWidth(),
										timerBar.getHeight()), "timer");
					}

					@Override
					public void onFinished(Body body) {
						if (!world.isLocked()) {
							world.destroyBody(body);
						}
					}

					@Override
					public boolean isActive() {
						return matchState != GameState.START_MATCH;
					}
				});
				addActor(timer);
			}
		}, 0.75f, avg);

		// "timer_fail" also uses TimerData but takes one second off the bar, and appears half as
		// often: every 34 s when avg is 17.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (GameSettings.getInstance().getGameState() != GameState.RUNNING) {
					return;
				}
				float x = RandomUtil.randomX(FootballWorld.getFieldBounds().width);
				float y = RandomUtil.randomY(FootballWorld.getFieldBounds().height);
				Body body = FootballWorld.createKinematicBox(world, x, y, new TimerData());

				AnimatedBodyActor timer = new AnimatedBodyActor(body, "timer_fail", new AnimatedBodyActor.BodyListener() {

					@Override
					public void onUpdate(Body body) {
						timerBar.addTime(-1f);
						flyCoinToTarget(body.getPosition(),
								new Rectangle(timerBar.getX(), timerBar.getY(), timerBar.getWidth(),
										timerBar.getHeight()), "timer_fail");
					}

					@Override
					public void onFinished(Body body) {
						if (!world.isLocked()) {
							world.destroyBody(body);
						}
					}

					@Override
					public boolean isActive() {
						return matchState != GameState.START_MATCH;
					}
				});
				addActor(timer);
			}
		}, 0.75f, avg * 2);

		// Earns 5 coins. The first appears at 1.25 s, then one every coinTimes. The task cancels
		// itself on the run where count reaches surpriseCoinCount, but that run still spawns, so
		// exactly surpriseCoinCount appear for counts of 1 or more. Skipped runs do not advance
		// count.
		Timer.schedule(new Timer.Task() {
			int count = 1;

			@Override
			public void run() {
				if (GameSettings.getInstance().getGameState() != GameState.RUNNING) {
					return;
				}
				if (count >= surpriseCoinCount) {
					cancel();
				}
				count++;
				float x = RandomUtil.randomX(FootballWorld.getFieldBounds().width);
				float y = RandomUtil.randomY(FootballWorld.getFieldBounds().height);
				Body body = FootballWorld.createKinematicBox(world, x, y, new SurpriseCoinData());

				AnimatedBodyActor coin = new AnimatedBodyActor(body, "surprise_coin", new AnimatedBodyActor.BodyListener() {

					@Override
					public void onUpdate(Body body) {
						coinCounter.earnCoins(5);
						flyCoinToTarget(body.getPosition(),
								new Rectangle(coinCounter.getX(), coinCounter.getY(), coinCounter.getWidth(),
										coinCounter.getHeight()), "coin");
					}

					@Override
					public void onFinished(Body body) {
						if (!world.isLocked()) {
							world.destroyBody(body);
						}
					}

					@Override
					public boolean isActive() {
						return matchState != GameState.START_MATCH;
					}
				});
				addActor(coin);
			}
		}, 1.25f, coinTimes);

		// Sets the bar to 5 seconds instead of adding to it. The first appears at 1.75 s, then one
		// every timeTimes, with the same self-cancelling count as the surprise coins.
		Timer.schedule(new Timer.Task() {
			int count = 1;

			@Override
			public void run() {
				if (GameSettings.getInstance().getGameState() != GameState.RUNNING) {
					return;
				}

				if (count >= surpriseTimeCount) {
					cancel();
				}
				count++;

				float x = RandomUtil.randomX(FootballWorld.getFieldBounds().width);
				float y = RandomUtil.randomY(FootballWorld.getFieldBounds().height);
				Body body = FootballWorld.createKinematicBox(world, x, y, new SurpriseTimeData());
				AnimatedBodyActor surpriseTime = new AnimatedBodyActor(body, "surprise_time", new AnimatedBodyActor.BodyListener() {

					@Override
					public void onUpdate(Body body) {
						timerBar.setSeconds(5);

						flyCoinToTarget(body.getPosition(),
								new Rectangle(timerBar.getX(), timerBar.getY(), timerBar.getWidth(),
										timerBar.getHeight()), "timer");
					}

					@Override
					public void onFinished(Body body) {
						if (!world.isLocked()) {
							world.destroyBody(body);
						}
					}

					@Override
					public boolean isActive() {
						return matchState != GameState.START_MATCH;
					}
				});

				addActor(surpriseTime);
			}
		}, 1.75f, timeTimes);

	}

	/**
	 * A 36x64 m view centred at (18, 32), so (0, 0) in metres is the lower-left of the screen.
	 */
	private void createCamera() {
		gameCamera = new ScrollPosition(720f / 20f, 1280f / 20f);
		gameCamera.position.set(gameCamera.viewportWidth / 2f, gameCamera.viewportHeight / 2f, 0f);
		gameCamera.update();
	}

	/**
	 * Adds the PausedLabel that pauseGame and resumeGame later find with
	 * findActor("paused_label").
	 */
	private void setupWorld() {
		createBorder();
		addPausedLabel();
	}

	/**
	 * The music and sound toggles take the 1/4 and 2/4 marks. The pause button for the 3/4 mark is
	 * added only after the countdown.
	 */
	private void addControls() {
		addLeftButton();
		addCenterButton();
	}

	private void createBorder() {
		Body frame = FootballWorld.createFrame(world);

		FootballWorld.createPlayers(world);
		FootballWorld.createSensors(world);
		FrameActor frameActor = new FrameActor(GameSettings.getInstance().getDifficulty().getMaterial(), frame);
		addActor(frameActor);
	}

	private void addCenterButton() {
		// This places the sound toggle, stored in centerButton, at the 2/4 mark of viewportWidth.
		// The three buttons sit at the 1/4, 2/4 and 3/4 marks, each btnWidth square and centred on
		// its mark.
		float btnWidth = this.getCamera().viewportWidth / 9f;
		float btnHeight = btnWidth;
		Rectangle bounds = new Rectangle(getCamera().viewportWidth / 4f * 2f - btnWidth / 2f,
				0, btnWidth, btnHeight);
		centerButton = new SoundToggleButton(bounds);
		// Passes the touch straight through to ClickListener's touchDown.
		centerButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(centerButton);
	}

	/**
	 * 720/9 gives an 80 px square, and 540 - 40 puts its left edge at 500.
	 */
	private void addPauseButton() {
		float btnWidth = this.getCamera().viewportWidth / 9f;
		float btnHeight = btnWidth;
		Rectangle bounds = new Rectangle(getCamera().viewportWidth / 4f * 3f - btnWidth / 2f,
				0, btnWidth, btnHeight);
		pauseButton = new PauseButton(bounds, new LifecycleListener());
		addActor(pauseButton);
	}

	/**
	 * Starts 20 px below the screen bottom at 1% of the viewport height (12.8 px), out of view
	 * until pauseGame slides it up.
	 */
	private void addPausedLabel() {
		Rectangle bounds = new Rectangle(0, -20f, this.getCamera().viewportWidth, getCamera().viewportHeight * 0.01f);
		PausedLabel label = new PausedLabel(bounds);
		addActor(label);
	}

	/**
	 * Centred on the 1/4 mark: 180 - 40 gives a left edge of 140.
	 */
	private void addLeftButton() {
		float btnWidth = this.getCamera().viewportWidth / 9f;
		float btnHeight = btnWidth;
		Rectangle bounds = new Rectangle(getCamera().viewportWidth / 4f - btnWidth / 2f,
				0, btnWidth, btnHeight);
		leftButton = new MusicToggleButton(bounds);
		addActor(leftButton);
	}

	private void initLevel() {
		initPhysics();
		addControls();
	}

	/**
	 * Lays out three panels in a row, timer, score and coins, each with a counter and a gradient
	 * overlay added after it so the overlay draws on top. Each counter's rectangle starts at the
	 * panel's vertical middle, fH/2 above its bottom.
	 */
	private void addHud() {
		CornerIcon timerLeft = new CornerIcon("panel_timer");
		// Example: a 240 px icon with a viewportWidth of 720 gives ratio 240 / 480 = 0.5 and a width
		// of 120.
		float ratio = timerLeft.getWidth() / ((getCamera().viewportWidth / 1.5f));
		float fW = timerLeft.getWidth() * ratio;
		float fH = timerLeft.getHeight() * ratio;
		timerLeft.setSize(fW, fH);
		// Reads the height after setSize, so the panel sits flush with the top at viewportHeight -
		// fH.
		float startY = getCamera().viewportHeight - timerLeft.getHeight() * 1f;
		float stepX = getCamera().viewportWidth / 4f;
		// The first panel is centred on the 1/4 mark: with fW = 120, startX = 180 - 60 = 120.
		float startX = (stepX) - (fW / 2f);
		timerLeft.setPosition(startX, startY);
		addActor(timerLeft);
		Rectangle timerPosition = new Rectangle(startX, fH / 2f + startY, fW, fH);
		// The bar ticks only while a ball whose body carries BallData exists and a half is in
		// play.
		timerBar = new TimeCountActor(timerPosition, new TimeCountActor.TimerControl() {
			@Override
			public boolean isTicking() {
				if (ball != null && ball.getBody().getUserData() != null
						&& ball.getBody().getUserData() instanceof BallData) {
					if (matchState == GameState.START_MATCH) {
						return true;
					}
				}
				return false;
			}

			@Override
			public void stop() {
				// Acts only during START_MATCH, so calls after the half has ended do nothing.
				if (matchState == GameState.START_MATCH) {
					// Hands the turn to player 2. The view camera turns to 180 degrees over 3 s
					// and then the ready dialog reopens. gameCamera rotates at once, and
					// HALF_MATCH stops showGoal from respawning a ball.
					if (currentPlayer == PlayerSlot.PLAYER_1) {
						currentPlayer = PlayerSlot.PLAYER_2;
						Timeline seq = Timeline.createSequence().push(
								Tween.to(getViewport().getCamera(), CameraAccessor.ROTATION, 3f).target(180f).ease(Quad.INOUT));
						seq.setCallback(makeRemoveListener(null, new Callback() {
							@Override
							public void onDone() {
								showReadyDialog();
							}
						}));
						seq.setCallbackTriggers(TweenCallback.COMPLETE);
						seq.start(tweens);
						gameCamera.rotate(180f);
						matchState = GameState.HALF_MATCH;
						// The goal image is only there when the ball ran out of time first; a red
						// timer taken in the last second ends the half before that.
						Actor particles = getRoot().findActor("BallParticle");
						if (particles != null) {
							particles.remove();
						}
					} else {
						// Second half over: END_MATCH is set, the view camera turns to 360
						// degrees, and the game-over window opens when the turn completes.
						matchState = GameState.END_MATCH;
						Timeline seq = Timeline.createSequence().push(
								Tween.to(getViewport().getCamera(), CameraAccessor.ROTATION, 3f).target(360f).ease(Quad.INOUT));
						seq.setCallback(makeRemoveListener(null, new Callback() {
							@Override
							public void onDone() {
								showGameOver();
							}
						}));
						seq.setCallbackTriggers(TweenCallback.COMPLETE);
						gameCamera.rotate(180f);
						seq.start(tweens);
					}
				}
			}
		});
		addActor(timerBar);

		// draw gradient over

		CornerIcon topGrid = new CornerIcon("control_gradient");
		topGrid.setSize(fW, fH);
		topGrid.setPosition(startX, startY);
		addActor(topGrid);

		// Panels step a quarter of viewportWidth to the right: timer, then score, then coins.
		startX += (stepX);
		CornerIcon highScoreDraw = new CornerIcon("panel_highscore");
		highScoreDraw.setSize(fW, fH);
		highScoreDraw.setPosition(startX, startY);
		addActor(highScoreDraw);

		// The score counter sits at the middle of the second panel, one quarter of the width to
		// the right of the timer.
		Rectangle scoreBounds = new Rectangle(startX, fH / 2f + startY, fW, fH);
		scoreBoard = new PointsCountActor(scoreBounds);
		addActor(scoreBoard);

		CornerIcon topGrid1 = new CornerIcon("control_gradient");
		topGrid1.setSize(fW, fH);
		topGrid1.setPosition(startX, startY);

		addActor(topGrid1);

		startX += (stepX);
		CornerIcon coinBox = new CornerIcon("panel_coins");
		coinBox.setSize(fW, fH);
		coinBox.setPosition(startX, startY);
		addActor(coinBox);

		Rectangle coinBounds = new Rectangle(startX, fH / 2f + startY, fW, fH);
		coinCounter = new CoinsCountActor(coinBounds);
		addActor(coinCounter);

		CornerIcon topGrid2 = new CornerIcon("control_gradient");
		topGrid2.setSize(fW, fH);
		topGrid2.setPosition(startX, startY);
		addActor(topGrid2);
	}

	/**
	 * screenBounds covers the whole 720x1280 viewport and is what isInsideBounds tests against.
	 */
	private void initBounds() {
		touchPosition = new Vector3();
		dragPosition = new Vector3();
		screenBounds = new Rectangle(0, 0, this.getCamera().viewportWidth, getCamera().viewportHeight);
	}

	/**
	 * tempShape is kept only so dispose can free it. Contacts in the new world go to a
	 * ContactHandler.
	 */
	private void initPhysics() {
		tempShape = new com.badlogic.gdx.physics.box2d.PolygonShape();
		world = FootballWorld.createWorld();
		world.setContactListener(new ContactHandler());
		addBackgrounds();
		createBorder();
	}

	private boolean isInsideBounds(float x, float y) {
		return screenBounds.contains(x, y);
	}

	@Override
	public void act(float delta) {
		// Actors act first, then both tween managers update, so tweens run during PAUSED unless
		// their manager is paused. Physics and the physics camera are skipped while PAUSED.
		super.act(delta);
		tweens.update(delta);
		pausedTweens.update(delta);
		if (GameSettings.getInstance().getGameState() == GameState.PAUSED) {
			return;
		}

		gameCamera.update();

		accumulator += delta;
		// Each pass steps the world by one fixed 1/300 s step with 6 velocity and 2 position
		// iterations and takes that step off the accumulator.
		while (accumulator >= delta) {
			world.step(stepTime, 6, 2);
			accumulator -= stepTime;
		}

	}

	@Override
	public void dispose() {
		// Both managers are static and outlive this stage, so their tweens are killed before the
		// world and shape are disposed and the settings listener is removed.
		tweens.killAll();
		pausedTweens.killAll();
		world.dispose();
		tempShape.dispose();
		GameSettings.getInstance().removeListener(gameListener);
		super.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK or ESCAPE opens the pause dialog while RUNNING, and goes to the menu in any state
		// other than RUNNING or PAUSED. While PAUSED it does nothing extra. The key is passed to
		// Stage in every case.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
			if (GameSettings.getInstance().getGameState() == GameState.RUNNING) {
				showPauseDialog("You pressed the quit button!");
			} else if (GameSettings.getInstance().getGameState() != GameState.PAUSED) {
				SoundManager.getInstance().stopMusic();
				ResourceManager.getInstance().showResource(SceneType.MENU);
			}
		}
		return super.keyDown(keycode);
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		System.err.println("scrolled changed");
		// Horizontal scroll changes the physics camera zoom by amountX/20: an amountX of 2 adds
		// 0.1.
		gameCamera.zoom += amountX / 20;
		return super.scrolled(amountX, amountY);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// Every path ends in Stage.touchDown, so actors always see the touch. The only extra
		// effect is storing the screen position in dragPosition while RUNNING when the bounds
		// check passes.
		if (isTouchOnButton(touchPosition.x, touchPosition.y)) {
			return super.touchDown(screenX, screenY, pointer, button);
		}
		if (GameSettings.getInstance().getGameState() != GameState.RUNNING) {
			return super.touchDown(screenX, screenY, pointer, button);
		}

		if (isInsideBounds(touchPosition.x, touchPosition.y)) {

			dragPosition.set(screenX, screenY, 0);
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		super.touchDragged(screenX, screenY, pointer);
		// Returning true marks every drag as handled, whatever the stage's actors did with it.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return super.touchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Metres to stage pixels at 20 px per metre, the factor behind the 36x64 m camera.
	 */
	protected float scaleToWorld(float x) {
		return x * 20;
	}
}

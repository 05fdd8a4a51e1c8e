/*
 * Builds the main menu on a fit-scaled 720x1280 stage and makes the stage the input processor with
 * the back key caught. The constructor adds actors in draw order: background, music and sound
 * toggles, sliding title, then play, shop and side buttons; play and side buttons act through
 * ResourceManager and GameSettings, shop opens a popup. One static TweenManager, shared by every
 * MenuStage, advances only from act. GameSettings' game state steers input: keyDown opens the exit
 * dialog, ignores the key or exits, and touchDown records press points only while RUNNING.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import accessors.EffectAccessor;
import accessors.ImageAccessor;
import accessors.RectActorAccessor;

import com.badlogic.gdx.math.Rectangle;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import aurelienribon.tweenengine.equations.Quad;

import app.assets.Assets;
import app.assets.GameSettings;
import app.assets.ResourceManager;
import app.assets.ScreenEvent;
import app.assets.SoundManager;

import game.model.GameState;
import game.model.SceneType;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Gdx;

import ui.overlay.BackgroundActor;
import overlay.InfoPopup;
import ui.overlay.MarketButton;
import ui.overlay.MusicToggleButton;
import ui.overlay.PlayBasketballButton;
import ui.overlay.PlayBigButton;
import ui.overlay.RatingButton;
import ui.overlay.RectActor;
import ui.overlay.ShareButton;
import ui.overlay.SoundToggleButton;
import ui.overlay.TitleLabel;

import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class MenuStage
    extends Stage {

	/**
	 * Log tag for the difficulty line written by addBackground.
	 */
	private static String TAG = "MenuStage"; 
    private MusicToggleButton musicButton;
    private SoundToggleButton soundButton;
    private RatingButton ratingButton;
    private PlayBigButton     playButton;
    private MarketButton     shopButton;
    private TitleLabel        titleLabel;
    /**
     * Static, so every MenuStage and every InfoPopup built by ShopAction share it; killAll in the
     * constructor, in setupTitleAnimation and in dispose stops all of its tweens at once.
     */
    static  TweenManager       tweens = new TweenManager();

    /**
     * A separate 36x64 camera made by initCameraView, zoomed by scrolled and updated in act; touch
     * points are unprojected with the stage's own 720x1280 camera from getCamera instead.
     */
    private OrthographicCamera       camera;

    /**
     * touchPosition is scratch space reused for each touch; pressPosition and releasePosition keep
     * raw screen coordinates, not unprojected ones.
     */
    private Vector3                    touchPosition, pressPosition, releasePosition;
    private Rectangle bounds;

    private GameEventListener gameListener;
    /**
     * Set by the first dispose call so Stage.dispose runs only once.
     */
    private boolean disposed;

    public MenuStage() {
        super(new ScalingViewport(Scaling.fit, 720, 1280, new OrthographicCamera(720, 1280)));

        // Accessor registration and the two limits are static tween engine settings, so they apply
        // to every tween, not just this stage's.
        Tween.registerAccessor(RectActor.class, new RectActorAccessor());
        Tween.registerAccessor(Image.class, new ImageAccessor());
        Tween.registerAccessor(ParticleEffectPool.PooledEffect.class, new EffectAccessor());
        Tween.setCombinedAttributesLimit(3);
        Tween.setWaypointsLimit(3);
			
        gameListener = new GameEventListener();

        // The tween manager is static, so tweens left by an earlier menu are killed before new ones
        // are built.
        tweens.killAll();

        //SET CAMERA

        initCameraView();
        // Order matters: scene2d draws actors in the order they were added, so the background goes
        // first and buttons last; the toggles added here must exist before any touch reaches
        // isTouchOnUi.
        addBackgroundAndTopButtons();
        setupTitleAnimation();
        setupButtons();
        initTouchVectors();

        // The stage becomes the global input processor through InputMultiplexer. Catching the back key
        // routes it to keyDown instead of the platform.
        InputMultiplexer inp = new InputMultiplexer();
        inp.addProcessor(this);
        Gdx.input.setInputProcessor(inp);
        Gdx.input.setCatchBackKey(true);

        SoundManager.getInstance().load();
        GameSettings.getInstance().getReward(gameListener);
        
        GameSettings.getInstance().getReward(gameListener);
        
        GameSettings.getInstance().showMessage("MenuStage");
    }

 
	/**
	 * At 720x1280 the title starts at x = -720, y = 1120, 720 wide and 320 high; the six tweens
	 * last 1 + 5 x 0.2 = 2 seconds and leave it at x = -25.
	 */
	private void setupTitleAnimation() {
        //TITLE
        Rectangle titleBounds = new Rectangle(-getCamera().viewportWidth,
                getCamera().viewportHeight * 7f / 8f,
                getCamera().viewportWidth,
                getCamera().viewportHeight / 4f);

        // Title bounds start at x = -viewportWidth, with y at 7/8 of viewportHeight and height
        // viewportHeight/4.
        titleLabel = new TitleLabel(titleBounds);
        addActor(titleLabel);

        // Durations are 0.2s; the offsets swing +50, -50, +25, -25 after the 1s move to 1.5 times
        // viewportWidth and the move to -0.5 times viewportWidth.
        float inOutDur = .2f, inOutOff = 50;

        // Stops every tween on the shared manager, including any started by other actors given it,
        // before the title sequence is queued.
        tweens.killAll();
        // The nested sequences play once in push order; with no repeat, the title stays where the
        // last tween leaves it.
        Timeline.createSequence()
                .beginSequence()
                .beginSequence()
                .push(Tween.to(titleLabel, RectActorAccessor.POSITION_X, 1f).target(getCamera().viewportWidth*1.5f, 0).ease(Quad.INOUT))
                .push(Tween.to(titleLabel, RectActorAccessor.POSITION_X, inOutDur).target(-getCamera().viewportWidth*.5f, 0).ease(Quad.INOUT))
                .push(Tween.to(titleLabel, RectActorAccessor.POSITION_X, inOutDur).target(inOutOff, 0).ease(Quad.INOUT))
                .push(Tween.to(titleLabel, RectActorAccessor.POSITION_X, inOutDur).target(-inOutOff, 0).ease(Quad.INOUT))
                .push(Tween.to(titleLabel, RectActorAccessor.POSITION_X, inOutDur).target(inOutOff / 2f, 0).ease(Quad.INOUT))
                .push(Tween.to(titleLabel, RectActorAccessor.POSITION_X, inOutDur).target(-inOutOff / 2f, 0).ease(Quad.INOUT))
                .end()
                .end()
                .start(tweens);
    }

    /**
     * Does not add the music and sound toggles; callers add them through addTopButtons, which
     * isTouchOnUi depends on.
     */
    private void setupButtons() {
        //PLAY BUTTON
        addPlayButton();

        //SHOP BUTTON
        addShopButton();

        //SIDE BUTTONS
        addSideButtons();
    }

    /**
     * At 720x1280: x = 720 - 11.25 - 99.56 = 609.19, y = 1024, side 72, so the right edge sits at
     * 681.19.
     */
    private void addShopButton() {
        // Right column: x is viewportWidth less a viewportWidth/64 margin and 0.7 of viewportHeight/9,
        // with width and height (viewportWidth/9)*0.9. The side buttons reuse this x at 13/20 and
        // 10/20 of viewportHeight.
        Rectangle shopButtonBounds = new Rectangle(getCamera().viewportWidth - (getCamera().viewportWidth / 64f) - (getCamera().viewportHeight / 9f) * 0.7f,
                getCamera().viewportHeight * 4f / 5f,
                (getCamera().viewportWidth / 9f) * 0.9f,
                (getCamera().viewportWidth / 9f) * 0.9f);

        shopButton = new MarketButton(shopButtonBounds, new ShopAction());
        addActor(shopButton);
    }

    /**
     * At 720x1280 the toggle sits at x = 11.25, y = 1024 with side 80, level with the shop button;
     * its ClickListener only defers to the default touchDown.
     */
    private void addSoundButton() {
        Rectangle soundButtonBounds = new Rectangle(getCamera().viewportWidth / 64f, getCamera().viewportHeight * 4f / 5f, getCamera().viewportWidth / 9f, getCamera().viewportWidth / 9f);
        soundButton = new SoundToggleButton(soundButtonBounds);
        soundButton.addListener(new ClickListener(){
	        @Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		        return super.touchDown(event, x, y, pointer, button);
	        }
        });
        addActor(soundButton);
    }

    /**
     * Clicks call GameSettings: share pauses, basketball resets, rating resumes; at 720x1280 share
     * sits at y = 832 in the right column, basketball and rating at y = 640 in the right and left
     * columns.
     */
    private void addSideButtons(){
        //SHARE BUTTON
        Rectangle shareButtonBounds = new Rectangle(getCamera().viewportWidth - (getCamera().viewportWidth / 64f) - (getCamera().viewportHeight / 9f) * 0.7f,
                getCamera().viewportHeight * 13f / 20f,
                (getCamera().viewportWidth / 9f) * 0.9f,
                (getCamera().viewportWidth / 9f) * 0.9f);

        addActor(new ShareButton(shareButtonBounds, new PauseAction()));

        //PLAY BASKETBALL BUTTON
        Rectangle basketballButtonBounds = new Rectangle(getCamera().viewportWidth - (getCamera().viewportWidth / 64f) - (getCamera().viewportHeight / 9f) * 0.7f,
                getCamera().viewportHeight * 10f / 20f,
                (getCamera().viewportWidth / 9f) * 0.9f,
                (getCamera().viewportWidth / 9f) * 0.9f);

        addActor(new PlayBasketballButton(basketballButtonBounds, new ResetAction()));

        //RATE BUTTON
        Rectangle ratingButtonBounds = new Rectangle(getCamera().viewportWidth / 64f, getCamera().viewportHeight * 10f / 20f, getCamera().viewportWidth / 9f, getCamera().viewportWidth / 9f);
        ratingButton = new RatingButton(ratingButtonBounds, new ResumeAction());
        addActor(ratingButton);

    }
    /**
     * At 720x1280: x = 11.25, y = 832, side 80, between the sound toggle at 1024 and rating at
     * 640.
     */
    private void addMusicButton(){
        //MUSIC BUTTON
        Rectangle musicButtonBounds = new Rectangle(getCamera().viewportWidth / 64f, getCamera().viewportHeight * 13f / 20f, getCamera().viewportWidth / 9f, getCamera().viewportWidth / 9f);
        musicButton = new MusicToggleButton(musicButtonBounds);
        addActor(musicButton);

    }

    private void addBackgroundAndTopButtons(){
        addBackground();
        addTopButtons();
    }
    /**
     * At 720x1280: side 320, y = 182.86, x = 360 - 160 = 200.
     */
    private void addPlayButton() {
        //PLAY BUTTON
        Rectangle playButtonBounds = new Rectangle(getCamera().viewportWidth / 2f, getCamera().viewportHeight / 7f, getCamera().viewportHeight / 4f, getCamera().viewportHeight / 4f);
        // Centres the button: x starts at viewportWidth/2 and shifts left by half the width
        // viewportHeight/4, so by viewportHeight/8.
        playButtonBounds.x -= playButtonBounds.width / 2f;
        playButton = new PlayBigButton(playButtonBounds, new PlayAction());
        addActor(playButton);
    }

    private void initTouchVectors() {
        touchPosition = new Vector3();
        pressPosition = new Vector3();
        releasePosition = new Vector3();
        // Spans (0,0) to (viewportWidth,viewportHeight); isInsideBounds tests unprojected touch
        // points against it.
        bounds = new Rectangle(0, 0, getCamera().viewportWidth, getCamera().viewportHeight);
    }

    private boolean isInsideBounds(float x, float y) { return bounds.contains(x, y); }
    private void unprojectTouch(int screenX, int screenY) {
        // Overwrites touchPosition with the screen point before passing it to unproject; callers
        // then read touchPosition.x and .y.
        getCamera().unproject(touchPosition.set(screenX, screenY, 0));
    }

    /**
     * Sets PAUSED before building the dialog, so keyDown ignores the back key while it is up; the
     * 432x288 dialog is placed at x = 360 - 216 = 144, y = 640 - 144 = 496, centred on the
     * 720x1280 stage.
     */
    private void showExitDialog(String message) {
        GameSettings.getInstance().setGameState(GameState.PAUSED);
        Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.getFont(), Color.WHITE);
        Label label = new Label(message, labelStyle);
        label.setWidth(360f);
        label.setWrap(true);
        label.setAlignment(Align.center);
        labelStyle.fontColor = Color.WHITE;

        TextButton playOnButton = new TextButton("Play On", Assets.getButtonSkin());
        TextButton endGameButton = new TextButton("End Game", Assets.getButtonSkin());

        // Fixed preferred sizes keep the centring arithmetic below independent of the content.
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
        // A modal dialog keeps touches from reaching the menu actors behind it while shown.
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);

        playOnButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Back to RUNNING, so the next back press opens a new dialog.
                GameSettings.getInstance().setGameState(GameState.RUNNING);
                dialog.hide();
                dialog.cancel();
                dialog.remove();
                // Returning false leaves the press unhandled, so this listener gets no touchUp for
                // it.
                return false;
            }
        });
        endGameButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With OVER set, a later back press exits the app.
                GameSettings.getInstance().setGameState(GameState.OVER);
                // rebuild the menu from scratch
                MenuStage.this.clear();
                SoundManager.getInstance().playIntro();
                MenuStage.this.addBackground();
                MenuStage.this.setupTitleAnimation();
                MenuStage.this.setupButtons();
                MenuStage.this.addTopButtons();
                dialog.cancel();
                dialog.hide();
                dialog.remove();
                return false;
            }
        });

        TextureRegion region = new TextureRegion(Assets.getAtlas().findRegion("dialog"));
        dialog.setBackground(new TextureRegionDrawable(region));
        Table table = new Table();
        dialog.getContentTable().add(label).size(label.getWidth(), label.getHeight()).padTop(20f);
        // Both buttons are 80x32 with 10 padding on the left, in a nested table centred in the
        // button table.
        table.add(playOnButton).width(80f).height(32f).padLeft(10f);
        table.add(endGameButton).width(80f).height(32f).padLeft(10f);
        dialog.getButtonTable().add(table).center().padBottom(40f);
        dialog.show(this).setPosition(360f - dialog.getPrefWidth() / 2f, 640f - dialog.getPrefHeight() / 2f);
        // The name lets the dialog be looked up among the stage's actors with findActor.
        dialog.setName("confirmExit");
        addActor(dialog);
    }

    /**
     * The shared tween manager only advances while this stage acts; tweens stop moving when act is
     * not called.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        tweens.update(delta);
        // Refreshes the separate 36x64 camera so a zoom change from scrolled reaches its matrices.
        camera.update();
    }

    /**
     * Kills the static manager's tweens so they stop driving this menu's actors once PlayAction
     * leaves it. The stage itself is released once: PlayAction disposes the menu, and
     * ResourceManager disposes it again when it replaces it or at exit.
     */
    @Override
    public void dispose() {
        // Runs on every call, even after the stage is already released.
        tweens.killAll();
        if (!disposed) {
            disposed = true;
            super.dispose();
        }
    }


    /**
     * RUNNING opens the exit dialog, PAUSED ignores the key so a press while the dialog is up does
     * nothing, and any other state calls Gdx.app.exit().
     */
    @Override
    public boolean keyDown(int keycode) {

        switch (keycode) {
            // BACK is the Android back key and ESCAPE the desktop key; both follow the same state
            // rule.
            case Input.Keys.BACK:
            case Input.Keys.ESCAPE:

                if (GameSettings.getInstance().getGameState() == GameState.RUNNING) {
                    showExitDialog("You pressed the quit button!");
                }
                else if (GameSettings.getInstance().getGameState() == GameState.PAUSED) {

                }else{
                    Gdx.app.exit();
                }
                break;
        }
        // The key still reaches Stage.keyDown, and its result is returned.
        return super.keyDown(keycode);
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        System.err.println("scrolled changed");
        // Horizontal scroll adds amountX/20 to camera.zoom; one step of 1 adds 0.05.
        camera.zoom += amountX / 20f;
        return super.scrolled(amountX, amountY);
    }

    /**
     * Play and shop buttons count only in OVER or COMPLETE; the two top buttons count in every
     * state.
     */
    private boolean isTouchOnUi(float x, float y) {
        boolean relatedButtonTouched = false;

        switch (GameSettings.getInstance().getGameState()){
            case OVER:
            case COMPLETE:
                // In any other state a hit on play or shop is not treated as UI here.
                if (playButton.getBounds().contains(x,y) || shopButton.getBounds().contains(x, y)) relatedButtonTouched = true;
                break;
        }

        // Reads musicButton and soundButton, so addTopButtons must have run before any touch
        // arrives.
        if ( relatedButtonTouched || musicButton.getBounds().contains(x, y) || soundButton.getBounds().contains(x, y)) {
            return true;
        }
        return false;
    }
    
    /**
     * Unprojects with the stage camera, then forwards every touch to Stage.touchDown; only a
     * RUNNING touch off the UI and inside bounds also records its raw screen point in
     * pressPosition.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        unprojectTouch(screenX, screenY);

        if(isTouchOnUi(touchPosition.x, touchPosition.y)){
            return super.touchDown(screenX, screenY, pointer, button);
        }

        switch (GameSettings.getInstance().getGameState()) {
            case RUNNING:
                break;
            default:
                return super.touchDown(screenX, screenY, pointer, button);
        }


        // Outside bounds, pressPosition keeps the previous press.
        if (isInsideBounds(touchPosition.x, touchPosition.y)) pressPosition.set(screenX, screenY, 0);
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        super.touchDragged(screenX, screenY, pointer);
        // Reports the drag as handled whatever Stage.touchDragged returned.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Recorded in every game state, unlike pressPosition.
        releasePosition.set(screenX, screenY, 0);
        return super.touchUp(screenX, screenY, pointer, button);
    }

    /**
     * Centring at (18, 32) puts the camera's lower-left corner at the origin.
     */
    private void initCameraView() {
        camera = new OrthographicCamera(36, 64);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.update();
    }

    private void addTopButtons(){
        //MUSIC + SOUND BUTTONS

        addMusicButton();

        addSoundButton();

    }

    private void addBackground(){

        Gdx.app.log(TAG, "DIF:" + GameSettings.getInstance().getDifficulty());
        // Constant-first equals keeps a null material from throwing; plastic picks
        // background_menu, anything else the neon one.
        BackgroundActor baLevel = "plastic".equals(GameSettings.getInstance().getDifficulty().getMaterial()) ? new BackgroundActor("background_menu", 36f, 64f) : new BackgroundActor("background_menu_neon", 36f, 64f);

        addActor(baLevel);
    }

    private class PlayAction implements PlayBigButton.PlayBigListener {
        @Override
        public void onClick() {

            // Music stops and the scene switches before dispose() kills the shared manager's tweens.
            SoundManager.getInstance().stopMusic();
            ResourceManager.getInstance().showResource(SceneType.GAME);
            MenuStage.this.dispose();
        }
    }

    private class ResumeAction implements RatingButton.RatingListener {
        @Override
        public void onClick() {
            GameSettings.getInstance().resume();
        }
    }

    private class PauseAction implements ShareButton.ShareListener {
        @Override
        public void onClick() {
            GameSettings.getInstance().pause();
        }
    }

    private class ResetAction implements PlayBasketballButton.BasketballListener {
        @Override
        public void onClick() {
        	GameSettings.getInstance().reset();
        }
    }

    private class ShopAction implements MarketButton.MarketListener {
        @Override
        public void onClick() {
            
        	// A new InfoPopup is added and shown only if none is shown already.
        	InfoPopup ip = new InfoPopup("", Assets.getPopupSkin(), tweens);
        	if(ip.isShown()){
        		return;
        	}
        	addActor(ip);
        	
        	ip.toFront();
        	ip.show();
        }
    }

    /**
     * Empty ScreenEvent implementation handed to getReward in the constructor.
     */
    private class GameEventListener implements ScreenEvent {
    }

}

/*
 * Draws a Box2D ball body as a sprite and removes it when play for that ball ends. Each act reads
 * the body's user data, cast both to BallData and to FrameData, along with the shared GameSettings
 * game state. A lost ball, expired time, or a game that is OVER or COMPLETE removes the body, this
 * actor and its particles, then plays the buzzer and calls showGoal. While the game is RUNNING,
 * the accelerometer sets the world's gravity, mirrored for the first player slot. Drawing converts
 * body meters to pixels at 20 px per meter and moves the particle emitter to the ball's centre.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import app.assets.SoundManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import bodydata.BallData;
import bodydata.FrameData;
import game.model.GameState;
import game.model.PlayerSlot;
import com.badlogic.gdx.math.Vector2;

public class BallActor extends Actor {

    /**
     * Callbacks to the owner of the ball: removing its body, asking whether time remains, and
     * reporting a goal and a point.
     */
    public interface BallListener {
        void removeBody(Body ball);
        boolean hasTimeLeft();
        void showGoal();
        void awardPoint();
    }

    private Body body;
    private BallListener listener;
    private TextureRegion texture, glowTexture;
    /**
     * Stays 0 for balls that don't rotate, so they are always drawn upright.
     */
    private float angle = 0;
    private float size;
    private Color color;
    private ParticleActor particles;
    private PlayerSlot player;
    private boolean rotates = true;

    public BallActor(String name, Body ball, BallListener listener, ParticleActor particles) {
        body = ball;
        this.particles = particles;
        this.listener = listener;
        texture = Assets.getRegion(name);
        // Only ball_06 gets a glow texture; for every other name glowTexture stays null and draw
        // skips the glow.
        if ("ball_06".equals(name)) {
            glowTexture = Assets.getRegion(name + "_glow");
        }
        if ("ball_01".equals(name) || "ball_06".equals(name)) {
            rotates = false;
        }
        this.color = Color.valueOf("CC0000");
        // Size is the diameter in pixels: a radius of 1.5 m gives 30 px, doubled to 60.
        this.size = toPixels(((BallData) body.getUserData()).getRadius() + 0f)
                * 2;
        // Keeps the body awake so it goes on reacting when act changes the world's gravity.
        body.setSleepingAllowed(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // A lost ball or one out of time zeroes the force and marks the frame broken, so
        // the next block removes the actor in the same act.
        if (!listener.hasTimeLeft() || ((BallData) body.getUserData()).isLost()) {
            // Only a lost ball awards a point; running out of time removes the ball without one.
            if (((BallData) body.getUserData()).isLost()) {
                listener.awardPoint();
            }
            body.getWorld().setGravity(Assets.ZERO);
            ((FrameData) body.getUserData()).setBroken(true);
        }

        if (GameSettings.getInstance().getGameState() == GameState.OVER
                || GameSettings.getInstance().getGameState() == GameState.COMPLETE
                || ((FrameData) body.getUserData()).isBroken()) {
            // The removal order is body, particles, actor, buzzer, then showGoal; the return keeps
            // the gravity code below from touching a removed body.
            listener.removeBody(body);
            particles.remove();
            remove();
            SoundManager.getInstance().playSound(SoundManager.getBuzzer());
            listener.showGoal();
            return;
        }

        if (GameSettings.getInstance().getGameState() == GameState.RUNNING && body.getUserData() != null) {
            // Starts the particles once; isRunning stays true until stop is called.
            if (!particles.isRunning()) {
                particles.start();
            }

            // Player 1 negates both axes and the other slots don't: accelerometer (1, 2) gives
            // gravity (-2, -4) for PLAYER_1 and (2, 4) otherwise.
            if (body != null && Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) {
                if (player == PlayerSlot.PLAYER_1)
                    body.getWorld().setGravity(
                            new Vector2(
                                    -Gdx.input.getAccelerometerX() * 2,
                                    Gdx.input.getAccelerometerY() * -2
                            )
                    );
                else {
                    body.getWorld().setGravity(
                            new Vector2(
                                    Gdx.input.getAccelerometerX() * 2,
                                    Gdx.input.getAccelerometerY() * 2
                            )
                    );
                }
            }
        } else {
            Gdx.app.debug("Ball", "!= RUNNING");
            particles.stop();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Saves the batch's blend functions and colour so the glow's additive blending can be
        // undone before the main texture is drawn.
        int dstFunc = batch.getBlendDstFunc();
        int srcFunc = batch.getBlendSrcFunc();
        Color old = batch.getColor();
        batch.enableBlending();
        // SRC_ALPHA with ONE adds the glow's colour on top of what is already drawn.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        color.a = 1f;
        if (rotates)
            angle = (float) Math.toDegrees(body.getAngle());
        if (glowTexture != null) {
            // The origin at half the size makes the sprite turn about its centre: a body at (18,
            // 32) m lands at (360, 640) px, so a 60 px ball is drawn from (330, 610).
            batch.draw(glowTexture,
                    toPixels(body.getPosition().x) - (size /2),
                    toPixels(body.getPosition().y) - size / 2,
                    size / 2f,
                    size / 2f,
                    size,
                    size,
                    1f,
                    1f,
                    angle
            );
        }

        batch.setBlendFunction(srcFunc, dstFunc);
        // Forces full opacity on the restored colour, whatever alpha the batch held before.
        old.a = 1f;
        batch.setColor(old);

        if (texture != null) {
            batch.draw(texture,
                    toPixels(body.getPosition().x) - (size /2),
                    toPixels(body.getPosition().y) - size / 2,
                    size / 2f,
                    size / 2f,
                    size,
                    size,
                    1f,
                    1f,
                    angle
            );
        }

        // Keeps the emitter on the ball's centre in pixels each frame.
        particles.setPosition(toPixels(body.getPosition().x), toPixels(body.getPosition().y));
    }

    public Body getBody() {
        return body;
    }

    public void setPlayer(PlayerSlot player) {
        this.player = player;
    }

    @Override
    public boolean remove() {
        // Removes the particle actor together with the ball, whoever calls remove.
        particles.remove();
        return super.remove();
    }

    protected float toPixels(float meters) {
        // The fixed scale used for every meter-to-pixel conversion here: 1 m is 20 px.
        return meters * 20f;
    }
}

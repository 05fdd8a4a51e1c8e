package game.hud;

import app.assets.Assets;
import app.assets.Forces;
import app.assets.GameSettings;
import app.assets.SoundManager;
import app.platform.Platform;
import app.platform.Sensor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.data.BallData;
import game.data.FrameData;
import game.model.GameState;
import game.model.PlayerSlot;
import game.physics.Force;

/**
 * Draws a ball body and steers it by accelerometer while running. Once the game ends or the frame
 * breaks, it removes itself and its particles and plays the buzzer.
 */
public class BallActor extends Actor {

    public interface BallListener {
        void attach(Body ball);
        boolean isAttachable();
        void reset();
        void finish();
    }

    private Body body;
    private BallListener frame;
    private TextureRegion texture, glowTexture;
    private float angle = 0;
    private float size;
    private Color color;
    private ParticleActor particles;
    private PlayerSlot player;
    private boolean rotates = true;

    public BallActor(String name, Body ball, BallListener frame, ParticleActor particles) {
        body = ball;
        this.particles = particles;
        this.frame = frame;
        texture = Assets.loadTexture(name);
        // Only ball_06 has a glow texture; ball_01 and ball_06 keep angle 0 and are never drawn
        // rotated.
        if ("ball_06".equals(name)) {
            glowTexture = Assets.loadTexture(name + "_glow");
        }
        if ("ball_01".equals(name) || "ball_06".equals(name)) {
            rotates = false;
        }
        this.color = Color.valueOf("CC0000");
        // Diameter in pixels: a radius of 1.5 gives 60.
        this.size = toPixels(((BallData) body.g()).getRadius() + 0f)
                * 2;
        body.l(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // A lost ball or a frame that can't attach zeroes the force and marks the frame broken, so
        // the next block removes the actor in the same act.
        if (!frame.isAttachable() || ((BallData) body.g()).isLost()) {
            if (((BallData) body.g()).isLost()) {
                frame.finish();
            }
            body.h().y(Forces.ZERO);
            ((FrameData) body.g()).setBroken(true);
        }

        if (GameSettings.getInstance().getGameState() == GameState.OVER
                || GameSettings.getInstance().getGameState() == GameState.COMPLETE
                || ((FrameData) body.g()).isBroken()) {
            frame.attach(body);
            particles.remove();
            remove();
            SoundManager.getInstance().playSound(SoundManager.getBuzzer());
            frame.reset();
        }

        if (GameSettings.getInstance().getGameState() == GameState.RUNNING && body.g() != null) {
            if (!particles.isRunning()) {
                particles.start();
            }

            if (body != null && Platform.sensor.isAvailable(Sensor.SensorType.Accelerometer)) {
                // Player 1 negates both axes: accel (1, 2) gives force (-2, -4), while other
                // slots, or an unset player, get (2, 4).
                if (player == PlayerSlot.PLAYER_1)
                    body.h().y(
                            new Force(
                                    -Platform.sensor.getAccelX() * 2,
                                    Platform.sensor.getAccelY() * -2
                            )
                    );
                else {
                    body.h().y(
                            new Force(
                                    Platform.sensor.getAccelX() * 2,
                                    Platform.sensor.getAccelY() * 2
                            )
                    );
                }
            }
        } else {
            Platform.log.debug("Ball", "!= RUNNING");
            particles.stop();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch must be a SpriteBatch, or the cast throws ClassCastException.
        SpriteBatch sbatch = (SpriteBatch) batch;
        // Saves the current blend factors; they are restored below in source, destination order.
        int srcFuc = sbatch.getBlendDstFunc();
        int dstFuc = sbatch.getBlendSrcFunc();
        Color old = sbatch.getColor();
        sbatch.enableBlending();
        // Additive blending so the glow brightens what lies beneath it.
        sbatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        color.a = 1f;
        if (rotates)
            angle = (float) Math.toDegrees(body.b());
        if (glowTexture != null) {
            sbatch.draw(glowTexture,
                    toPixels(body.f().c) - (size /2),
                    toPixels(body.f().p) - size / 2,
                    size / 2f,
                    size / 2f,
                    size,
                    size,
                    1f,
                    1f,
                    angle
            );
        }

        sbatch.setBlendFunction(dstFuc, srcFuc);
        old.a = 1f;
        sbatch.setColor(old);

        if (texture != null) {
            sbatch.draw(texture,
                    toPixels(body.f().c) - (size /2),
                    toPixels(body.f().p) - size / 2,
                    size / 2f,
                    size / 2f,
                    size,
                    size,
                    1f,
                    1f,
                    angle
            );
        }

        // Particles follow the body centre in pixels every frame.
        particles.setPosition(toPixels(body.f().c), toPixels(body.f().p));
    }

    public Body getBody() {
        return body;
    }

    public void setPlayer(PlayerSlot player) {
        this.player = player;
    }

    @Override
    public boolean remove() {
        particles.remove();
        return super.remove();
    }

    protected float toPixels(float metersPerSecond) {
        return metersPerSecond * 20f;
    }
}

/*
 * Shows an image that carries a particle effect, optionally drawing a red additive glow under
 * itself. Each draw moves the emitter to the image's centre. Once the shared game state is OVER or
 * COMPLETE, act removes both the particles and this image.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.model.GameState;

public class BallParticleImage extends Image {

    private ParticleActor particles;
    private TextureRegion glowTexture;
    private Color glowColor;

    public BallParticleImage(ParticleActor particles, boolean showGlow) {
        super();
        setName("BallParticle");
        this.particles = particles;
        // Without showGlow both glow fields stay null, and draw skips the glow because glowTexture
        // is null.
        if (showGlow) {
            glowTexture = Assets.getRegion("ball_06_glow");
            glowColor = Color.valueOf("CC0000");
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameSettings.getInstance().getGameState() == GameState.OVER
                || GameSettings.getInstance().getGameState() == GameState.COMPLETE
                ) {

            // The particles are removed first, and remove below removes them again along with this
            // image.
            particles.remove();
            remove();
        }
        if (GameSettings.getInstance().getGameState() == GameState.RUNNING) {
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (glowTexture != null) {
            int dstFunc = batch.getBlendDstFunc();
            int srcFunc = batch.getBlendSrcFunc();
            Color old = batch.getColor();
            batch.enableBlending();
            // Additive blending for the glow; the saved blend functions and colour are restored
            // before the image itself is drawn.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
            glowColor.a = 1f;
            batch.setColor(glowColor);
            batch.draw(
                    glowTexture,
                    getX(),
                    getY(),
                    getOriginX(),
                    getOriginY(),
                    getWidth(),
                    getHeight(),
                    getScaleX(),
                    getScaleY(),
                    getRotation()
            );

            batch.setBlendFunction(srcFunc, dstFunc);
            old.a = 1f;
            batch.setColor(old);
        }

        super.draw(batch, parentAlpha);

        // Centre of the image: x 100 and width 40 put the emitter at x 120.
        particles.setPosition(
                getX() + getWidth() / 2,
                getY() + getHeight() / 2
        );
    }

    @Override
    public boolean remove() {
        particles.remove();
        return super.remove();
    }

}

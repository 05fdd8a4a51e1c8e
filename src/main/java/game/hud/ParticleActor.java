/*
 * Runs one particle effect loaded from a file and image folder, plus a pool of copies tracked in
 * activeEffects. Each act starts the main effect unless the game is PAUSED and stops it while
 * paused. The main effect updates and draws only while running and not disabled. Pooled effects
 * are updated in act, then drawn in draw and freed there once complete.
 */
package game.hud;

import app.assets.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.model.GameState;

public class ParticleActor extends Image {
    /**
     * When set, the actor disposes its effect and removes itself once the effect completes.
     */
    public boolean autoRemove;
    public ParticleEffectPool pool;
    public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> activeEffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    private ParticleEffect effect = new ParticleEffect();
    private boolean running;
    private boolean disabled;

    public ParticleActor(String effectFile, int min, int max, String imagesDir) {
        effect.load(Gdx.files.internal(effectFile), Gdx.files.internal(imagesDir));
        pool = new ParticleEffectPool(effect, min, max);
        activeEffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameSettings.getInstance().getGameState() != GameState.PAUSED) {
            // Called every frame, but start only restarts the effect after a stop.
            start();
        } else {
            stop();
        }

        if (running && !disabled)
            effect.update(delta);

        // The effect is checked even while stopped, so an autoRemove actor can be removed while
        // paused.
        if (!disabled && effect.isComplete() && autoRemove) {
            effect.dispose();
            remove();
        }

        // Runs backwards, to match the loop in draw, which removes entries from this list.
        for (int i = activeEffects.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
            effect.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (running && !disabled)
            effect.draw(batch);

        System.nanoTime();
        for (int i = activeEffects.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
            effect.draw(batch);

            // Completed effects go back to the pool; iterating backwards keeps removeIndex from
            // skipping the next entry.
            if (effect.isComplete()) {
                effect.free();
                activeEffects.removeIndex(i);
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void scaleBy(float scaleDelta) {
        effect.scaleEffect(scaleDelta);
    }

    @Override
    public void setPosition(float x, float y) {
        // The effect follows the actor, so callers only need to position this actor.
        super.setPosition(x, y);
        effect.setPosition(x, y);
    }

    public void start() {
        // effect.start runs only on a change from stopped to running, so repeated calls don't
        // restart the effect.
        if (!running) effect.start();
        running = true;
    }

    public void stop() {
        // Only halts updating and drawing; the next start restarts the effect from the beginning.
        running = false;
    }
}

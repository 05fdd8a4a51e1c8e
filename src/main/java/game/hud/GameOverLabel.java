/*
 * Draws a rectangle over the given bounds and, while the shared game state is OVER or COMPLETE,
 * writes "Game Over" in white, centred across the actor's width at its position.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;
import ui.overlay.RectActor;

public class GameOverLabel extends RectActor {

    private BitmapFont font;

    public GameOverLabel(Rectangle bounds) {
        super(bounds);
        setWidth(bounds.width);
        setHeight(bounds.height);
        font = Assets.getFont();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The colour is set on every draw, before the state check, on the font Assets returns.
        font.setColor(Color.valueOf("ffffff"));
        if (GameSettings.getInstance().getGameState() == GameState.OVER
                || GameSettings.getInstance().getGameState() == GameState.COMPLETE
                ) {
            font.draw(batch, "Game Over", getX(), getY(), getWidth(), Align.center, true);
        }
    }
}

/*
 * Draws a rectangle over the given bounds and, only while the shared game state is PAUSED, writes
 * "Paused" centred across the width; the name "paused_label" lets the actor be found by name.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;
import ui.overlay.RectActor;

public class PausedLabel extends RectActor {

    private BitmapFont font;

    public PausedLabel(Rectangle bounds) {
        super(bounds);
        setName("paused_label");
        setWidth(bounds.width);
        setHeight(bounds.height);
        font = Assets.getFont();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (GameSettings.getInstance().getGameState() == GameState.PAUSED) {
            font.draw(batch, "Paused", getX(), getY(), getWidth(), Align.center, true);
        }
    }
}

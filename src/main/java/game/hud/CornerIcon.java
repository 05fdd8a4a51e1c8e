/*
 * Shows a named atlas drawable pinned to the top-right corner of a 720 by 1280 area and removes it
 * once the shared game state is OVER or COMPLETE.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import game.model.GameState;

public class CornerIcon extends Image {

    public CornerIcon(String name) {
        super();
        // Builds a skin over the atlas only so the drawable can be looked up by name.
        Skin uiSkin = new Skin();
        uiSkin.addRegions(Assets.getAtlas());
        setDrawable(uiSkin.getDrawable(name));
        setScaling(Scaling.fit);
        setAlign(Align.center);
        setSize(getPrefWidth(), getPrefHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        // An 80 by 80 icon lands at (640, 1200), flush with the top-right corner.
        setPosition(720f - getWidth(), 1280f - getHeight());
    }

    @Override
    public void act(float delta) {
        if (GameSettings.getInstance().getGameState() == GameState.OVER
                || GameSettings.getInstance().getGameState() == GameState.COMPLETE) {
            remove();
        }
        if (GameSettings.getInstance().getGameState() == GameState.RUNNING) {
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Color color = getColor();
        // Resets the batch to full alpha after drawing, for whatever is drawn next.
        batch.setColor(color.r, color.g, color.b, 1f);
    }
}

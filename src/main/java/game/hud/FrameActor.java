/*
 * Draws a frame texture centred on a 720 by 1280 area, sized from the width and height in meters
 * held in the body's FrameData. The bounds are computed once, so the texture does not follow the
 * body later. getWidth and getHeight return those meter values rather than pixel sizes.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import bodydata.FrameData;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;

public class FrameActor extends Actor {

    private TextureRegion texture;
    private Body body;
    private Rectangle bounds;
    private float width, height;

    public FrameActor(String name, Body body) {
        this.texture = Assets.getRegion(name);
        this.body = body;
        this.setName("frame_bg");
        // Width and height are in meters; only bounds converts them to pixels.
        this.width = ((FrameData) body.getUserData()).getWidth();
        this.height = ((FrameData) body.getUserData()).getHeight();
        // A 30 by 50 m frame gives 600 by 1000 px, x = 360 - 300 = 60 and y = (640 - 500) * 0.98 =
        // 137.2, drawn at 603 by 1005 after the 1.005 stretch.
        this.bounds = new Rectangle(360f - toPixels(width)/2f, (640f - (toPixels(height)/2f)) * .98f, toPixels(width) * 1.005f, toPixels(height) * 1.005f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameSettings.getInstance().getGameState() == GameState.RUNNING) {
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(texture, bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    protected float toPixels(float meters) {
        return meters * 20f;
    }

}

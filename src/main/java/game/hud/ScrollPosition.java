/*
 * Adds a scroll value to an orthographic camera: setScroll turns the camera by the change since
 * the last value, and the getters and setCoords read or move its position directly, without
 * calling update.
 */
package game.hud;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class ScrollPosition extends OrthographicCamera {
    private float scroll = 0f;
    /**
     * The scroll value seen by the previous setScroll call; it starts at 0, so the first call
     * turns by the full value.
     */
    private float lastScroll = 0f;

    public ScrollPosition(float x, float y) {
        super(x, y);
    }

    public float getScroll() {
        return scroll;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public void setCoords(float x, float y) {
        position.x = x;
        position.y = y;
    }

    /**
     * Passes rotate() only the change since the last call: 10 then 25 passes 10, then 15.
     */
    public void setScroll(float scroll) {
        this.scroll = scroll;
        rotate(scroll - lastScroll);
        lastScroll = scroll;
    }
}

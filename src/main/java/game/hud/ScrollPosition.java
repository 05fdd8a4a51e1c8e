package game.hud;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class ScrollPosition extends OrthographicCamera {
    private float scroll = 0f;
    private float lastScroll = 0f;

    public ScrollPosition(float x, float y) {
        super(x, y);
    }

    public float getScroll() {
        return scroll;
    }

    public float getX() {
        return a.c;
    }

    public float getY() {
        return a.p;
    }

    public void setCoords(float x, float y) {
        a.c = x;
        a.p = y;
    }

    /**
     * Passes only the change since the last call to f(): 10 then 25 passes 10, then 15.
     */
    public void setScroll(float scroll) {
        this.scroll = scroll;
        f(scroll - lastScroll);
        lastScroll = scroll;
    }
}

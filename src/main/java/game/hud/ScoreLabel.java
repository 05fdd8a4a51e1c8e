/*
 * Shows a fixed prefix and a five-digit, zero-padded counter that animates toward queued score
 * changes. setTarget adds to the amount still pending and picks the speed. Each act moves the
 * counter by up to step units once per interval, up or down as countingUp says, and updates the
 * text.
 */
package game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScoreLabel extends Label {

    /**
     * Time since the last tick; it is reset to 0 at each tick, so at most one tick happens per
     * act.
     */
    private float elapsed;
    private float interval = 0.1f;
    private int step = 1;
    private int value = 0;
    /**
     * Units still to count, positive for up and negative for down; it reaches 0 when the display
     * catches up.
     */
    private int target = 0;
    private boolean countingUp = true;
    private String prefix;

    public ScoreLabel(CharSequence text, Skin skin, String fontName) {
        super(text, skin, fontName);
        prefix = text + "";
        // A prefix of "Score" starts as "Score 00000".
        setText(prefix + " " + String.format("%05d", 0));
    }

    private void countUp(float delta) {
        if (target <= 0) return;
        elapsed += delta;
        if (elapsed < interval) return;
        elapsed = 0f;
        // A tick moves up to step units and stops at zero: a pending 5 with step 3 moves 3, then
        // 2.
        for(int i = 0; i < step; i++) {
            if (target > 0) {
                target -= 1;
                value += 1;
                setText(prefix + " " + String.format("%05d", value));
            }
        }
    }

    private void countDown(float delta) {
        if (target >= 0) return;
        elapsed += delta;
        if (elapsed < interval) return;
        elapsed = 0f;
        for(int i = 0; i < step; i++) {
            if (target < 0) {
                target += 1;
                value -= 1;
                setText(prefix + " " + String.format("%05d", value));
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (countingUp) {
            countUp(delta);
        } else {
            countDown(delta);
        }
    }

    /**
     * The target is a change, not a score: 120 adds 120, at 4 per 0.05 s, to what is still left
     * to count. A total of zero or below counts down.
     */
    public void setTarget(int target) {
        this.target += target;
        // The direction comes from the pending total, but the speed below comes from the size of
        // this call's change alone.
        countingUp = this.target > 0;
        int amount = Math.abs(target);
        if (amount < 100) {
            step = 3;
            interval = 0.1f;
        } else if (amount < 250) {
            step = 4;
            interval = 0.05f;
        } else if (amount < 500) {
            step = 5;
            interval = 0.025f;
        } else {
            // With a 0.001 s interval, nearly every frame ticks, so large changes move 50 units
            // per frame.
            step = 50;
            interval = 0.001f;
        }
    }

}

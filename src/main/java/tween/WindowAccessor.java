/*
 * Lets the tween engine read and set a window's x and y as two values. Any other tween type reads
 * nothing and leaves the window where it is.
 */
package tween;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * 2: position x and y, so the result window slides in and out.
 */
public class WindowAccessor implements TweenAccessor<Window> {
	public static final int POSITION_XY = 2;

	@Override
	public int getValues(Window target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(Window target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		}
	}
}

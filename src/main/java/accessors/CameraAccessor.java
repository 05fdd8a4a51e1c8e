package accessors;

import aurelienribon.tweenengine.TweenAccessor;
import game.hud.ScrollPosition;

/**
 * 4: rotation, through the camera's scroll, so the board turns round between the halves.
 */
public class CameraAccessor implements TweenAccessor<ScrollPosition> {
	public static final int ROTATION = 4;

	@Override
	public int getValues(ScrollPosition target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ROTATION:
			returnValues[0] = target.getScroll();
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(ScrollPosition target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ROTATION:
			target.setScroll(newValues[0]);
			break;
		}
	}
}

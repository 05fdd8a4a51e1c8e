package accessors;

import aurelienribon.tweenengine.TweenAccessor;
import ui.overlay.RectActor;

/**
 * 1: position x and y (the paused and game over labels), 2: position x alone (the menu title
 * slides across and keeps its height).
 */
public class RectActorAccessor implements TweenAccessor<RectActor> {
	public static final int POSITION_XY = 1;
	public static final int POSITION_X = 2;

	@Override
	public int getValues(RectActor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case POSITION_X:
			returnValues[0] = target.getX();
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(RectActor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case POSITION_X:
			target.setPosition(newValues[0], target.getY());
			break;
		}
	}
}

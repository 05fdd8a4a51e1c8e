/*
 * Lets the tween engine read and set a scene2d image's position, scale or rotation. Position and
 * scale use two values each, and rotation uses one.
 */
package accessors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * 2: position x and y, 3: scale x and y, 4: rotation.
 */
public class ImageAccessor implements TweenAccessor<Image> {
	public static final int POSITION_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;

	@Override
	public int getValues(Image target, int tweenType, float[] returnValues) {
		// The returned count tells the engine how many slots of returnValues were filled. An
		// unknown type fills none and returns 0.
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(Image target, int tweenType, float[] newValues) {
		// An unknown type leaves the image untouched.
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		}
	}
}

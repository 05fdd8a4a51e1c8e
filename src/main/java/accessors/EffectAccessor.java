/*
 * Lets the tween engine read and move a pooled particle effect by its position. Reading takes the
 * first emitter's coordinates, and writing moves the effect as a whole.
 */
package accessors;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * 1: position x and y, read from the effect's first emitter.
 */
public class EffectAccessor implements TweenAccessor<PooledEffect> {
	public static final int POSITION_XY = 1;

	@Override
	public int getValues(PooledEffect target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			// Reading needs at least one emitter, because first() on an empty emitter array
			// throws.
			returnValues[0] = target.getEmitters().first().getX();
			returnValues[1] = target.getEmitters().first().getY();
			return 2;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(PooledEffect target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		}
	}
}

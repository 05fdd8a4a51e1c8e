package ui.overlay;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Rectangle;

/**
 * Position and width live in the shared bounds, so setPosition moves every holder of it; height
 * still uses Actor's own field.
 */
public class RectActor extends Actor {
	private Rectangle bounds;


	public RectActor(Rectangle bounds) {
		this.bounds = bounds;
	}

	@Override
	public float getWidth() {
		return bounds.width;
	}

	@Override
	public float getX() {
		return bounds.x;
	}

	@Override
	public float getY() {
		return bounds.y;
	}

	@Override
	public void setPosition(float x, float y) {
		bounds.x = x;
		bounds.y = y;
	}
}

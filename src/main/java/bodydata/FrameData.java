package bodydata;

/**
 * Box2D user data of every body in the game; each kind of body has its own subclass. Width and
 * height are a body's size, the half extents those of a pick-up's box. The contact handler marks a
 * pick-up touched by the ball; the actor that owns a body marks it broken once it is done with it.
 */
public class FrameData {
	private float width;
	private float height;
	private float halfWidth;
	private float halfHeight;
	private boolean touched;
	private boolean broken;

	public FrameData() {
	}

	public FrameData(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getHalfWidth() {
		return halfWidth;
	}

	public void setHalfWidth(float halfWidth) {
		this.halfWidth = halfWidth;
	}

	public float getHalfHeight() {
		return halfHeight;
	}

	public void setHalfHeight(float halfHeight) {
		this.halfHeight = halfHeight;
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public boolean isBroken() {
		return broken;
	}

	public void setBroken(boolean broken) {
		this.broken = broken;
	}
}

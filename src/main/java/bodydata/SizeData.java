package bodydata;

/**
 * A map body measured by its shapes: the frame, and every body before its own data replaces this.
 */
public class SizeData extends FrameData {

	public SizeData(float width, float height) {
		super(width, height);
	}
}

package bodydata;

/**
 * A player figure on the field; only its height is kept.
 */
public class PlayerData extends FrameData {

	public PlayerData(float height) {
		super(0, height);
	}
}

package bodydata;

/**
 * Team 2's goal sensor: team 1 scores when its ball reaches it.
 */
public class SensorTeam2Data extends FrameData {

	public SensorTeam2Data(float width, float height) {
		super(width, height);
	}
}

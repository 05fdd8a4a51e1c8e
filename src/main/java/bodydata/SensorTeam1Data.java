package bodydata;

/**
 * Team 1's goal sensor: team 2 scores when its ball reaches it.
 */
public class SensorTeam1Data extends FrameData {

	public SensorTeam1Data(float width, float height) {
		super(width, height);
	}
}

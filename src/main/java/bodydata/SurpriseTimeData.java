package bodydata;

/**
 * A surprise time pick-up.
 */
public class SurpriseTimeData extends FrameData {
}

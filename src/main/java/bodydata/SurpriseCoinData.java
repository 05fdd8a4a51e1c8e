package bodydata;

/**
 * A surprise coin pick-up.
 */
public class SurpriseCoinData extends FrameData {
}

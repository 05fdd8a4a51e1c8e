package bodydata;

/**
 * A coin pick-up.
 */
public class CoinData extends FrameData {
}

package bodydata;

/**
 * A timer pick-up, the bonus and the penalty one alike.
 */
public class TimerData extends FrameData {
}

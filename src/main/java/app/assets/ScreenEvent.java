package app.assets;

/**
 * What a stage hands to ScreenController.getReward and registers with GameSettings.addListener.
 */
public interface ScreenEvent {
}

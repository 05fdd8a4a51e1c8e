/*
 * Holds game settings in one shared instance. Skins, unlock counts, the coin total and the
 * difficulty name live in the preferences file preferences_football, and each write is flushed at
 * once. Difficulty and game state are kept only in memory. The ScreenController calls go to the
 * controller passed to setListener, which must be set before any of them is used.
 */
package app.assets;

import com.badlogic.gdx.Preferences;
import game.model.BallTheme;
import game.model.GameState;

public class GameSettings implements ScreenController {
	private static GameSettings instance = new GameSettings();
	private ScreenController listener;
	private BallTheme difficulty;
	private GameState gameState = GameState.OVER;
	private ScreenEvent eventListener;

	private GameSettings() {
	}

	// without a stored name, the default is built from the stadium and ball skins
	private String readDifficultyName() {
		// With stadium skin 1 and ball skin 2, the fallback name is DIFFICULTY_12.
		return getPreferences().getString("difficulty_name",
				"DIFFICULTY_" + getStadiumSkin() + getBallSkin());

	}

	public static GameSettings getInstance() {
		return instance;

	}

	private Preferences getPreferences() {

		return com.badlogic.gdx.Gdx.app.getPreferences("preferences_football");
	}

	public int getMaxCoinsWon() {
		return getPreferences().getInteger("max_coins_won", 0);
	}

	/**
	 * The difficulty is read once and then cached. BallTheme.valueOf throws
	 * IllegalArgumentException when the name matches no constant. setDifficultyName changes only
	 * the stored name, not a value already cached.
	 */
	public BallTheme getDifficulty() {
		if (difficulty == null) {
			setDifficulty(BallTheme.valueOf(readDifficultyName()));
		}
		return difficulty;
	}

	public GameState getGameState() {
		return gameState;
	}

	@Override
	public void reset() {
		listener.reset();
	}

	/**
	 * Counts are stored under the given value plus _unlocked and default to 0.
	 */
	public int getUnlockCount(String value) {
		return getPreferences().getInteger(value + "_unlocked", 0);

	}

	public int getBallSkin() {
		return getPreferences().getInteger("skin_ball", 1);
	}

	public int getStadiumSkin() {
		return getPreferences().getInteger("skin_stadium", 1);
	}

	@Override
	public void showMessage(String string) {
		listener.showMessage(string);
	}

	@Override
	public void handleEvent(ScreenEvent event) {
		listener.handleEvent(event);
	}

	public boolean isUnlocked(String value) {
		return getPreferences().getInteger(value + "_unlocked", 0) > 0;

	}

	/**
	 * Decrementing from 0 stores -1, and isUnlocked treats any count not above 0 as locked.
	 */
	public void decrementUnlock(String value) {
		Preferences pref = getPreferences();
		int count = pref.getInteger(value + "_unlocked", 0) - 1;
		pref.putInteger(value + "_unlocked", count);
		pref.flush();
	}

	/**
	 * Uses the same key getMaxCoinsWon reads, so that method sees the new total at once.
	 */
	public void addCoinsWon(int amount) {
		Preferences pref = getPreferences();
		int count = pref.getInteger("max_coins_won", 0) + amount;
		pref.putInteger("max_coins_won", count);
		pref.flush();

	}

	@Override
	public void pause() {
		listener.pause();
	}

	public void setDifficultyName(String name) {
		Preferences pref = getPreferences();
		pref.putString("difficulty_name", name);
		pref.flush();
	}

	public void setBallSkin(int id) {
		Preferences pref = getPreferences();
		pref.putInteger("skin_ball", id);
		pref.flush();
	}

	@Override
	public int getReward(ScreenEvent screenEvent) {
		return listener.getReward(screenEvent);
	}

	public void setStadiumSkin(int id) {
		Preferences pref = getPreferences();
		pref.putInteger("skin_stadium", id);
		pref.flush();
	}

	/**
	 * Sets only the cached value; nothing is written to preferences.
	 */
	public void setDifficulty(BallTheme difficulty) {
		this.difficulty = difficulty;
	}

	/**
	 * Keeps the handler that the game stage registers; a pause takes it off until the game resumes.
	 */
	public void addListener(ScreenEvent listener) {
		this.eventListener = listener;
	}

	/**
	 * Clears the handler only when the same instance is passed, so an older caller cannot remove a
	 * newer handler.
	 */
	public void removeListener(ScreenEvent listener) {
		if (eventListener == listener) {
			eventListener = null;
		}
	}

	public void setListener(ScreenController listener) {
		this.listener = listener;
	}

	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}

	public void incrementUnlock(String value) {
		Preferences pref = getPreferences();
		int count = pref.getInteger(value + "_unlocked", 0) + 1;
		pref.putInteger(value + "_unlocked", count);
		pref.flush();
	}

	@Override
	public void resume() {
		listener.resume();

	}
}

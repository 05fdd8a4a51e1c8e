/*
 * Toggle whose image comes from SoundManager's music setting; a click flips music and restarts the
 * track for the current state.
 */
package ui.overlay;

import app.assets.GameSettings;
import app.assets.SoundManager;
import button.BaseButton;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;

/**
 * 音乐控制开关
 */
public class SoundToggleButton extends BaseButton {
	public SoundToggleButton(Rectangle bounds) {
		super(bounds);
	}

	@Override
	protected String getRegionName() {
		return SoundManager.getInstance().getMusicSetting();
	}

	@Override
	public void onClick() {
		// Any track still playing is paused before the toggle; afterwards trance is started in
		// every state but OVER, which gets the intro.
		if (SoundManager.getInstance().getTrance().isPlaying()
				|| SoundManager.getInstance().getIntro().isPlaying()) {
			SoundManager.getInstance().pauseMusic();
		}

		SoundManager.getInstance().toggleMusic();
		GameState state = GameSettings.getInstance().getGameState();

		if (state != GameState.OVER) {
			SoundManager.getInstance().playTrance();
		} else {
			SoundManager.getInstance().playIntro();
		}
	}
}

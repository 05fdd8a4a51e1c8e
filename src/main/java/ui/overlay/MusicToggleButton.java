/*
 * Toggle button whose image name comes from SoundManager's sound setting and whose click flips
 * sound on or off.
 */
package ui.overlay;

import app.assets.SoundManager;
import button.BaseButton;
import com.badlogic.gdx.math.Rectangle;

/**
 * 音效控制开关
 */
public class MusicToggleButton extends BaseButton {
	public MusicToggleButton(Rectangle bounds) {
		super(bounds);
	}

	@Override
	protected String getRegionName() {
		return SoundManager.getInstance().getSoundSetting();
	}

	@Override
	public void onClick() {
		SoundManager.getInstance().toggleSound();
	}
}

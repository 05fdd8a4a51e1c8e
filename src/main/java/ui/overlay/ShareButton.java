/*
 * Button drawn with the share image that passes each click to its ShareListener; it keeps no other
 * state.
 */
package ui.overlay;

import button.BaseButton;
import com.badlogic.gdx.math.Rectangle;

/**
 * 分享游戏
 */
public class ShareButton extends BaseButton {
	private ShareListener listener;

	public ShareButton(Rectangle bounds, ShareListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return "share";
	}

	@Override
	public void onClick() {
		listener.onClick();
	}

	public interface ShareListener {
		void onClick();
	}
}

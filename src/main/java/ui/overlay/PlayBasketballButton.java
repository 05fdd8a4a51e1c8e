/*
 * Button drawn with the pocketeer_basketball image that passes each click to its
 * BasketballListener and keeps no other state.
 */
package ui.overlay;

import button.BaseButton;
import com.badlogic.gdx.math.Rectangle;

/**
 * 篮球按钮
 */
public class PlayBasketballButton extends BaseButton {
	private BasketballListener listener;

	public PlayBasketballButton(Rectangle bounds, BasketballListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return "pocketeer_basketball";
	}

	@Override
	public void onClick() {
		listener.onClick();
	}

	public interface BasketballListener {
		void onClick();
	}
}

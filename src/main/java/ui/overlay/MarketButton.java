/*
 * Button showing the market image that forwards clicks to its listener. It removes itself from the
 * stage on the first act call in any state other than OVER, so it stays only on the game-over
 * screen.
 */
package ui.overlay;

import app.assets.GameSettings;
import button.BaseButton;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;

/**
 * 商店按钮
 */
public class MarketButton extends BaseButton {
	private MarketListener listener;

	public MarketButton(Rectangle bounds, MarketListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// 非结束状态时移除
		GameState state = GameSettings.getInstance().getGameState();
		if (state != GameState.OVER) {
			this.remove();
		}
	}

	@Override
	protected String getRegionName() {
		return "market";
	}

	@Override
	public void onClick() {
		listener.onClick();
	}

	public interface MarketListener {
		void onClick();
	}
}

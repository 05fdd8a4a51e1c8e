/*
 * Pause and resume button: it shows the play image while the game is PAUSED and the pause image
 * otherwise, and a click calls onResume or onPause to match.
 */
package ui.overlay;

import app.assets.GameSettings;
import button.BaseButton;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;

/**
 * 游戏暂停按钮
 */
public class PauseButton extends BaseButton {
	private PauseListener listener;

	public PauseButton(Rectangle bounds, PauseListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Removal happens on the first act call that sees OVER or COMPLETE.
		GameState state = GameSettings.getInstance().getGameState();
		// 在游戏结束时不展示
		if (state == GameState.OVER || state == GameState.COMPLETE) {
			this.remove();
		}
	}

	@Override
	protected String getRegionName() {
		return GameSettings.getInstance().getGameState() == GameState.PAUSED
				? "play" : "pause";
	}

	@Override
	public void onClick() {
		// 处于暂停状态则改为正常状态，否则相反
		if (GameSettings.getInstance().getGameState() == GameState.PAUSED) {
			listener.onResume();
		} else {
			listener.onPause();
		}
	}

	public interface PauseListener {
		void onPause();

		void onResume();
	}
}

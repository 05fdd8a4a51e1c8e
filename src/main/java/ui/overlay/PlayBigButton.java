/*
 * Large play button kept only on the game-over screen: act removes it as soon as the state is
 * anything but OVER. A click calls getDifficulty on the settings, then the listener.
 */
package ui.overlay;

import app.assets.GameSettings;
import button.BaseButton;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;

/**
 * 开始游戏
 * 大号的播放图标
 */
public class PlayBigButton extends BaseButton {
  private PlayBigListener listener;

  public PlayBigButton(Rectangle bounds, PlayBigListener listener) {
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
    return "play_big";
  }

  @Override
  public void onClick() {
    GameSettings.getInstance().getDifficulty();
    listener.onClick();
  }

  public interface PlayBigListener {
    void onClick();
  }
}

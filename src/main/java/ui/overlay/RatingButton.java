/*
 * Button drawn with the rating image that hands each click to its RatingListener and holds no
 * other state.
 */
package ui.overlay;

import button.BaseButton;
import com.badlogic.gdx.math.Rectangle;

/**
 * 评价游戏
 */
public class RatingButton extends BaseButton {
  private RatingListener listener;

  public RatingButton(Rectangle bounds, RatingListener listener) {
    super(bounds);
    this.listener = listener;
  }

  @Override
  protected String getRegionName() {
    return "rating";
  }

  @Override
  public void onClick() {
    listener.onClick();
  }

  public interface RatingListener {
    void onClick();
  }
}

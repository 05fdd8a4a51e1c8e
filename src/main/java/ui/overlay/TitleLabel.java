package ui.overlay;

import app.assets.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Rectangle;

public class TitleLabel extends RectActor
{
  private BitmapFont font;

  public TitleLabel(Rectangle bounds) {
    super(bounds);
    this.setName("title_label");
    // getWidth reads the bounds, but getHeight reads Actor's field, so both are set here.
    this.setWidth(bounds.width);
    this.setHeight(bounds.height);
    this.font = Assets.getTitleFont();
  }

  @Override
  public void draw(Batch batch, float alpha) {
    super.draw(batch, alpha);
    // The y passed is the top of the text, so the title hangs below the bounds' y.
    font.draw(batch, "Foosball Pocket", getX(), getY(), getWidth(), Align.center, true);
  }
}

package button;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.assets.Assets;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button laid out in its bounds that draws the atlas region its subclass names, read again each
 * frame so a toggle's icon follows its setting, and calls onClick() when it is tapped.
 */
public abstract class BaseButton extends Actor {
	private Rectangle bounds;

	public BaseButton(Rectangle bounds) {
		this.bounds = bounds;
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onClick();
			}
		});
	}

	public Rectangle getBounds() {
		return bounds;
	}

	protected abstract String getRegionName();

	public abstract void onClick();

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(Assets.getRegion(getRegionName()), getX(), getY(), getWidth(), getHeight());
	}
}

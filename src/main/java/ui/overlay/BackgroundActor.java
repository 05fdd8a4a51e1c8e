/*
 * Draws one atlas region as a background rectangle whose width and height are the given values
 * times 20, centered horizontally on x = 360 with its bottom edge at y = 0. The region and bounds
 * are fixed at construction, so later size or position changes to the actor do not move the
 * drawing.
 */
package ui.overlay;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.Gdx;

/**
 * 通过TextureRegion绘制背景
 */
public class BackgroundActor extends Actor {

	private final TextureRegion region;
	private Rectangle bounds;

	public BackgroundActor(String textureName, float width, float height) {
		Gdx.app.log("ScreenBackground", "texture:" + textureName);
		// 加载名为textureName的图片，并创建对应的TextureRegion
		region = Assets.getRegion(textureName);

		// 初始化背景Bound
		// Adjust bounds
		// 背景左下角顶点坐标
		float x = 360.0F - scaleToPixels(width) / 2;
		float y = 0;
		// For width 36 the rectangle is 720 wide and starts at x = 0.
		this.bounds = new Rectangle(x, y, scaleToPixels(width), scaleToPixels(height));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		GameState state = GameSettings.getInstance().getGameState();
		if (state == GameState.RUNNING) {
			// 运行状态下暂不处理
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// 将背景图片绘制到边界范围内
		batch.draw(
				this.region,
				bounds.x,
				bounds.y,
				bounds.width,
				bounds.height
		);
	}

	// 将原来相对单位调整成实际尺寸
	protected float scaleToPixels(float value) {
		return value * 20.0F;
	}

}

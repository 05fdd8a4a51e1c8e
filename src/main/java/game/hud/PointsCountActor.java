/*
 * Shows two running scores as "A-B" inside a fixed rectangle and hides itself once the game is
 * over or complete. addPointsA and addPointsB add to each side, and getPoints hands out a snapshot
 * of both. Position comes from the bounds rectangle, not the actor's own x and y.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import game.model.GameState;
import com.badlogic.gdx.math.Rectangle;

public class PointsCountActor extends Actor
{
	private Rectangle bounds;
	
	private int pointsA;
	private int pointsB;
	
	private BitmapFont font;
	
	public PointsCountActor(Rectangle bounds)
	{
		this.setName("point_count");
		
		this.bounds = bounds;
		
		this.setWidth(bounds.width);
		this.setHeight(bounds.height);
		
		this.font = Assets.getFont();
		
		this.font.setColor(Color.valueOf("ffffff"));
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		if (GameSettings.getInstance().getGameState() == GameState.OVER || GameSettings.getInstance().getGameState() == GameState.COMPLETE)
		{
			this.setVisible(false);
		}
		
		GameSettings.getInstance().getGameState();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		
		// The colour is set again on each draw, so changes made to this font elsewhere between
		// frames don't carry over here.
		this.font.setColor(Color.valueOf("ffffff"));
		
		// Each side is padded to two digits, e.g. 3 and 12 print as "03-12"; a side of 100 or more
		// prints in full.
		this.font.draw(batch, String.format("%02d-%02d", this.pointsA, this.pointsB), this.bounds.x, this.bounds.y * 0.997f + this.font.getXHeight() / 2f, this.bounds.getWidth() * 1f, Align.center, true);
	}
	
	@Override
	public float getX()
	{
		return this.bounds.getX();
	}
	
	@Override
	public float getY()
	{
		return this.bounds.getY();
	}
	
	public void addPointsA(int pointsA)
	{
		// Accepts any amount, negative included; there is no upper or lower bound.
		this.pointsA += pointsA;
	}
	
	public void addPointsB(int pointsB)
	{
		this.pointsB += pointsB;
	}
	
	public Rectangle getBounds()
	{
		// Returns the rectangle object itself, so a caller changing it moves where the score is
		// drawn.
		return this.bounds;
	}
	
	public int[] getPoints()
	{
		// A new array on each call; writing into it does not change the stored scores.
		return new int[]{this.pointsA, this.pointsB};
	}
}

/*
 * Shows a coin count inside a fixed rectangle and hides itself once the game is over or complete.
 * Two counts are kept: coins is what is drawn, and extraCoins records only coins passed through
 * earnCoins(). Drawing and getX/getY go by the bounds rectangle, not the actor's own position.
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

public class CoinsCountActor extends Actor
{
	private Rectangle bounds;
	
	/**
	 * Grows only through earnCoins(). addCoins() changes the shown count without touching this
	 * count.
	 */
	private int extraCoins;
	/**
	 * Shown total; includes every amount from addCoins and earnCoins, so it is always at least
	 * extraCoins when all amounts are positive.
	 */
	private int coins;
	
	private BitmapFont font;
	
	public CoinsCountActor(Rectangle bounds)
	{
		this.setName("coins_count");
		
		this.bounds = bounds;
		
		this.setWidth(bounds.width);
		this.setHeight(bounds.height);
		
		this.font = Assets.getFont();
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
		
		this.font.setColor(Color.valueOf("ffffff"));
		
		// %03d pads to three digits, e.g. 7 prints as "007", while 1234 prints all four; y is
		// nudged by 0.997 and half the font's x-height.
		this.font.draw(batch, String.format("%03d", this.getCoins()), this.bounds.x, this.bounds.y * 0.997f + this.font.getXHeight() / 2f, this.bounds.getWidth(), Align.center, true);
	}
	
	@Override
	public float getX()
	{
		// Reports the rectangle's corner, so moving the actor with setPosition changes neither
		// this value nor where the text is drawn.
		return this.bounds.getX();
	}
	
	@Override
	public float getY()
	{
		return this.bounds.getY();
	}
	
	public void addCoins(int coins)
	{
		// No clamping; a negative amount lowers the shown count.
		this.coins += coins;
	}
	
	public int getCoins()
	{
		return this.coins;
	}
	
	public int getExtraCoins()
	{
		return this.extraCoins;
	}
	
	/**
	 * Goes through addCoins so the shown total also grows, then records the same amount as extra.
	 */
	public void earnCoins(int coins)
	{
		this.addCoins(coins);
		
		this.extraCoins += coins;
	}
}

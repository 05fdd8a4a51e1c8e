/*
 * Counts down a time budget and shows it as two digits, coloured by urgency, removing itself when
 * the game is over or complete. act() runs the clock only while the state is RUNNING and the
 * TimerControl reports ticking, so that external timer decides when time passes. Once the
 * remaining time falls below zero, the next running act calls timer.stop(). Time comes in only
 * through addTime or setSeconds.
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

public class TimeCountActor extends Actor
{
	public static interface TimerControl
	{
		public boolean isTicking();
		
		public void stop();
	}
	
	private Rectangle bounds;
	
	private int seconds;
	/**
	 * Starts at zero, so if no time is added, the first ticking frame goes negative and the
	 * following running act stops the timer.
	 */
	private float timeLeft = 0;
	
	private BitmapFont font;
	
	private TimerControl timer;
	
	public TimeCountActor(Rectangle bounds, TimerControl timer)
	{
		this.setName("time_count");
		
		this.bounds = bounds;
		
		this.setWidth(bounds.width);
		this.setHeight(bounds.height);
		
		this.timer = timer;
		
		this.font = Assets.getFont();
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		if (GameSettings.getInstance().getGameState() == GameState.OVER || GameSettings.getInstance().getGameState() == GameState.COMPLETE)
		{
			this.remove();
		}
		
		if (GameSettings.getInstance().getGameState() != GameState.RUNNING)
		{
			// Pause and other non-running states freeze the countdown, and the stop check is
			// skipped too.
			return;
		}
		
		// Tested before subtracting, so the stop comes one frame after crossing zero. A value such
		// as -0.3 truncates to 0 and prints "00".
		if (this.timeLeft < 0)
		{
			this.timer.stop();
		}
		
		if (this.timer.isTicking())
		{
			this.timeLeft -= delta;
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		
		// Below 10 the text is red, below 30 yellow, otherwise green; e.g. 25.4 shows "25" in
		// yellow.
		if (this.getTimeLeft() < 10)
		{
			this.font.setColor(Color.valueOf("CC0000"));
		}
		else if (this.getTimeLeft() < 30)
		{
			this.font.setColor(Color.valueOf("f5ff29"));
		}
		else
		{
			this.font.setColor(Color.valueOf("58ff00"));
		}
		
		// The int cast truncates, so 9.9 shows "09", and it is already red.
		this.font.draw(batch, String.format("%02d", (int) this.getTimeLeft()), this.bounds.x, this.bounds.y * 0.997f + this.font.getXHeight() / 2f, this.bounds.getWidth() * 1f, Align.center, true);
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
	
	public void addTime(float time)
	{
		// Adds to what remains; negative values shorten the countdown.
		this.timeLeft += time;
	}
	
	public float getTimeLeft()
	{
		return this.timeLeft;
	}
	
	public void setSeconds(int seconds)
	{
		// Adds to the time left rather than replacing it, e.g. 20 left plus setSeconds(30) gives
		// 50. The seconds field keeps only the last value passed.
		this.addTime(seconds);
		this.seconds = seconds;
	}
}

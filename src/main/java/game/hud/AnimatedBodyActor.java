/*
 * Plays a sprite animation centred on a Box2D body and removes itself once the body's FrameData is
 * broken or the game ends. Each act() reads the body's user data: a touch calls the listener's
 * onUpdate and marks the body broken, and an active listener also marks it broken. Then game over,
 * completion or a broken flag calls onFinished and removes the actor from its stage. draw() moves
 * its own clock only while the game is not paused, so the animation freezes during a pause.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.model.GameState;
import bodydata.FrameData;

public class AnimatedBodyActor extends Actor
{
	public static interface BodyListener
	{
		public void onUpdate(Body body);
		
		public void onFinished(Body body);
		
		public boolean isActive();
	}
	
	private Body body;
	private float width, height;
	
	private float stateTime;
	
	private Animation animation;
	
	private BodyListener listener;
	
	public AnimatedBodyActor(Body body, String animation, BodyListener listener)
	{
		this.listener = listener;
		this.body = body;
		
		this.animation = Assets.getAnimation(animation);
		this.animation.setPlayMode(Animation.PlayMode.NORMAL);
		
		// NORMAL mode plays once, and getKeyFrame then keeps returning the last frame, so a body
		// that outlives its animation shows a still image.
		this.animation.setFrameDuration(0.08f);
		
		// The body's user data must be a FrameData or this cast throws; half-extents in world
		// units become full pixel sizes, e.g. half width 0.5 gives 10 px, so 20 px wide.
		this.width = this.toPixels(((FrameData) body.getUserData()).getHalfWidth()) * 2f;
		this.height = this.toPixels(((FrameData) body.getUserData()).getHalfHeight()) * 2f;
		
		this.stateTime = 0;
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		if (((FrameData) this.body.getUserData()).isTouched())
		{
			this.listener.onUpdate(this.body);
			
			((FrameData) this.body.getUserData()).setBroken(true);
		}
		
		if (this.listener.isActive())
		{
			((FrameData) this.body.getUserData()).setBroken(true);
		}
		
		if (GameSettings.getInstance().getGameState() == GameState.OVER || GameSettings.getInstance().getGameState() == GameState.COMPLETE
		|| ((FrameData) this.body.getUserData()).isBroken())
		{
			this.listener.onFinished(this.body);
			this.remove();
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		
		if (GameSettings.getInstance().getGameState() != GameState.PAUSED)
		{
			// Advances by the global frame delta, not act's delta, so the clock runs per drawn
			// frame whether or not act is called.
			this.stateTime += com.badlogic.gdx.Gdx.graphics.getDeltaTime();
		}
		
		// Draw current frame
		TextureRegion currentFrame = (TextureRegion) this.animation.getKeyFrame(this.stateTime);
		// Subtracting half the size puts the frame's centre on the body's position in pixels.
		batch.draw(currentFrame, this.toPixels(this.body.getPosition().x) - this.width / 2f, this.toPixels(this.body.getPosition().y) - this.height / 2f, this.width, this.height);
	}
	
	/**
	 * Fixed scale of 20 pixels per world unit, shared by size and position so they stay
	 * consistent.
	 */
	protected float toPixels(float f)
	{
		return f * 20f;
	}
}

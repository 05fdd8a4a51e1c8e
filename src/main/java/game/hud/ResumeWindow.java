/*
 * Builds a full-height results window from a ResumeData source and slides it sideways with tween
 * timelines. Construction lays out a header (title, stored balance, icons, close button), a
 * scrolling list of scores and coin breakdown, and a footer. It also adds the round's total coins
 * to GameSettings. toggle() flips a hidden flag and runs either the slide-in or the slide-out
 * sequence. The busy flag blocks toggles while a sequence runs, and only the end of the slide-out
 * calls data.onResumed().
 */
package game.hud;

import app.assets.GameSettings;
import app.assets.SoundManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import tween.WindowAccessor;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

public class ResumeWindow extends Window
{
	public static interface TransitionListener
	{
		public void onHidden();
		
		public void onShown();
	}
	
	public static interface ResumeData
	{
		public void onResumed();
		
		public int getTotalCoins();
		
		public int getExtraCoins();
		
		public int[] getScores();
	}
	
	/**
	 * Static, so one table is shared by all instances and each new window replaces it.
	 */
	private static Table content;
	
	private Skin skin;
	
	private TweenManager actions;
	
	private ResumeData data;
	
	/**
	 * True from a timeline's BEGIN to its COMPLETE callback; toggle() ignores calls while it is
	 * set.
	 */
	private boolean busy = false;
	/**
	 * Starts false, so the first toggle sets it true and runs the slide-in.
	 */
	private boolean hidden = false;
	
	public ResumeWindow(String title, Skin skin, TweenManager actions, ResumeData data)
	{
		super(title, skin);
		
		this.setName("resume_game");
		
		this.skin = skin;
		this.actions = actions;
		this.data = data;
		
		this.initialize();
	}
	
	private void initialize()
	{
		// A 1x1 half-transparent cyan pixmap becomes the background texture; the pixmap is freed
		// once uploaded, the texture is not.
		Pixmap pixmap = new Pixmap(1, 1, Format.RGBA8888);
		pixmap.setColor(0f, 1f, 1f, 0.5f);
		pixmap.fillRectangle(0, 0, 1, 1);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		
		this.setBackground(new Image(texture).getDrawable());
		
		// The Tween.to calls below animate this window through the accessor registered here for
		// Window.
		Tween.registerAccessor(Window.class, new WindowAccessor());
		
		content = new Table(this.skin);
		
		Table list = new Table(this.skin);
		
		this.setWidth(720f);
		this.setHeight(1280f);
		this.setKeepWithinStage(false);
		// x = 360 - 2*720 = -1080 and y = 1280 - 1280 = 0, so the window starts off-screen to the
		// left. The slide-in moves +1440 then -360 to land at x = 0, and the slide-out moves +360
		// then -1440 back to -1080.
		this.setPosition(360f - 2 * this.getWidth(), 1280f - this.getHeight());
		
		content.setPosition(this.getX(), this.getY());
		content.setSize(640f, 1280f);
		
		this.center();
		
		this.setTouchable(Touchable.childrenOnly);
		
		list.setTransform(true);

		content.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// Returning false leaves the touch unclaimed, so no touchUp or click follows on
				// this table.
				return false;
			}
		});
		
		ScrollPane listContainer = new ScrollPane(list, this.skin);
		
		list.pad(5f).defaults().expandY().space(5f);
		
		Label text = new Label("Home - Visitors", this.getSkin(), "smallFont");
		text.getStyle().fontColor = Color.valueOf("ffffff");
		
		list.add(text).colspan(3);
		list.row();
		
		// Scores are read as index 0 for home and 1 for visitors, e.g. 3 and 12 print as "03 -
		// 12".
		list.add(new Label(String.format("%02d - %02d", this.data.getScores()[0], this.data.getScores()[1]), this.getSkin(), "smallFont")).colspan(3);
		list.row();
		
		list.add(new Image(skin.getDrawable("coin"))).size(24, 24).expand();
		list.add(new Label("Coins", this.getSkin(), "smallFont"));
		// Base coins are the total minus the extra, e.g. total 15 with 4 extra prints "11".
		list.add(new Label(String.format("%02d", this.data.getTotalCoins() - this.data.getExtraCoins()), this.getSkin(), "smallFont"));
		
		list.row();
		
		list.add(new Image(skin.getDrawable("surprise_coin"))).size(24, 24).expand();
		list.add(new Label("Extra coins", this.getSkin(), "smallFont"));
		list.add(new Label(String.format("%02d", this.data.getExtraCoins()), this.getSkin(), "smallFont"));
		
		list.row();
		
		list.add(new Label("", this.getSkin(), "smallFont"));
		list.add(new Label("Total coins", this.getSkin(), "smallFont"));
		list.add(new Label(String.format("%02d", this.data.getTotalCoins()), this.getSkin(), "smallFont"));
		
		list.row();
		
		list.setPosition(360f, 640f);
		
		content.row();
		
		Table header = new Table();
		header.setBackground(skin.getDrawable("common_window_header"));
		
		Label title = new Label("Resume", skin, "smallFont");
		title.setColor(Color.valueOf("FFFFFF"));
		title.setAlignment(Align.center, Align.center);
		header.add(title).size(42f * 6, title.getHeight()).align(Align.center);
		
		Label balance = new Label(String.format("%05d", GameSettings.getInstance().getMaxCoinsWon()), skin, "smallFont");
		balance.setAlignment(Align.left, Align.center);
		header.add(balance).size(24f * 6, balance.getHeight()).align(Align.left);

		Image money = new Image(skin, "money");
		money.setWidth(24);
		money.setHeight(24);
		money.setAlign(Align.left);
		header.add(money).size(24f, 24f).align(Align.right).padRight(24f);
		
		Image close = new Image(skin, "close");
		close.setWidth(24);
		close.setHeight(24);
		close.setAlign(Align.left);
		close.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// toggle() always returns false, so the close image never claims the touch.
				return ResumeWindow.this.toggle();
			}
		});
		header.add(close).size(24f, 24f).align(Align.right).padRight(15f);
		
		content.add(header).size(540f, balance.getHeight() * 1.5f).colspan(4);
		
		content.row();
		
		Table container = new Table();
		container.setBackground(skin.getDrawable("common_window"));
		container.add(listContainer).size(467.99997f, 467.99997f);
		
		content.add(container).colspan(4).size(540f, 540f);
		
		content.row();
		
		int wonCoins = this.data.getTotalCoins();
		
		Table footer = new Table();
		footer.setBackground(skin.getDrawable("common_window_footer"));
		
		ScoreLabel label = new ScoreLabel("Coins won:", this.getSkin(), "smallFont");
		label.setTarget(wonCoins);
		label.setAlignment(Align.left, Align.center);
		footer.add(label).size(467.99997f, label.getHeight() * 1.5f);
		
		content.add(footer).size(540f, label.getHeight() * 1.5f).colspan(4);
		
		this.setVisible(true);
		
		this.setFillParent(false);
		
		// Coins are credited when the window is built, not when it closes; building another window
		// credits them again.
		GameSettings.getInstance().addCoinsWon(wonCoins);
		
		this.add(content);
	}
	
	/**
	 * BEGIN maps to onShown and COMPLETE to onHidden; every other event type is ignored.
	 */
	private static TweenCallback wrapTransition(final TransitionListener listener)
	{
		return new TweenCallback()
		{
			@Override
			public void onEvent(int type, BaseTween<?> action)
			{
				// BEGIN and COMPLETE mark the start and the end of the transition
				switch (type)
				{
					case TweenCallback.BEGIN:
					{
						listener.onShown();
						
						break;
					}
					case TweenCallback.COMPLETE:
					{
						listener.onHidden();
						
						break;
					}
				}
			}
		};
	}
	
	private void animateResume()
	{
		// killAll stops every tween on this shared manager, including any running for other
		// objects.
		this.actions.killAll();
		
		Timeline anim = Timeline.createSequence();
		
		BaseTween<?> t = anim.push(Tween.to(this, WindowAccessor.POSITION_XY, 0.5f).targetRelative(360f, 0f).ease(Quad.INOUT)).push(Tween.to(this, WindowAccessor.POSITION_XY, 1f).targetRelative(-1440f, 0f).ease(Quad.INOUT));
		
		t.setCallback(wrapTransition(new TransitionListener()
		{
			@Override
			public void onShown()
			{
				ResumeWindow.this.busy = true;
			}
			
			@Override
			public void onHidden()
			{
				ResumeWindow.this.busy = false;
				
				// The resume notice comes only after the slide-out has fully finished and busy is
				// cleared.
				ResumeWindow.this.data.onResumed();
			}
		}));
		// 9 is BEGIN (1) plus COMPLETE (8), the two events wrapTransition handles.
		t.setCallbackTriggers(9);
		
		t.start(this.actions);
	}
	
	private void animateShow()
	{
		// Same as in animateResume: a new slide replaces any sequence still running on the
		// manager.
		this.actions.killAll();
		
		Timeline anim = Timeline.createSequence();
		
		BaseTween<?> t = anim.push(Tween.to(this, WindowAccessor.POSITION_XY, 1f).targetRelative(1440f, 0f).ease(Quad.INOUT)).push(Tween.to(this, WindowAccessor.POSITION_XY, 0.5f).targetRelative(-360f, 0f).ease(Quad.INOUT));
		
		t.setCallback(wrapTransition(new TransitionListener()
		{
			@Override
			public void onShown()
			{
				ResumeWindow.this.busy = true;
			}
			
			@Override
			public void onHidden()
			{
				ResumeWindow.this.busy = false;
			}
		}));
		t.setCallbackTriggers(9);
		
		t.start(this.actions);
	}
	
	// Show/hide the window
	public boolean toggle()
	{
		if (this.busy)
		{
			// A toggle during a slide is dropped without sound or state change, so hidden stays in
			// step with the last sequence started.
			return false;
		}
		
		SoundManager.getInstance().playSound(SoundManager.getInstance().getSwish());
		
		// The assignment flips the flag and tests its new value: true runs the slide-in, false the
		// slide-out.
		if (this.hidden ^= true)
		{
			this.animateShow();
		}
		else
		{
			this.animateResume();
		}
		
		return false;
	}
}

/*
 * Runs the pre-match window. Each booster button adds its PowerUp to the selection list or removes
 * it. begin() starts a five-second clock, which act() counts down. When the clock runs out, the
 * window removes itself, spends one unlock for each selected booster, and gives the listener the
 * match time and surprise counts worked out from the selection and the owned shop items.
 */
package game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import aurelienribon.tweenengine.TweenManager;
import app.assets.GameSettings;
import game.model.PowerUp;
import game.model.ShopItem;

/**
 * Shown before a match, once begin() is called: a BoosterButton for each PowerUp, then a few
 * seconds of countdown. At the end the window goes, each selected booster is used up, and the
 * listener gets the match time and the surprise counts that the boosters and owned items give.
 */
public class Countdown extends Window {
	public interface Listener {
		void onFinished(float matchTime, int surpriseTimeCount, int surpriseCoinCount);
	}

	private static final int MATCH_TIME = 60;
	private static final int SURPRISE_TIMES = 6;
	private static final int SURPRISE_COINS = 4;
	private static final float SECONDS = 5f;

	private final Listener listener;
	private final Label message;
	private final Label clock;
	private final Array<PowerUp> selected = new Array<PowerUp>();
	/**
	 * A negative value means the clock is not running. Until begin() sets it, act() does only the
	 * normal actor work.
	 */
	private float timeLeft = -1f;

	public Countdown(String title, Skin skin, TweenManager tweens, Listener listener) {
		super(title, skin);
		this.listener = listener;
		setMovable(false);
		setVisible(false);
		message = new Label("Pick your boosters", skin);
		message.setWrap(true);
		message.setAlignment(Align.center);
		clock = new Label("", skin);
		for (PowerUp booster : PowerUp.values()) {
			add(new BoosterButton(booster, tweens, new BoosterButton.BoosterListener() {
				@Override
				public void onUse(String productId) {
					message.setText(booster.getDescription());
				}

				@Override
				public void onSelect(String productId, int index) {
					// The button's index selects the PowerUp by its position in values().
					// Selecting the same booster twice adds it twice, and deselecting removes one
					// copy.
					selected.add(PowerUp.values()[index]);
				}

				@Override
				public void onDeselect(String productId, int index) {
					selected.removeValue(PowerUp.values()[index], true);
				}
			})).pad(10f);
		}
		row();
		add(message).colspan(PowerUp.values().length).width(400f).pad(10f);
		row();
		add(clock).colspan(PowerUp.values().length).pad(10f);
		pack();
		// Centres the window on a 720 x 1280 stage.
		setPosition(360f - getWidth() / 2f, 640f - getHeight() / 2f);
	}

	public void begin() {
		timeLeft = SECONDS;
		setVisible(true);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (timeLeft < 0) {
			return;
		}
		timeLeft -= delta;
		// Shows whole seconds rounded up, so 4.2 seconds left reads as 5 and the final moment
		// reads as 0.
		clock.setText(String.valueOf((int) Math.ceil(Math.max(timeLeft, 0))));
		if (timeLeft <= 0) {
			// Reset before finish() is called, so the end of the countdown runs only once.
			timeLeft = -1f;
			finish();
		}
	}

	private void finish() {
		remove();
		int matchTime = MATCH_TIME;
		int surpriseTimes = SURPRISE_TIMES;
		int surpriseCoins = SURPRISE_COINS;
		// Each entry in the list costs one unlock, duplicates included.
		for (PowerUp booster : selected) {
			GameSettings.getInstance().decrementUnlock(booster.getProductId());
		}
		// each adds what its description says; a percentage is of the base, rounded up
		if (selected.contains(PowerUp.ITEM_0, true)) {
			surpriseTimes += percentOf(SURPRISE_TIMES, 10);
		}
		if (selected.contains(PowerUp.ITEM_1, true)) {
			surpriseCoins += percentOf(SURPRISE_COINS, 10);
		}
		if (selected.contains(PowerUp.ITEM_2, true)) {
			matchTime += 5;
		}
		if (isOwned(ShopItem.ITEM_9)) {
			surpriseTimes += percentOf(SURPRISE_TIMES, 20);
		}
		if (isOwned(ShopItem.ITEM_10)) {
			surpriseCoins += percentOf(SURPRISE_COINS, 20);
		}
		if (isOwned(ShopItem.ITEM_25)) {
			matchTime += percentOf(MATCH_TIME, 10);
		}
		if (isOwned(ShopItem.ITEM_26)) {
			matchTime += percentOf(MATCH_TIME, 15);
		}
		listener.onFinished(matchTime, surpriseTimes, surpriseCoins);
	}

	private static boolean isOwned(ShopItem item) {
		return GameSettings.getInstance().isUnlocked(item.getToken());
	}

	private static int percentOf(int base, int percent) {
		// Adding 99 before dividing makes any fraction round up. For example, 10% of 6 is (60 +
		// 99) / 100 = 1, and 15% of 60 is 9.
		return (base * percent + 99) / 100;
	}
}

/*
 * Builds the shop window when it is shown. show() fills it with a balance label, a close button, a
 * scrolling grid of cards and a message line. The cards report back through onMessage and
 * onCoinsSpent.
 */
package overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import aurelienribon.tweenengine.TweenManager;
import app.assets.GameSettings;
import game.model.ShopItem;
import ui.overlay.ItemCard;

/**
 * The shop: a popup with an ItemCard for each ShopItem, the coin balance and the last message. One
 * is shown at a time; it stays hidden until show() and goes when closed.
 */
public class InfoPopup extends Window implements ItemCard.ItemCardListener {
	/**
	 * Static, so all popups share it. isShown reports true from the moment any popup is shown
	 * until one is closed.
	 */
	private static boolean shown;

	private final TweenManager effects;
	private Label balance;
	private Label message;

	public InfoPopup(String title, Skin skin, TweenManager effects) {
		super(title, skin);
		this.effects = effects;
		setVisible(false);
		setModal(true);
		setMovable(false);
	}

	public boolean isShown() {
		return shown;
	}

	public void show() {
		shown = true;
		balance = new Label("", getSkin());
		onCoinsSpent(0);
		// The message label is only created here, so onMessage must not be called before show()
		// has run.
		message = new Label("Tap an item to read it, tap twice to use or buy it.", getSkin());
		message.setWrap(true);
		Table cards = new Table();
		for (ShopItem item : ShopItem.values()) {
			cards.add(new ItemCard(item, effects, this)).pad(6f);
			// Ends a row after every fifth item (ordinals 4, 9, 14 and so on), giving five cards
			// per row.
			if (item.ordinal() % 5 == 4) {
				cards.row();
			}
		}
		TextButton close = new TextButton("Close", getSkin());
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				shown = false;
				remove();
			}
		});
		add(balance).left().expandX();
		add(close).right().size(120f, 48f);
		row();
		add(new ScrollPane(cards, getSkin())).colspan(2).size(620f, 720f).padTop(10f);
		row();
		add(message).colspan(2).width(620f).padTop(10f);
		setSize(660f, 1000f);
		// A 660 x 1000 window placed at 30, 140 leaves equal margins on a 720 x 1280 stage.
		setPosition(30f, 140f);
		setVisible(true);
	}

	@Override
	public void onMessage(String message) {
		this.message.setText(message);
	}

	@Override
	public void onCoinsSpent(int coins) {
		// The label always shows the total stored in GameSettings, not the amount that was passed
		// in.
		balance.setText("Coins: " + GameSettings.getInstance().getMaxCoinsWon());
	}
}

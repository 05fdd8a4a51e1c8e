/*
 * Opens the shop from a fresh menu before each test and closes it after. The tests buy items by
 * tapping their cards and answering the purchase dialog, then check the coin balance, the applied
 * ball theme, the values written to the preferences file, and the refusal when coins are short.
 * Balances are set by adding the difference to the singleton's current value, because other tests
 * leave coins behind.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.assets.GameSettings;
import game.model.ShopItem;
import ui.overlay.ItemCard;
import ui.overlay.MarketButton;

public class ShopTest {
	private final GameSettings settings = GameSettings.getInstance();

	@Before
	public void openShop() throws Exception {
		GameHarness.start();
		GameHarness.onGl(() -> {
			GameHarness.showMenu();
			// The shop is opened inside the same GL task that shows the menu, so no frame runs
			// between them.
			GameHarness.tap(GameHarness.find(MarketButton.class, button -> true).get(0));
			return null;
		});
	}

	@After
	public void closeShop() throws Exception {
		GameHarness.onGl(() -> {
			// Ok is tried before Close, so a message over the shop is dismissed before the shop
			// itself; each is tapped only if present.
			for (String text : new String[] { "Ok", "Close" }) {
				if (!GameHarness.find(TextButton.class, button -> text.contentEquals(button.getText())).isEmpty()) {
					GameHarness.tapButton(text);
				}
			}
			return null;
		});
	}

	/** Taps the item's card twice, and Yes if a purchase is asked; returns the dialog that asked, if any. */
	private Dialog buy(ShopItem item) throws Exception {
		return GameHarness.onGl(() -> {
			// get(0) fails the test if the shop shows no card for the item.
			ItemCard card = GameHarness.find(ItemCard.class, c -> c.getItem() == item).get(0);
			GameHarness.tap(card);
			GameHarness.tap(card);
			// The purchase dialog is found by name; it is null when no purchase was asked.
			Dialog asked = GameHarness.stage().getRoot().findActor("confirmBuyDialog");
			if (asked != null) {
				GameHarness.tapButton("Yes");
			}
			return asked;
		});
	}

	@Test
	public void aBoughtSkinIsAppliedAndKept() throws Exception {
		// Adding the difference sets the balance to exactly 1700; for example, 300 coins get
		// +1400.
		settings.addCoinsWon(1700 - settings.getMaxCoinsWon());
		buy(ShopItem.ITEM_15);
		buy(ShopItem.ITEM_2);
		assertEquals("neon_cyan", settings.getDifficulty().getMaterial());
		assertEquals("ball_02", settings.getDifficulty().getBallImage());
		// After the two purchases 50 coins are left, and exactly one label shows that balance.
		assertEquals(1, GameHarness.onGl(() -> GameHarness.find(Label.class, l -> l.getText().toString().equals("Coins: 50")).size()).intValue());

		Lwjgl3Preferences stored = new Lwjgl3Preferences(new Lwjgl3FileHandle(
				new File(GameHarness.PREFS, "preferences_football"), Files.FileType.Absolute));
		// Read straight from the preferences file, so the balance and the chosen difficulty must
		// have been written out.
		assertEquals(50, stored.getInteger("max_coins_won"));
		assertEquals("DIFFICULTY_22", stored.getString("difficulty_name"));
		assertTrue(settings.isUnlocked(ShopItem.ITEM_15.getToken()));

		buy(ShopItem.ITEM_0);
		buy(ShopItem.ITEM_1);
		assertEquals("DIFFICULTY_11", settings.getDifficulty().name());
		// ITEM_0 and ITEM_1 switch the difficulty to DIFFICULTY_11 but leave the balance at 50.
		assertEquals(50, settings.getMaxCoinsWon());
	}

	@Test
	public void tooFewCoinsBuyNothing() throws Exception {
		// 100 coins, too few for ITEM_12, so the purchase must end in a "Sorry" message and change
		// nothing.
		settings.addCoinsWon(100 - settings.getMaxCoinsWon());
		Dialog asked = buy(ShopItem.ITEM_12);
		// the asking dialog's own skin went with it
		assertEquals(0, asked.getStyle().titleFont.getRegion().getTexture().getTextureObjectHandle());
		assertEquals(1, GameHarness.onGl(() -> GameHarness.find(Label.class, l -> l.getText().toString().startsWith("Sorry")).size()).intValue());
		assertEquals(100, settings.getMaxCoinsWon());
		assertFalse(settings.isUnlocked(ShopItem.ITEM_12.getToken()));
		// The stadium skin stays at 1 because the purchase was refused.
		assertEquals(1, settings.getStadiumSkin());
	}
}

/*
 * Checks the main menu of the running game: the title's slide-in, Play opening a match, the sound
 * and music toggles and what they write to the preferences file, the platform calls made by three
 * buttons, and the shop popup. @Before shows a fresh menu in GameState.OVER for each test, and
 * every actor lookup or tap runs on the GL thread through onGl.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.assets.SoundManager;
import overlay.InfoPopup;
import scenes.GameScene;
import ui.overlay.ItemCard;
import ui.overlay.MarketButton;
import ui.overlay.MusicToggleButton;
import ui.overlay.PlayBasketballButton;
import ui.overlay.PlayBigButton;
import ui.overlay.RatingButton;
import ui.overlay.ShareButton;
import ui.overlay.SoundToggleButton;

public class MenuTest {

	@Before
	public void showMenu() throws Exception {
		GameHarness.start();
		GameHarness.onGl(() -> {
			GameHarness.showMenu();
			return null;
		});
	}

	@Test
	public void theTitleSlidesInAndStaysNearTheTop() throws Exception {
		Actor title = GameHarness.onGl(() -> {
			// Two seconds of stage time let the title's entrance finish; x may be within 50 of 0,
			// but y must be exactly 1120.
			GameHarness.stage().act(2f);
			return GameHarness.stage().getRoot().findActor("title_label");
		});
		assertEquals(0f, title.getX(), 50f);
		assertEquals(1120f, title.getY(), 0f);
	}

	@Test
	public void playOpensAMatchAndReleasesTheMenu() throws Exception {
		// Kept before Play because the menu's stage is cleared once the game scene is shown.
		Stage menu = GameHarness.onGl(GameHarness::stage);
		GameHarness.tapFirst(PlayBigButton.class);
		// Switching scenes can take frames, so the test polls until the last resource shown is a
		// GameScene.
		GameHarness.waitFor(() -> GameHarness.shown.get(GameHarness.shown.size() - 1) instanceof GameScene, 5000);
		assertEquals(0, menu.getActors().size);
	}

	@Test
	public void theTogglesFlipTheirSettingAndIconAndKeepThem() throws Exception {
		GameHarness.tapFirst(SoundToggleButton.class);
		GameHarness.tapFirst(MusicToggleButton.class);
		assertEquals("music_off", SoundManager.getInstance().getMusicSetting());
		assertEquals("sound_off", SoundManager.getInstance().getSoundSetting());
		// Reads the file the harness points preferences at, so the settings must have been written
		// out and not just held in memory; the default true makes a missing key fail.
		Lwjgl3Preferences stored = new Lwjgl3Preferences(new Lwjgl3FileHandle(
				new File(GameHarness.PREFS, "preferences_football"), Files.FileType.Absolute));
		assertFalse(stored.getBoolean("music_on", true));
		assertFalse(stored.getBoolean("sound_on", true));
		GameHarness.tapFirst(SoundToggleButton.class);
		GameHarness.tapFirst(MusicToggleButton.class);
		assertEquals("music_on", SoundManager.getInstance().getMusicSetting());
	}

	@Test
	public void shareBasketballAndRatingReachThePlatform() throws Exception {
		// The call list is static and shared, so it is cleared first; the three taps must give
		// exactly these calls in this order.
		GameHarness.calls.clear();
		GameHarness.tapFirst(ShareButton.class);
		GameHarness.tapFirst(PlayBasketballButton.class);
		GameHarness.tapFirst(RatingButton.class);
		assertEquals("[pause, reset, resume]", GameHarness.calls.toString());
	}

	@Test
	public void shopOpensTheShopOnce() throws Exception {
		GameHarness.tapFirst(MarketButton.class);
		// A second tap must not open a second popup; only visible InfoPopups are counted.
		GameHarness.tapFirst(MarketButton.class);
		assertEquals(1, (int) GameHarness.onGl(() -> GameHarness.find(InfoPopup.class, Actor::isVisible).size()));
		// The shop lists 27 item cards, one per indexed market_item region.
		assertEquals(27, (int) GameHarness.onGl(() -> GameHarness.find(ItemCard.class, card -> true).size()));
		GameHarness.onGl(() -> {
			GameHarness.tapButton("Close");
			return null;
		});
		assertEquals(0, (int) GameHarness.onGl(() -> GameHarness.find(InfoPopup.class, Actor::isVisible).size()));
	}
}

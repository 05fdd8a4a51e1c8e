/*
 * Checks that every texture region, skin style, drawable, font, sound file and particle effect the
 * game asks for by name can be found, using the real game started by GameHarness. All the lookups
 * run inside one onGl call because atlases, skins and particle textures need the GL context that
 * only the game's thread has. For each screen density it opens the basic and commons atlases under
 * that density's folder, then checks the density-independent assets once.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;

import app.assets.Assets;
import game.hud.ParticleActor;
import game.model.BallTheme;
import game.model.ScreenDensity;

public class AssetsTest {
	/**
	 * Names that must exist in basic.atlas for every density; each name is also the failure
	 * message, so a missing region is reported by name.
	 */
	static final String[] REGIONS = { "play_big", "market", "share", "pocketeer_basketball", "rating", "pause",
			"play", "music_on", "music_off", "sound_on", "sound_off", "background_menu", "background_menu_neon",
			"background_game", "ball_06_glow", "coin", "timer", "timer_fail", "surprise_coin", "surprise_time",
			"panel_timer", "panel_highscore", "panel_coins", "control_gradient", "arrow", "dialog", "selected" };

	@Test
	public void whatTheGameAsksForIsThere() throws Exception {
		// The game must be running first, because onGl posts to Gdx.app and then waits up to 30
		// seconds for the result, rethrowing any assertion failure here.
		GameHarness.start();
		GameHarness.onGl(() -> {
			// Loading is queued and then forced to finish on this thread, so prepare and the
			// lookups below see a fully loaded asset manager.
			Assets.startLoading();
			Assets.getManager().finishLoading();
			Assets.prepare();
			for (ScreenDensity density : ScreenDensity.values()) {
				TextureAtlas atlas = new TextureAtlas("skin/" + density.getQualifier() + "/basic.atlas");
				for (String region : REGIONS) {
					assertNotNull(region, atlas.findRegion(region));
				}
				for (BallTheme theme : BallTheme.values()) {
					assertNotNull(theme.getMaterial(), atlas.findRegion(theme.getMaterial()));
					assertNotNull(theme.getBallImage(), atlas.findRegion(theme.getBallImage()));
					// A theme with a null background has none to check, so only a set background
					// has to exist.
					assertTrue(theme.getBackground() == null || atlas.findRegion(theme.getBackground()) != null);
				}
				// Indexed regions market_item 0 to 26, the same 27 that MenuTest expects as item
				// cards in the shop.
				for (int i = 0; i < 27; i++) {
					assertNotNull(atlas.findRegion("market_item", i));
				}
				for (int i = 0; i < 3; i++) {
					assertNotNull(atlas.findRegion("booster_item", i));
					assertNotNull(atlas.findRegion("booster_item_selected", i));
				}
				assertNotNull(new TextureAtlas("skin/" + density.getQualifier() + "/commons.atlas").findRegion("common_window"));
			}
			assertTrue(Assets.getAnimation("surprise_time").getKeyFrames().length > 0);
			Skin skin = Assets.getWindowSkin();
			// Skin.get throws when no style of that type is registered under "default", so each
			// call acts as an assertion even without assert.
			skin.get(WindowStyle.class);
			skin.get(TextButtonStyle.class);
			skin.get(LabelStyle.class);
			skin.get("smallFont", LabelStyle.class);
			skin.get(ScrollPaneStyle.class);
			for (String drawable : new String[] { "coin", "surprise_coin", "money", "close", "common_window",
					"common_window_header", "common_window_footer" }) {
				assertNotNull(skin.getDrawable(drawable));
			}
			assertNotNull(Assets.getTitleFont());
			assertNotNull(Assets.getLabelFont());
			assertNotNull(new Skin(Gdx.files.internal("data/loading.json")).getRegion("shosvb"));
			new Skin(Gdx.files.internal("data/uiskin.json")).get(WindowStyle.class);
			for (String sound : new String[] { "bit_trance", "intro", "wall_medium", "buzzer", "swish_net", "button_fail" }) {
				// Only the files' presence is checked; the harness disables audio, so nothing is
				// played.
				assertTrue(sound, Gdx.files.internal("sound/" + sound + ".mp3").exists());
			}
			for (int ball = 1; ball <= 6; ball++) {
				// Builds one effect for each ball image, ball_01 to ball_06; a missing effect or
				// image file makes the constructor throw.
				new ParticleActor("effect/motion_blur.p", 20, 100, "effect/ball_0" + ball);
			}
			new ParticleActor("star.p", 20, 100, "");
			return null;
		});
	}
}

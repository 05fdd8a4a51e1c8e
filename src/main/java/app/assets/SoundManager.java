/*
 * Loads the game's music and sound effects into static fields and plays them according to the
 * music_on and sound_on flags in preferences_football. Both flags default to on and are read again
 * on every play call. load must run before the play, pause and stop methods, because they use the
 * fields it fills.
 */
package app.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SoundManager {
	private static Music trance;
	private static Music wall;
	private static Music intro;
	private static Sound buzzer;
	private static Sound swish;
	private static Sound buttonFail;

	private static SoundManager instance = new SoundManager();

	private SoundManager() {

	}

	/**
	 * Any clip that was never loaded is skipped, so this can run before load.
	 */
	public static void disposeAll() {
		if (trance != null) {
			trance.dispose();
		}
		if (wall != null) {
			wall.dispose();
		}
		if (intro != null) {
			intro.dispose();
		}
		if (buzzer != null) {
			buzzer.dispose();
		}
		if (swish != null) {
			swish.dispose();
		}
		if (buttonFail != null) {
			buttonFail.dispose();
		}
	}

	public static Sound getButtonFail() {
		return buttonFail;
	}

	public static Sound getBuzzer() {
		return buzzer;
	}

	public static SoundManager getInstance() {
		return instance;
	}

	private Preferences getPreferences() {
		return Gdx.app.getPreferences("preferences_football");
	}

	private void savePreference(String key, boolean value) {
		Preferences pref = getPreferences();

		pref.putBoolean(key, value);
		pref.flush();
	}

	public Sound loadSound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal(name));
	}

	public Sound getSwish() {
		return swish;
	}

	public Music getIntro() {
		return intro;
	}

	public Music getTrance() {
		return trance;
	}

	/**
	 * Returns a key string that names the state rather than the boolean itself.
	 */
	public String getMusicSetting() {
		boolean musicOn = getPreferences().getBoolean("music_on", true);
		if (!musicOn) {
			return "music_off";
		}
		return "music_on";
	}

	public String getSoundSetting() {
		boolean soundOn = getPreferences().getBoolean("sound_on", true);

		if (!soundOn) {
			return "sound_off";
		}
		return "sound_on";
	}

	/**
	 * trance has to exist before playIntro, because playIntro stops it first. The intro then
	 * starts at once if music is on.
	 */
	public void load() {
		trance = Gdx.audio.newMusic(Gdx.files.internal("sound/bit_trance.mp3"));
		trance.setLooping(true);
		intro = Gdx.audio.newMusic(Gdx.files.internal("sound/intro.mp3"));
		intro.setLooping(true);
		wall = Gdx.audio.newMusic(Gdx.files.internal("sound/wall_medium.mp3"));
		wall.setLooping(false);
		playIntro();

		buzzer = loadSound("sound/buzzer.mp3");
		swish = loadSound("sound/swish_net.mp3");
		buttonFail = loadSound("sound/button_fail.mp3");
	}

	public void pauseMusic() {
		trance.pause();
		intro.pause();
	}

	public void playIntro() {
		trance.stop();
		if (getPreferences().getBoolean("music_on", true)) {
			intro.play();
		}
	}

	public void playTrance() {
		intro.stop();
		if (getPreferences().getBoolean("music_on", true)) {
			trance.play();
		}
	}

	/**
	 * The wall clip does not loop and is not restarted while it is still playing.
	 */
	public void playWall() {
		if (getPreferences().getBoolean("sound_on", true) && !wall.isPlaying()) {
			wall.play();

		}
	}

	/**
	 * The 1.5 pitch applies only to the instance this call started.
	 */
	public void playSound(Sound sound) {
		if (getPreferences().getBoolean("sound_on", true)) {
			long id = sound.play();
			sound.setPitch(id, 1.5f);
		}
	}

	public void stopMusic() {
		trance.stop();
		intro.stop();
	}

	/**
	 * Only the stored flag is flipped. Music already playing continues until a play or stop method
	 * is called.
	 */
	public void toggleMusic() {
		savePreference("music_on", !getPreferences().getBoolean("music_on", true));
	}

	public void toggleSound() {
		savePreference("sound_on", !getPreferences().getBoolean("sound_on", true));
	}

}

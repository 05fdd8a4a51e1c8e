// Stand-in for the phone's platform services behind ScreenController (sharing, rating, the other
// game, rewards), which a desktop does not have: each call is only reported in the log, and
// getReward grants nothing.
package app.desktop;

import com.badlogic.gdx.Gdx;

import app.assets.ScreenController;
import app.assets.ScreenEvent;

public class PlatformServices implements ScreenController {
	private static final String TAG = "PlatformServices";

	@Override
	public void showMessage(String string) {
		Gdx.app.log(TAG, "showMessage " + string);
	}

	@Override
	public void reset() {
		Gdx.app.log(TAG, "reset");
	}

	@Override
	public void resume() {
		Gdx.app.log(TAG, "resume");
	}

	@Override
	public void pause() {
		Gdx.app.log(TAG, "pause");
	}

	@Override
	public void handleEvent(ScreenEvent event) {
		Gdx.app.log(TAG, "handleEvent " + event);
	}

	@Override
	public int getReward(ScreenEvent screenEvent) {
		Gdx.app.log(TAG, "getReward " + screenEvent);
		return 0;
	}
}

/*
 * Declares screen-level actions: messages, reset, pause, resume, event handling and a reward per
 * event.
 */
package app.assets;

public interface ScreenController {
	public void showMessage(String string);

	public void reset();

	public void resume();

	public void pause();

	public void handleEvent(ScreenEvent event);

	public int getReward(ScreenEvent screenEvent);

}

// Stand-in for the phone's accelerometer, a device the desktop lacks: the arrow keys tilt the
// device, so the game's own code steers the ball as it would on a phone.
package app.desktop;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

public class TiltInput extends DefaultLwjgl3Input {
	/** A full tilt, in m/s^2, as a phone reports it. */
	private static final float GRAVITY = 9.8f;

	public TiltInput(Lwjgl3Window window) {
		super(window);
	}

	@Override
	public boolean isPeripheralAvailable(Peripheral peripheral) {
		return peripheral == Peripheral.Accelerometer || super.isPeripheralAvailable(peripheral);
	}

	/** Like a phone tilted to the right, the right arrow gives a negative x. */
	@Override
	public float getAccelerometerX() {
		return tilt(Input.Keys.LEFT, Input.Keys.RIGHT);
	}

	/** Like a phone tilted away from the player, the up arrow gives a negative y. */
	@Override
	public float getAccelerometerY() {
		return tilt(Input.Keys.DOWN, Input.Keys.UP);
	}

	private float tilt(int positiveKey, int negativeKey) {
		return (isKeyPressed(positiveKey) ? GRAVITY : 0f) - (isKeyPressed(negativeKey) ? GRAVITY : 0f);
	}
}

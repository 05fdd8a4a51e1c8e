/*
 * A single shared instance whose default value source is a new PerThreadRandom on each call.
 */
package platform;

import game.util.PerThreadRandom;
import game.util.ValueSource;

public final class Platform {
	public static final Platform current = new Platform();

	public ValueSource defaultValueSource() {
		return new PerThreadRandom();
	}
}

/*
 * Produces each value as the next int from the subclass's Random.
 */
package game.util;

import java.util.Random;

public abstract class RandomSource extends ValueSource {

	public abstract Random getRandom();

	@Override
	public int getValue() {
		return getRandom().nextInt();
	}
}

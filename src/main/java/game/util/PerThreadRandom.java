package game.util;

import java.util.Random;

/**
 * Every call returns whatever storage holds, cast to Random.
 */
public final class PerThreadRandom extends RandomSource {
	private final Storage storage = new Storage();

	@Override
	public Random getRandom() {
		// The cast throws ClassCastException unless storage holds a Random.
		Object obj =  storage.get();
		return (Random)obj;
	}

	public PerThreadRandom() {
	}
}

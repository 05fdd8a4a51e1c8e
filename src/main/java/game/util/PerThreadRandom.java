package game.util;

import java.util.Random;

/**
 * Every call returns the Random that storage holds for the calling thread.
 */
public final class PerThreadRandom extends RandomSource {
	private final Storage storage = new Storage();

	@Override
	public Random getRandom() {
		return storage.get();
	}

	public PerThreadRandom() {
	}
}

package game.util;

import java.util.Random;

/**
 * Holds one Random per thread, made on the thread's first read.
 */
final class Storage extends ThreadLocal<Random> {

	@Override
	protected Random initialValue() {
		return new Random();
	}
}

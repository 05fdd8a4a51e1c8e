/*
 * Checks that ValueSource's default is a PerThreadRandom whose EMPTY source gives varying ints,
 * and that PerThreadRandom keeps one Random per thread.
 */
package game.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ValueSourceTest {

	@Test
	public void emptyGivesRandomIntsFromDefault() {
		assertTrue(ValueSource.getDefault() instanceof PerThreadRandom);
		Set<Integer> values = new HashSet<>();
		for (int i = 0; i < 10; i++) {
			values.add(ValueSource.EMPTY.getValue());
		}
		// Ten draws must hold at least two different values, which a source that always returns
		// the same number cannot pass.
		assertTrue(values.size() > 1);
	}

	@Test
	public void eachThreadHasItsOwnRandom() throws InterruptedException {
		PerThreadRandom source = new PerThreadRandom();
		Random mine = source.getRandom();
		// Asking twice on one thread gives the same Random instance.
		assertSame(mine, source.getRandom());
		AtomicReference<Random> other = new AtomicReference<>();
		Thread thread = new Thread(() -> other.set(source.getRandom()));
		thread.start();
		thread.join();
		assertNotNull(other.get());
		// Another thread gets a Random of its own, not this thread's.
		assertNotSame(mine, other.get());
	}
}

/*
 * Checks the sequence helpers. map runs lazily: nothing is computed until the sequence is walked,
 * and the transform runs again on each pass. A sequence made from an iterator can be walked only
 * once, and constrainOnce does not wrap a sequence that is already one-shot. toList gives a
 * read-only list, toMutableList an editable one, and toCollection appends into the list passed in
 * and returns it.
 */
package sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import kotlin.sequences.Sequence;

public class SequencesTest {
	/**
	 * JUnit makes a new instance for each test, so this transform counter starts at zero in every
	 * test.
	 */
	private final AtomicInteger calls = new AtomicInteger();

	private Sequence<Integer> doubled(Sequence<Integer> source) {
		return SequenceOperationsKt.map(source, x -> {
			calls.incrementAndGet();
			return x * 2;
		});
	}

	@Test
	public void mapOverAsSequenceIsLazy() {
		Sequence<Integer> mapped = doubled(SequenceBuildersKt.asSequence(List.of(1, 2, 3).iterator()));
		// Nothing has been mapped before toList walks the sequence; after it, each of the three
		// items has been mapped once.
		assertEquals(0, calls.get());
		assertEquals(List.of(2, 4, 6), SequenceOperationsKt.toList(mapped));
		assertEquals(3, calls.get());
	}

	@Test
	public void asSequenceRefusesSecondPass() {
		Sequence<Integer> sequence = SequenceBuildersKt.asSequence(List.of(1).iterator());
		SequenceOperationsKt.toList(sequence);
		// The iterator was used up by the first pass, so a second toList throws
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> SequenceOperationsKt.toList(sequence));
	}

	@Test
	public void constrainOnceKeepsOneShotSequence() {
		Sequence<Integer> once = SequenceBuildersKt.constrainOnce(() -> List.of(1).iterator());
		// The sequence is already one-shot, so constrainOnce hands back the same object.
		assertSame(once, SequenceBuildersKt.constrainOnce(once));
	}

	@Test
	public void mapTransformsAgainOnEachPass() {
		// The lambda makes a fresh iterator on each pass, so two passes over two items run the
		// transform four times.
		Sequence<Integer> mapped = doubled(() -> List.of(1, 2).iterator());
		SequenceOperationsKt.toList(mapped);
		assertEquals(List.of(2, 4), SequenceOperationsKt.toList(mapped));
		assertEquals(4, calls.get());
	}

	@Test
	public void mapRejectsNullTransform() {
		assertThrows(NullPointerException.class, () -> SequenceOperationsKt.map(() -> List.of().iterator(), null));
	}

	@Test
	public void toListIsReadOnlyAndToMutableListIsNot() {
		// Lists of zero, one and two items are each checked, so every size must give a read-only
		// result that equals the source.
		for (List<Integer> list : List.of(List.<Integer>of(), List.of(1), List.of(1, 2))) {
			List<Integer> read = SequenceOperationsKt.toList(list::iterator);
			assertEquals(list, read);
			assertThrows(UnsupportedOperationException.class, () -> read.add(0));
			List<Integer> mutable = SequenceOperationsKt.toMutableList(list::iterator);
			mutable.add(0);
			assertEquals(list.size() + 1, mutable.size());
		}
	}

	@Test
	public void toCollectionAppendsToDestination() {
		List<Integer> destination = new ArrayList<>(List.of(0));
		// Items are appended after the 0 already in the list, and the same list object is
		// returned.
		assertSame(destination, SequenceOperationsKt.toCollection(() -> List.of(1, 2).iterator(), destination));
		assertEquals(List.of(0, 1, 2), destination);
	}
}

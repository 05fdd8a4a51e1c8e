/*
 * Lazy mapping and eager collection for sequences. map only wraps the input in a
 * TransformingSequence, so the transform runs when the result is iterated; toCollection drains one
 * iterator into the destination with add and returns that same destination. toMutableList collects
 * into a new ArrayList, and toList passes that list through ListUtils.optimizeReadOnly.
 */
package sequences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import collections.ListUtils;
import kotlin.jvm.functions.Function1;

class SequenceOperationsKt extends SequenceOperationsBase {
	
	public static <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T,? extends R> transform) {
		Intrinsics.checkNotNullParameter(sequence, "<this>");
		Intrinsics.checkNotNullParameter(transform, "transform");
		return (Sequence<R>) new TransformingSequence(sequence, transform);
	}
	
	public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> sequence, C destination) {
		Intrinsics.checkNotNullParameter(sequence, "<this>");
		Intrinsics.checkNotNullParameter(destination, "destination");
		// Asks for exactly one iterator, so a one-shot sequence can be collected once and a second
		// collection throws.
		Iterator iterator = sequence.iterator();
		while (iterator.hasNext()) {
			T element = (T) iterator.next();
			destination.add(element);
		}
		return destination;
	}	
	
	public static <T> List<T> toList(Sequence<? extends T> sequence) {
		Intrinsics.checkNotNullParameter(sequence, "<this>");
		return ListUtils.optimizeReadOnly(toMutableList(sequence));
	}
	
	public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
		Intrinsics.checkNotNullParameter(sequence, "<this>");
		return toCollection(sequence, new ArrayList());
	}
}

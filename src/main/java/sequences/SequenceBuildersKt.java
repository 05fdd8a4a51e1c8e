/*
 * Turns an iterator into a Sequence and makes sequences single-use. asSequence hands back the same
 * source iterator on each call, so wrapping it with constrainOnce makes a second iteration throw
 * instead of reading a drained iterator; constrainOnce returns an existing OneShotSequence
 * unchanged rather than wrapping it twice.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class SequenceBuildersKt extends SequenceBuildersBase {
	
   public static <T> Sequence<T> asSequence(Iterator<? extends T> source) {
	   Intrinsics.checkNotNullParameter(source, "<this>");
	   return SequenceBuildersKt.constrainOnce(new Sequence<T>() {
			
			@Override
			public Iterator<T> iterator() {
				return (Iterator<T>)source;
			}
		});
   }
	
	public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
	   Intrinsics.checkNotNullParameter(sequence, "<this>");
	   return (Sequence<T>)(!(sequence instanceof OneShotSequence) ? new OneShotSequence((Sequence<T>)sequence) : (sequence));
	}
}

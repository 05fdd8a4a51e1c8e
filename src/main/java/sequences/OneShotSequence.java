/*
 * Wraps a sequence so it can be iterated only once: iterator() atomically swaps the held reference
 * for null, so exactly one caller, even across threads, gets the inner iterator and every later
 * call throws IllegalStateException.
 */
package sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class OneShotSequence<T> implements Sequence<T> {
	
   private final AtomicReference<Sequence<T>> sequenceRef;
   
   public OneShotSequence(Sequence<? extends T> sequence) {
	   Intrinsics.checkNotNullParameter(sequence, "sequence");
	   this.sequenceRef = new AtomicReference<>((Sequence<T>) sequence);
   }
   
   public Iterator<T> iterator() {
      Sequence<T> sequence = this.sequenceRef.getAndSet(null);
      if (sequence != null) {
         return sequence.iterator();
      } else {
         throw new IllegalStateException("This sequence can be consumed only once.");
      }
   }
}

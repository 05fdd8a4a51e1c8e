/*
 * Lazy mapping view of a sequence: each iterator() call opens a fresh iterator on the source and
 * applies the transformer to one element per next call, so hasNext never invokes it and the
 * transform runs again on every new iteration. remove always throws. The static getTransformer and
 * getSequence read the private fields for the anonymous iterator.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

public final class TransformingSequence<T, R> implements Sequence<R> {
   private final Sequence<T> sequence;
   private final Function1<T, R> transformer;

	public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
		super();
		Intrinsics.checkNotNullParameter(sequence, "sequence");
		Intrinsics.checkNotNullParameter(transformer, "transformer");
		this.sequence = (Sequence<T>) sequence;
		this.transformer = (Function1<T, R>) transformer;
	}
	
	public static final Function1 getTransformer(TransformingSequence instance) {
		return instance.transformer;
	}
	
   public Iterator<R> iterator() {
	   
      return new Iterator<R>() {
         // The source iterator is fetched when the mapping iterator is created, so a one-shot
         // source throws here on a second iteration.
         private final Iterator<T> source = getSequence(TransformingSequence.this).iterator();

         public boolean hasNext() {
            return this.source.hasNext();
         }

         public R next() {
            return  (R) getTransformer(TransformingSequence.this).invoke(this.source.next());
         }

         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      };
   }
   
   public static final Sequence getSequence(TransformingSequence instance) {
	   return instance.sequence;
   }
}

package util.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

/**
 * Static utility methods pertaining to the {@link Future} interface.
 */
public final class Futures extends FuturesBase {
	/**
	 * Registers a callback that receives the result or the failure of {@code future}
	 * once its computation is complete.
	 *
	 * @param future
	 *            The future attach the callback to.
	 * @param callback
	 *            The callback to invoke when {@code future} is completed.
	 * @param executor
	 *            The executor to run {@code callback} when the future completes.
	 */
	public static <V> void addCallback(final ListenableFuture<V> future, final FutureCallback<? super V> callback,
			Executor executor) {
		// Only the callback is checked here, because it is called later on the executor and a null
		// there would surface far from this call.
		Preconditions.checkNotNull(callback);
		Runnable callbackListener = new CallbackRunnable<V>(future, callback);
		future.addListener(callbackListener, executor);
	}

	/**
	 * Returns the result of the given (successful) Future, assuming it is complete.
	 * This method throws an exception if the computation failed.
	 *
	 * @param future
	 *            the future to inspect
	 * @return the result, if the computation completed normally.
	 * @throws java.util.concurrent.ExecutionException
	 *             if the Future computation executed a call that threw an exception
	 */
	public static <V> V getDone(Future<V> future) throws ExecutionException {
		// The value is read only once isDone() reports true, so this never waits for the
		// computation.
		Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
		return Uninterruptibles.getUninterruptibly(future);
	}

	/**
	 * Listener that reports exactly one outcome of a completed future: onFailure or onSuccess,
	 * never both.
	 */
	private static final class CallbackRunnable<V> implements Runnable {

		final Future<V> future;
		final FutureCallback<? super V> callback;

		CallbackRunnable(Future<V> future, FutureCallback<? super V> callback) {
			this.future = future;
			this.callback = callback;
		}

		@Override
		public void run() {
			// A failure the future exposes directly is reported without reading the value; a null
			// result falls through to the normal read.
			if (future instanceof InternalFutureFailureAccess) {
				// Report a failure that the future exposes directly before reading its value.
				Throwable throwable = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
				if (throwable != null) {
					callback.onFailure(throwable);
					return;
				}
			}
			V value;
			try {
				// ExecutionException is unwrapped to its cause, while unchecked exceptions and
				// Errors reach onFailure as they are.
				value = getDone(future);
			} catch (ExecutionException e) {
				callback.onFailure(e.getCause());
				return;
			} catch (RuntimeException | Error e) {
				callback.onFailure(e);
				return;
			}
			callback.onSuccess(value);
		}

		@Override
		public String toString() {
			// Only the callback is shown, not the future.
			return MoreObjects.toStringHelper(this).addValue(callback).toString();
		}
	}
}

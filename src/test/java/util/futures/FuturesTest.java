/*
 * Checks the Futures helpers against Guava futures. listen records each callback outcome in the
 * shared calls list: a success as "success " plus the value, a failure as the throwable itself.
 * Each test then compares that list after completing a future, either before or after registering.
 */
package util.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

public class FuturesTest {
	/**
	 * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
	 * test.
	 */
	private final List<Object> calls = new ArrayList<>();

	/**
	 * directExecutor runs the callback on the thread that completes the future, so calls is
	 * already filled when set returns and no test has to wait.
	 */
	private void listen(ListenableFuture<String> future) {
		Futures.addCallback(future, new FutureCallback<String>() {
			@Override
			public void onSuccess(String value) {
				calls.add("success " + value);
			}

			@Override
			public void onFailure(Throwable t) {
				calls.add(t);
			}
		}, MoreExecutors.directExecutor());
	}

	@Test
	public void addCallbackReportsValueOnce() {
		SettableFuture<String> future = SettableFuture.create();
		listen(future);
		assertEquals(List.of(), calls);
		future.set("v");
		assertEquals(List.of("success v"), calls);
	}

	@Test
	public void addCallbackReportsFastPathFailure() {
		SettableFuture<String> future = SettableFuture.create();
		IOException failure = new IOException();
		// The future fails before listen, so the callback must fire during registration itself.
		future.setException(failure);
		listen(future);
		assertEquals(List.of(failure), calls);
	}

	@Test
	public void addCallbackUnwrapsExecutionException() {
		IOException failure = new IOException();
		ListenableFutureTask<String> task = ListenableFutureTask.create(() -> {
			throw failure;
		});
		task.run();
		listen(task);
		// Expects the task's own IOException, not the ExecutionException wrapper that Future.get
		// throws.
		assertEquals(List.of(failure), calls);
	}

	/**
	 * The timeout ends the test if getDone blocks on the never-completed future instead of
	 * throwing.
	 */
	@Test(timeout = 5000)
	public void getDoneRefusesUndoneFuture() {
		assertThrows(IllegalStateException.class, () -> Futures.getDone(SettableFuture.create()));
	}
}

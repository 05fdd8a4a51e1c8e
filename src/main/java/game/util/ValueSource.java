/*
 * Abstract int source. EMPTY answers each getValue call by asking the default source, which the
 * current platform supplies once when the class initializes.
 */
package game.util;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValueSource {
	public static final class Empty extends ValueSource implements Serializable {

		@Override
		public int getValue() {
			return ValueSource.getDefault().getValue();
		}

		private Empty() {
		}

		/**
		 * The marker argument is ignored; this public constructor only forwards to the private
		 * one, and the static block calls it with null.
		 */
		public Empty(DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final Empty EMPTY;

	static {
		EMPTY = new Empty(null);	
	}

	private static final ValueSource defaultSource = platform.Platform.current.defaultValueSource();
	
	public static final ValueSource getDefault() {
		return defaultSource;
	}
	
	public abstract int getValue();
}

package collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {

	/**
	 * Read-only result: the empty list, a one-element list, or a read-only view of the list itself.
	 */
	public static <T> List<T> optimizeReadOnly(List<T> list) {
		switch (list.size()) {
		case 0:
			return Collections.emptyList();
		case 1:
			return Collections.singletonList(list.get(0));
		default:
			return Collections.unmodifiableList(list);
		}
	}

	private ListUtils() {
	}
}

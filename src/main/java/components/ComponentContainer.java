/*
 * Looks up a set of instances by the interface class it is given.
 */
package components;

import java.util.Set;

public interface ComponentContainer {
  <T> Set<T> setOf(Class<T> anInterface);
}

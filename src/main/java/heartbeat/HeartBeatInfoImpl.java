/*
 * Builds a user-agent string out of library name and version pairs. getComponent declares a
 * component that needs the set of registered LibraryVersion values and builds instances through
 * create, which pairs that set with the VersionSource singleton. The registered set is combined
 * once in the constructor, while VersionSource's set is read again on every getUserAgent call, so
 * later additions there appear.
 */
package heartbeat;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class HeartBeatInfoImpl
    implements HeartBeatInfo {

  private final String libraryVersion;
  private final VersionSource versionSource;

  HeartBeatInfoImpl(Set<LibraryVersion> libraryVersions, VersionSource versionSource) {
    libraryVersion = combineLibraryVersions(libraryVersions);
    this.versionSource = versionSource;
  }

  public static Component<HeartBeatInfo> getComponent() {
    return Component
        .builder(HeartBeatInfo.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(container -> create(container))
        .build();
  }

  private static HeartBeatInfo create(ComponentContainer container) {
    return new HeartBeatInfoImpl(
        container.setOf(LibraryVersion.class), VersionSource.getInstance()
    );
  }

  /**
   * Joins name/version pairs with single spaces, no trailing one: a set of a 1 and b 2 gives "a/1
   * b/2", an empty set gives "", and order follows the set's iterator.
   */
  private static String combineLibraryVersions(Set<LibraryVersion> set) {
    StringBuilder stringBuilder;
    Iterator<LibraryVersion> iterator;
    stringBuilder = new StringBuilder();
    iterator = set.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        break;
      }

      LibraryVersion libVersion = iterator.next();
      stringBuilder.append(libVersion.getLibraryName());
      stringBuilder.append('/');
      stringBuilder.append(libVersion.getVersion());
      if (iterator.hasNext()) {
        stringBuilder.append(' ');
      }
    }

    return stringBuilder.toString();
  }

  @Override
  public String getUserAgent() {
    if (versionSource.getVersions().isEmpty()) {
      return libraryVersion;
    }

    // The empty check above avoids a trailing space when VersionSource holds nothing.
    return libraryVersion + " " + combineLibraryVersions(versionSource.getVersions());
  }
}

package heartbeat;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Library versions registered at runtime; getVersions returns a copy in registration order.
 */
public class VersionSource {

  private static final VersionSource INSTANCE = new VersionSource();

  private final Set<LibraryVersion> versions = new LinkedHashSet<>();

  VersionSource() {
  }

  public static VersionSource getInstance() {
    return INSTANCE;
  }

  public synchronized void register(LibraryVersion version) {
    versions.add(version);
  }

  public synchronized Set<LibraryVersion> getVersions() {
    return new LinkedHashSet<>(versions);
  }
}

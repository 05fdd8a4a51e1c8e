/*
 * An immutable pair of library name and version. It defines no equals of its own, so sets compare
 * instances by identity.
 */
package heartbeat;

public final class LibraryVersion {

  private final String libraryName;
  private final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  public String getLibraryName() {
    return libraryName;
  }

  public String getVersion() {
    return version;
  }
}

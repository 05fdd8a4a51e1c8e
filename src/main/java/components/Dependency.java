package components;

/**
 * A dependency on every component that provides the given interface.
 */
public final class Dependency {

  private final Class<?> anInterface;

  private Dependency(Class<?> anInterface) {
    this.anInterface = anInterface;
  }

  public static Dependency setOf(Class<?> anInterface) {
    return new Dependency(anInterface);
  }
}

/*
 * Pairs a list of dependencies with a factory function. The builder collects both, and build()
 * creates the component from them.
 */
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Provides T through a factory that the component runtime runs on a container.
 */
public final class Component<T> {

  private final List<Dependency> dependencies;
  private final Function<ComponentContainer, ? extends T> factory;

  private Component(List<Dependency> dependencies, Function<ComponentContainer, ? extends T> factory) {
    this.dependencies = Collections.unmodifiableList(dependencies);
    this.factory = factory;
  }

  /**
   * The class argument only serves to fix T.
   */
  public static <T> Builder<T> builder(Class<T> anInterface) {
    return new Builder<>();
  }

  public Function<ComponentContainer, ? extends T> getFactory() {
    return factory;
  }

  public static final class Builder<T> {

    private final List<Dependency> dependencies = new ArrayList<>();
    private Function<ComponentContainer, ? extends T> factory;

    private Builder() {
    }

    public Builder<T> add(Dependency dependency) {
      dependencies.add(dependency);
      return this;
    }

    public Builder<T> factory(Function<ComponentContainer, ? extends T> factory) {
      this.factory = factory;
      return this;
    }

    public Component<T> build() {
      // The dependency list is copied here, so later add() calls on this builder do not change
      // components already built. If no factory was ever set, it stays null.
      return new Component<>(new ArrayList<>(dependencies), factory);
    }
  }
}

/*
 * Returns a new ClassRouteStub on every get(); InstanceHolder lazily holds the one shared factory
 * instance.
 */
package app.classes.model;

import javax.inject.Provider;

public final class ClassesServiceFactory implements Provider {
  @Override
  public Object get() {
    return new ClassRouteStub();
  }

  public static final class InstanceHolder {
    public static final ClassesServiceFactory INSTANCE = new ClassesServiceFactory();
  }
}

package app.classes.model;

import s.a.a;

/**
 * Stateless provider returning a new ClassRouteStub per call; the holder keeps one shared factory.
 */
public final class ClassesServiceFactory implements a {
  @Override
  public Object get() {
    return new ClassRouteStub();
  }

  public static final class InstanceHolder {
    public static final ClassesServiceFactory INSTANCE = new ClassesServiceFactory();
  }
}

package app.rooms.mapper;

import s.a.a;

/**
 * Stateless provider returning a new RoomsMapper per call; the holder keeps one shared factory.
 */
public final class RoomsServiceFactory implements a {
  @Override
  public Object get() {
    return new RoomsMapper();
  }

  public static final class InstanceHolder {
    public static final RoomsServiceFactory INSTANCE = new RoomsServiceFactory();
  }
}

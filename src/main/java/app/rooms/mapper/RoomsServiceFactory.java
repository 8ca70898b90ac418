/*
 * Returns a new RoomsMapper on every get(); InstanceHolder lazily holds the one shared factory
 * instance.
 */
package app.rooms.mapper;

import javax.inject.Provider;

public final class RoomsServiceFactory implements Provider {
  @Override
  public Object get() {
    return new RoomsMapper();
  }

  public static final class InstanceHolder {
    public static final RoomsServiceFactory INSTANCE = new RoomsServiceFactory();
  }
}

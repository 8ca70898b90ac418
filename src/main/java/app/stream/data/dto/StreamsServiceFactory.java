/*
 * Returns a new StreamResponse on every get(); InstanceHolder lazily holds the one shared factory
 * instance.
 */
package app.stream.data.dto;

import javax.inject.Provider;

public final class StreamsServiceFactory implements Provider {
  @Override
  public Object get() {
    return new StreamResponse();
  }

  public static final class InstanceHolder {
    public static final StreamsServiceFactory INSTANCE = new StreamsServiceFactory();
  }
}

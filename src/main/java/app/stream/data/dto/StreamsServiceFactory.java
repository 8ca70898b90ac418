package app.stream.data.dto;

import s.a.a;

/**
 * Stateless provider returning a new StreamResponse per call; the holder keeps one shared factory.
 */
public final class StreamsServiceFactory implements a {
  @Override
  public Object get() {
    return new StreamResponse();
  }

  public static final class InstanceHolder {
    public static final StreamsServiceFactory INSTANCE = new StreamsServiceFactory();
  }
}

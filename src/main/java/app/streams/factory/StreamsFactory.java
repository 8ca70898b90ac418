package app.streams.factory;

import app.attachments.source.AttachmentMapper;

import s.a.a;

/**
 * Provider that wraps the mapper from the injected source in a new holder on every call.
 */
public final class StreamsFactory implements a {
  public final a<AttachmentMapper> source;

  public StreamsFactory(a<AttachmentMapper> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    AttachmentMapper mapper = source.get();
    return new AttachmentsMapperHolder(mapper);
  }
}

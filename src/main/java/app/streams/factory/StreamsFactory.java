/*
 * Provider that wraps the AttachmentMapper from its source provider in a new
 * AttachmentsMapperHolder on every get() call.
 */
package app.streams.factory;

import app.attachments.source.AttachmentMapper;

import javax.inject.Provider;

public final class StreamsFactory implements Provider {
  public final Provider<AttachmentMapper> source;

  public StreamsFactory(Provider<AttachmentMapper> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    AttachmentMapper mapper = source.get();
    return new AttachmentsMapperHolder(mapper);
  }
}

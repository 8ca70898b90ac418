/*
 * Provider that builds a new PostFilter on each get() call. It combines the AttachmentsRepository
 * from remoteSource with the AttachmentsMapperHolder from localSource, fetched in that order, and
 * uses whatever instances those providers return.
 */
package app.stream.paging;

import app.attachments.paging.AttachmentsRepository;
import app.streams.factory.AttachmentsMapperHolder;

import javax.inject.Provider;

public final class StreamsRepositoryModule implements Provider {
  public final Provider<AttachmentsRepository> remoteSource;

  public final Provider<AttachmentsMapperHolder> localSource;

  public StreamsRepositoryModule(Provider<AttachmentsRepository> remoteSource,
      Provider<AttachmentsMapperHolder> localSource) {
    this.remoteSource = remoteSource;
    this.localSource = localSource;
  }

  @Override
  public Object get() {
    AttachmentsRepository repository = remoteSource.get();
    AttachmentsMapperHolder mapperHolder = localSource.get();
    return new PostFilter(repository, mapperHolder);
  }
}

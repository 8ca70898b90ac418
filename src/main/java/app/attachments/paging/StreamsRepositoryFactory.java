/*
 * Provider that builds a new AttachmentsRepository on every get() call. It pulls a StreamsApi and
 * then a StreamResponse from the two injected providers and passes both to the repository's
 * constructor.
 */
package app.attachments.paging;

import app.attachments.paging.api.StreamsApi;
import app.stream.data.dto.StreamResponse;

import javax.inject.Provider;

public final class StreamsRepositoryFactory implements Provider {
  public final Provider<StreamsApi> api;

  public final Provider<StreamResponse> service;

  public StreamsRepositoryFactory(Provider<StreamsApi> api, Provider<StreamResponse> service) {
    this.api = api;
    this.service = service;
  }

  @Override
  public Object get() {
    StreamsApi streamsApi = api.get();
    StreamResponse response = service.get();
    return new AttachmentsRepository(streamsApi, response);
  }
}

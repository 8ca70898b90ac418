package app.attachments.paging;

import app.attachments.paging.api.StreamsApi;
import app.stream.data.dto.StreamResponse;

import s.a.a;

/**
 * Provider combining the streams API and a StreamResponse into a new AttachmentsRepository per
 * call.
 */
public final class StreamsRepositoryFactory implements a {
  public final a<StreamsApi> api;

  public final a<StreamResponse> service;

  public StreamsRepositoryFactory(a<StreamsApi> api, a<StreamResponse> service) {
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

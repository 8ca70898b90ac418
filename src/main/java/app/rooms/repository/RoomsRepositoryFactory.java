package app.rooms.repository;

import app.net.interceptor.WardHeaderInterceptor;
import app.rooms.mapper.RoomsMapper;

import s.a.a;

/**
 * Provider that builds a RoomsRepository for one room id with its API, mapper and header
 * interceptor.
 */
public final class RoomsRepositoryFactory implements a {
  public final a<Integer> roomId;

  public final a<RoomsApi> roomsApi;

  public final a<RoomsMapper> roomsService;

  public final a<WardHeaderInterceptor> profileStore;

  public RoomsRepositoryFactory(a<Integer> roomId, a<RoomsApi> roomsApi,
      a<RoomsMapper> roomsService, a<WardHeaderInterceptor> profileStore) {
    this.roomId = roomId;
    this.roomsApi = roomsApi;
    this.roomsService = roomsService;
    this.profileStore = profileStore;
  }

  @Override
  public Object get() {
    // Unboxing throws NullPointerException if the room id provider yields null.
    int id = roomId.get().intValue();
    RoomsApi api = roomsApi.get();
    RoomsMapper mapper = roomsService.get();
    WardHeaderInterceptor store = profileStore.get();
    return new RoomsRepository(id, api, mapper, store);
  }
}

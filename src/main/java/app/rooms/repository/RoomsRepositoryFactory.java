/*
 * Provider that creates a RoomsRepository for one room on each get() call. It reads the room id,
 * the RoomsApi, the RoomsMapper and the WardHeaderInterceptor from its providers, in that order,
 * and passes them to the constructor.
 */
package app.rooms.repository;

import app.net.interceptor.WardHeaderInterceptor;
import app.rooms.mapper.RoomsMapper;

import javax.inject.Provider;

public final class RoomsRepositoryFactory implements Provider {
  public final Provider<Integer> roomId;

  public final Provider<RoomsApi> roomsApi;

  public final Provider<RoomsMapper> roomsService;

  public final Provider<WardHeaderInterceptor> profileStore;

  public RoomsRepositoryFactory(Provider<Integer> roomId, Provider<RoomsApi> roomsApi,
      Provider<RoomsMapper> roomsService, Provider<WardHeaderInterceptor> profileStore) {
    this.roomId = roomId;
    this.roomsApi = roomsApi;
    this.roomsService = roomsService;
    this.profileStore = profileStore;
  }

  @Override
  public Object get() {
    // The boxed id is unboxed here, so a provider that returns null throws NullPointerException
    // before the repository is built.
    int id = roomId.get().intValue();
    RoomsApi api = roomsApi.get();
    RoomsMapper mapper = roomsService.get();
    WardHeaderInterceptor store = profileStore.get();
    return new RoomsRepository(id, api, mapper, store);
  }
}

/*
 * Provider that assembles a new ClassesRepository on each get() call. It draws a
 * WardHeaderInterceptor, a ClassesApi and a ClassRouteStub from its three providers, in that
 * order, and passes them straight to the constructor, so any sharing of those parts comes from how
 * the providers are scoped.
 */
package app.classes.data;

import app.classes.model.ClassRouteStub;
import app.net.interceptor.WardHeaderInterceptor;

import javax.inject.Provider;

public final class ClassesRepositoryFactory implements Provider {
  /**
   * Its value is handed to the repository as the constructor's first argument.
   */
  public final Provider<WardHeaderInterceptor> profileStore;

  public final Provider<ClassesApi> classesApi;

  public final Provider<ClassRouteStub> classesService;

  public ClassesRepositoryFactory(Provider<WardHeaderInterceptor> profileStore,
      Provider<ClassesApi> classesApi, Provider<ClassRouteStub> classesService) {
    this.profileStore = profileStore;
    this.classesApi = classesApi;
    this.classesService = classesService;
  }

  @Override
  public Object get() {
    WardHeaderInterceptor store = profileStore.get();
    ClassesApi api = classesApi.get();
    ClassRouteStub service = classesService.get();
    return new ClassesRepository(store, api, service);
  }
}

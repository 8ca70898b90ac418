package app.classes.data;

import app.classes.model.ClassRouteStub;
import app.net.interceptor.WardHeaderInterceptor;

import s.a.a;

/**
 * Provider that builds a ClassesRepository from the header interceptor, classes API and route
 * stub.
 */
public final class ClassesRepositoryFactory implements a {
  public final a<WardHeaderInterceptor> profileStore;

  public final a<ClassesApi> classesApi;

  public final a<ClassRouteStub> classesService;

  public ClassesRepositoryFactory(a<WardHeaderInterceptor> profileStore,
      a<ClassesApi> classesApi, a<ClassRouteStub> classesService) {
    this.profileStore = profileStore;
    this.classesApi = classesApi;
    this.classesService = classesService;
  }

  @Override
  public Object get() {
    WardHeaderInterceptor store = profileStore.get();
    ClassesApi api = classesApi.get();
    ClassRouteStub service = classesService.get();
    // Argument order must match the ClassesRepository constructor: interceptor, API, then service.
    return new ClassesRepository(store, api, service);
  }
}

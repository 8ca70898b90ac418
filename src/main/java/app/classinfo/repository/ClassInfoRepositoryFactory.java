/*
 * Provider that builds a new ClassInfoRepository on each get() call. It fetches a ClassInfoApi and
 * then a TeacherScreen from the injected providers and passes them to the constructor.
 */
package app.classinfo.repository;

import app.classinfo.service.TeacherScreen;
import app.rooms.classinfo.api.ClassInfoApi;

import javax.inject.Provider;

public final class ClassInfoRepositoryFactory implements Provider {
  public final Provider<ClassInfoApi> api;

  public final Provider<TeacherScreen> service;

  public ClassInfoRepositoryFactory(Provider<ClassInfoApi> api, Provider<TeacherScreen> service) {
    this.api = api;
    this.service = service;
  }

  @Override
  public Object get() {
    ClassInfoApi classInfoApi = api.get();
    TeacherScreen screen = service.get();
    return new ClassInfoRepository(classInfoApi, screen);
  }
}

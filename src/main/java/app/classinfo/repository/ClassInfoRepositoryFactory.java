package app.classinfo.repository;

import app.classinfo.service.TeacherScreen;
import app.rooms.classinfo.api.ClassInfoApi;

import s.a.a;

/**
 * Provider combining the class info API and a TeacherScreen into a new ClassInfoRepository per
 * call.
 */
public final class ClassInfoRepositoryFactory implements a {
  public final a<ClassInfoApi> api;

  public final a<TeacherScreen> service;

  public ClassInfoRepositoryFactory(a<ClassInfoApi> api, a<TeacherScreen> service) {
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

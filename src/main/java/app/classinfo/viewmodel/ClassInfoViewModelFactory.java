/*
 * Provider that creates a new ClassInfoViewModel on each get() call. It passes a
 * ClassesRepository, a ClassInfoRepository and a TeacherScreen, drawn from the injected providers
 * in that order. Whether those parts are shared between view models depends on how their providers
 * are scoped, not on this class.
 */
package app.classinfo.viewmodel;

import app.classes.data.ClassesRepository;
import app.classinfo.repository.ClassInfoRepository;
import app.classinfo.service.TeacherScreen;

import javax.inject.Provider;

public final class ClassInfoViewModelFactory implements Provider {
  public final Provider<ClassesRepository> classesRepository;

  public final Provider<ClassInfoRepository> classInfoRepository;

  public final Provider<TeacherScreen> classInfoService;

  public ClassInfoViewModelFactory(Provider<ClassesRepository> classesRepository,
      Provider<ClassInfoRepository> classInfoRepository,
      Provider<TeacherScreen> classInfoService) {
    this.classesRepository = classesRepository;
    this.classInfoRepository = classInfoRepository;
    this.classInfoService = classInfoService;
  }

  @Override
  public Object get() {
    ClassesRepository classes = classesRepository.get();
    ClassInfoRepository classInfo = classInfoRepository.get();
    TeacherScreen screen = classInfoService.get();
    return new ClassInfoViewModel(classes, classInfo, screen);
  }
}

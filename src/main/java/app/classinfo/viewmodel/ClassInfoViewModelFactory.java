package app.classinfo.viewmodel;

import app.classes.data.ClassesRepository;
import app.classinfo.repository.ClassInfoRepository;
import app.classinfo.service.TeacherScreen;

import s.a.a;

/**
 * Provider that builds a ClassInfoViewModel from three injected providers.
 */
public final class ClassInfoViewModelFactory implements a {
  public final a<ClassesRepository> classesRepository;

  public final a<ClassInfoRepository> classInfoRepository;

  public final a<TeacherScreen> classInfoService;

  public ClassInfoViewModelFactory(a<ClassesRepository> classesRepository,
      a<ClassInfoRepository> classInfoRepository,
      a<TeacherScreen> classInfoService) {
    this.classesRepository = classesRepository;
    this.classInfoRepository = classInfoRepository;
    this.classInfoService = classInfoService;
  }

  @Override
  public Object get() {
    ClassesRepository classes = classesRepository.get();
    ClassInfoRepository classInfo = classInfoRepository.get();
    // If the TeacherScreen provider is unscoped, this screen is a different instance from the one
    // held by the repository.
    TeacherScreen screen = classInfoService.get();
    return new ClassInfoViewModel(classes, classInfo, screen);
  }
}

/*
 * Returns a new TeacherScreen on every get(); InstanceHolder lazily holds the one shared factory
 * instance.
 */
package app.classinfo.service;

import javax.inject.Provider;

public final class ClassInfoServiceFactory implements Provider {
  @Override
  public Object get() {
    return new TeacherScreen();
  }

  public static final class InstanceHolder {
    public static final ClassInfoServiceFactory INSTANCE = new ClassInfoServiceFactory();
  }
}

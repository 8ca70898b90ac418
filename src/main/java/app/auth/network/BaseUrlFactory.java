/*
 * Supplies the identity service base URL from a JVM system property, falling back to a built-in
 * default when the property is unset. The login click handler builds its provider sign-in URLs
 * from the same property and default.
 */
package app.auth.network;

import javax.inject.Provider;

public final class BaseUrlFactory implements Provider<String> {
  public final AuthPlaceholder module;

  public BaseUrlFactory(AuthPlaceholder module) {
    this.module = module;
  }

  @Override
  public String get() {
    return System.getProperty("granbyma.id.url", "https://id.portal.example/");
  }
}

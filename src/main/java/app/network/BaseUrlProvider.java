/*
 * Returns the API base URL from a system property, falling back to a fixed default when the
 * property is unset.
 */
package app.network;

import javax.inject.Provider;

public final class BaseUrlProvider implements Provider {
    public final NetworkModule module;

    public BaseUrlProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return System.getProperty("granbyma.api.url", "https://platform.example/api/");
    }
}

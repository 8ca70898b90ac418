/*
 * Returns a second base URL from its own system property, or a fixed default when that property is
 * unset.
 */
package app.network;

import javax.inject.Provider;

public final class RoomsBaseUrlProvider implements Provider {
    public final NetworkModule module;

    public RoomsBaseUrlProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return System.getProperty("granbyma.rooms.url", "https://rooms-api.services.platform.example/");
    }
}

/*
 * Supplies the athletics remote source, fetching a fresh api and page mapper from their providers
 * on every get() and passing them in that order.
 */
package app.core.media.athletics.data.repository;

import app.athletics.remote.AthleticsRemoteApi;
import app.athletics.scores.AthleticsApi;
import app.athletics.scores.AthleticsRemoteSource;

import javax.inject.Provider;

/**
 * Builds a new AthleticsRemoteSource from the api and the page mapper on every get().
 */
public final class AthleticsRepository_Factory implements Provider {
    public final Provider<AthleticsApi> apiProvider;
    public final Provider<AthleticsRemoteApi> mapperProvider;

    public AthleticsRepository_Factory(Provider<AthleticsApi> apiProvider, Provider<AthleticsRemoteApi> mapperProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public AthleticsRemoteSource get() {
        // The api is fetched first, then the mapper, following argument order; a failure in the
        // first means the second provider is never called.
        return new AthleticsRemoteSource(apiProvider.get(), mapperProvider.get());
    }
}

/*
 * Supplies the athletics API client. On each get(), the Retrofit instance from its provider builds
 * an implementation of the AthleticsApi interface.
 */
package app.core.media.athletics.data.di;

import app.athletics.module.AthleticsApiModule;
import app.athletics.scores.AthleticsApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the AthleticsApi implementation that Retrofit generates from the interface.
 */
public final class AthleticsApiFactory implements Provider {
    public final AthleticsApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public AthleticsApiFactory(AthleticsApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AthleticsApi get() {
        // The module is only checked here and not used further, so a null module fails with
        // NullPointerException before Retrofit is fetched.
        Objects.requireNonNull(module);
        return retrofitProvider.get().create(AthleticsApi.class);
    }
}

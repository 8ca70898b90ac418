/*
 * Wraps a default-configured Gson in a Retrofit converter factory, building a new pair on every
 * get().
 */
package app.network;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonConverterProvider implements Provider {
    public final NetworkModule module;

    public GsonConverterProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A default Gson instance, with no custom type adapters or naming policy.
        Gson gson = new Gson();
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        return converterFactory;
    }
}

/*
 * Injection provider for the documents API: each call to get() obtains a Retrofit instance from
 * the injected provider and returns the result of creating DocumentsApi from it.
 */
package app.documents.network;

import java.util.Objects;

import retrofit2.Retrofit;

import app.documents.api.DocumentsApi;

public final class DocumentsApiProvider implements javax.inject.Provider {
    public final app.documents.network.DocumentsUtil module;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public DocumentsApiProvider(app.documents.network.DocumentsUtil module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        DocumentsUtil module = this.module;
        Retrofit documentsAPIRetrofit = this.retrofitProvider.get();
        // Throws NullPointerException if the module is null, after the Retrofit instance has
        // already been fetched; the module is not otherwise used.
        Objects.requireNonNull(module);
        Object create = documentsAPIRetrofit.create(DocumentsApi.class);
        return (DocumentsApi) create;
    }
}

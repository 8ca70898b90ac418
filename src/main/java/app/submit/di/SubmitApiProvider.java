/*
 * Produces the SubmitAssignmentApi implementation from the injected Retrofit instance on each
 * get() call. The SubmitAssignmentConstants module must be non-null but is otherwise unused. Both
 * the Retrofit instance and the created API are checked, so a null anywhere throws rather than
 * being returned.
 */
package app.submit.di;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.modules.submit.repository.api.SubmitAssignmentApi;

public final class SubmitApiProvider implements javax.inject.Provider {
    public final SubmitAssignmentConstants module;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public SubmitApiProvider(SubmitAssignmentConstants submitAssignmentConstants, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = submitAssignmentConstants;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        SubmitAssignmentConstants submitAssignmentConstants = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(submitAssignmentConstants);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit turns the interface's annotated methods into HTTP requests against its
        // configured base URL.
        Object api = retrofit.create(SubmitAssignmentApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SubmitAssignmentAPI::class.java)");
        // The cast matches the class passed to create, so it cannot fail.
        return (SubmitAssignmentApi) api;
    }
}

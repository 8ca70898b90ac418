/*
 * Supplies the AssignmentService implementation: each get pulls a Retrofit instance from its
 * provider and lets Retrofit generate a proxy for the AssignmentService interface.
 */
package app.assignments.api;

import app.teacher.api.AssignmentService;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class AssignmentsApiProvider implements Provider {
    public final AssignmentApi module;

    public final Provider<Retrofit> retrofitProvider;

    public AssignmentsApiProvider(AssignmentApi module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AssignmentApi module = this.module;
        Retrofit retrofit = retrofitProvider.get();
        // Throws if the held module is null or the provider returned no Retrofit instance, before
        // any service is created.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(AssignmentService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(AssignmentsAPI::class.java)");
        return (AssignmentService) service;
    }
}

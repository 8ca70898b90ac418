package app.submit.di;

import java.util.Objects;

import t.t.c.j;

import w.a0;

import app.modules.submit.repository.api.SubmitAssignmentApi;

/**
 * Creates the SubmitAssignmentApi from the supplied retrofit instance.
 */
public final class SubmitApiProvider implements s.a.a {
    public final SubmitAssignmentConstants module;
    public final s.a.a<a0> retrofitProvider;

    public SubmitApiProvider(SubmitAssignmentConstants submitAssignmentConstants, s.a.a<a0> retrofitProvider) {
        this.module = submitAssignmentConstants;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        SubmitAssignmentConstants submitAssignmentConstants = this.module;
        a0 retrofit = this.retrofitProvider.get();
        // The module is only null-checked; it does not take part in building the API.
        Objects.requireNonNull(submitAssignmentConstants);
        j.e(retrofit, "retrofit");
        Object api = retrofit.b(SubmitAssignmentApi.class);
        j.d(api, "retrofit.create(SubmitAssignmentAPI::class.java)");
        return (SubmitAssignmentApi) api;
    }
}

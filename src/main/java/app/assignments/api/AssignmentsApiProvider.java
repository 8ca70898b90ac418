package app.assignments.api;

import app.teacher.api.AssignmentService;

import java.util.Objects;

import s.a.a;

import t.t.c.j;

import w.a0;

/**
 * Creates the AssignmentService from the provided retrofit instance on every get.
 */
public final class AssignmentsApiProvider implements a {
    public final AssignmentApi module;

    public final a<a0> retrofitProvider;

    public AssignmentsApiProvider(AssignmentApi module, a<a0> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AssignmentApi module = this.module;
        a0 retrofit = retrofitProvider.get();
        // The module and the retrofit instance must be non-null; either check throws otherwise.
        Objects.requireNonNull(module);
        j.e(retrofit, "retrofit");
        Object service = retrofit.b(AssignmentService.class);
        // The created service is checked for null before the cast.
        j.d(service, "retrofit.create(AssignmentsAPI::class.java)");
        return (AssignmentService) service;
    }
}

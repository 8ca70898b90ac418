/*
 * Assembles a SubmitAssignmentRepository from the API provider and the submission mapper provider,
 * fetching both on every get() call. Nothing is cached, so each call yields a new repository, and
 * the API is fetched before the mapper.
 */
package app.submit.repository;

import app.modules.submit.repository.api.SubmitAssignmentApi;

import app.submit.factory.AssignmentSubmissionMapper;

public final class SubmitRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SubmitAssignmentApi> apiProvider;
    public final javax.inject.Provider<AssignmentSubmissionMapper> builderProvider;

    public SubmitRepositoryFactory(javax.inject.Provider<SubmitAssignmentApi> apiProvider, javax.inject.Provider<AssignmentSubmissionMapper> builderProvider) {
        this.apiProvider = apiProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        return new SubmitAssignmentRepository(this.apiProvider.get(), this.builderProvider.get());
    }
}

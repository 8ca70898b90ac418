package app.submit.repository;

import app.modules.submit.repository.api.SubmitAssignmentApi;

import app.submit.factory.AssignmentSubmissionMapper;

/**
 * Builds a SubmitAssignmentRepository; each call yields a new repository with fresh api and
 * mapper.
 */
public final class SubmitRepositoryFactory implements s.a.a {
    public final s.a.a<SubmitAssignmentApi> apiProvider;
    public final s.a.a<AssignmentSubmissionMapper> builderProvider;

    public SubmitRepositoryFactory(s.a.a<SubmitAssignmentApi> apiProvider, s.a.a<AssignmentSubmissionMapper> builderProvider) {
        this.apiProvider = apiProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        return new SubmitAssignmentRepository(this.apiProvider.get(), this.builderProvider.get());
    }
}

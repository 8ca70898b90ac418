/*
 * Builds an AssignmentRepository from an AssignmentService and an AssignmentMapper, each taken
 * from its own injected provider at the moment get is called.
 */
package app.assignment.data;

import app.assignments.api.model.AssignmentMapper;
import app.teacher.api.AssignmentService;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final Provider<AssignmentService> apiProvider;

    public final Provider<AssignmentMapper> dataSourceProvider;

    public RepositoryProvider(Provider<AssignmentService> apiProvider, Provider<AssignmentMapper> dataSourceProvider) {
        this.apiProvider = apiProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        AssignmentService service = apiProvider.get();
        AssignmentMapper mapper = dataSourceProvider.get();

        // Every call returns a new repository; whether repositories share a service or mapper
        // depends on what those providers return.
        return new AssignmentRepository(service, mapper);
    }
}

package app.assignment.data;

import app.assignments.api.model.AssignmentMapper;
import app.teacher.api.AssignmentService;

import s.a.a;

/**
 * Builds a new AssignmentRepository from the service and mapper providers on every get.
 */
public final class RepositoryProvider implements a {
    public final a<AssignmentService> apiProvider;

    public final a<AssignmentMapper> dataSourceProvider;

    public RepositoryProvider(a<AssignmentService> apiProvider, a<AssignmentMapper> dataSourceProvider) {
        this.apiProvider = apiProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        AssignmentService service = apiProvider.get();
        AssignmentMapper mapper = dataSourceProvider.get();

        // Service first and mapper second, matching the repository constructor.
        return new AssignmentRepository(service, mapper);
    }
}

package app.assignments.factory;

import app.assignment.data.AssignmentRepository;
import app.assignments.list.AssignmentsUiMapperHolder;

import s.a.a;

/**
 * Builds a new AssignmentPagingSourceFactory on every get, pulling both dependencies fresh from
 * their providers.
 */
public final class AssignmentViewModelProvider implements a {
    public final a<AssignmentsUiMapperHolder> entityProvider;

    public final a<AssignmentRepository> cacheProvider;

    public AssignmentViewModelProvider(a<AssignmentsUiMapperHolder> entityProvider, a<AssignmentRepository> cacheProvider) {
        this.entityProvider = entityProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        AssignmentsUiMapperHolder mapperHolder = entityProvider.get();
        AssignmentRepository repository = cacheProvider.get();

        // Mapper holder comes first and repository second, matching the factory's constructor
        // order.
        return new AssignmentPagingSourceFactory(mapperHolder, repository);
    }
}

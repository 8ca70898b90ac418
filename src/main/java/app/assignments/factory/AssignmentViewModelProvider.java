/*
 * Creates an AssignmentPagingSourceFactory from a mapper holder and a repository, both requested
 * from their providers on each get, so every call yields a new factory.
 */
package app.assignments.factory;

import app.assignment.data.AssignmentRepository;
import app.assignments.list.AssignmentsUiMapperHolder;

import javax.inject.Provider;

public final class AssignmentViewModelProvider implements Provider {
    /**
     * Supplies the mapper holder; cacheProvider below supplies the repository.
     */
    public final Provider<AssignmentsUiMapperHolder> entityProvider;

    public final Provider<AssignmentRepository> cacheProvider;

    public AssignmentViewModelProvider(Provider<AssignmentsUiMapperHolder> entityProvider, Provider<AssignmentRepository> cacheProvider) {
        this.entityProvider = entityProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        AssignmentsUiMapperHolder mapperHolder = entityProvider.get();
        AssignmentRepository repository = cacheProvider.get();

        return new AssignmentPagingSourceFactory(mapperHolder, repository);
    }
}

/*
 * Builds an AssignmentsListViewModel on demand from four injected providers, resolving every
 * provider again on each get() call, so each call yields a new view model with fresh dependencies.
 */
package app.assignments.list;

import app.assignments.factory.AssignmentPagingSourceFactory;
import app.auth.AuthRepository;
import app.classes.data.ClassesRepository;

public final class SubmissionViewModelFactory implements javax.inject.Provider
{
    public final javax.inject.Provider<AuthRepository>               repositoryProvider;
    public final javax.inject.Provider<ClassesRepository>            submissionProvider;
    public final javax.inject.Provider<AssignmentPagingSourceFactory> viewModelProvider;
    public final javax.inject.Provider<AssignmentsUiMapperHolder>      helperProvider;

    public SubmissionViewModelFactory(javax.inject.Provider<AuthRepository> repositoryProvider, javax.inject.Provider<ClassesRepository> submissionProvider, javax.inject.Provider<AssignmentPagingSourceFactory> viewModelProvider, javax.inject.Provider<AssignmentsUiMapperHolder> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.submissionProvider = submissionProvider;
        this.viewModelProvider = viewModelProvider;
        this.helperProvider = helperProvider;
    }

    @Override public Object get() {
        // The field names do not follow their types, so match them by type: repositoryProvider
        // gives the AuthRepository, submissionProvider the ClassesRepository, viewModelProvider
        // the paging source factory and helperProvider the mapper holder.
        return new AssignmentsListViewModel(repositoryProvider.get(), submissionProvider.get(), viewModelProvider.get(), helperProvider.get());
    }
}

package app.assignments.list;

import app.assignments.factory.AssignmentPagingSourceFactory;
import app.auth.AuthRepository;
import app.classes.data.ClassesRepository;

public final class SubmissionViewModelFactory implements s.a.a
{
    public final s.a.a<AuthRepository>               repositoryProvider;
    public final s.a.a<ClassesRepository>            submissionProvider;
    public final s.a.a<AssignmentPagingSourceFactory> viewModelProvider;
    public final s.a.a<AssignmentsUiMapperHolder>      helperProvider;

    public SubmissionViewModelFactory(s.a.a<AuthRepository> repositoryProvider, s.a.a<ClassesRepository> submissionProvider, s.a.a<AssignmentPagingSourceFactory> viewModelProvider, s.a.a<AssignmentsUiMapperHolder> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.submissionProvider = submissionProvider;
        this.viewModelProvider = viewModelProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Each call builds a new AssignmentsListViewModel, taking one fresh value from every provider
     * in constructor order: auth repository, classes repository, paging source factory, then UI
     * mapper holder.
     */
    @Override public Object get() {
        return new AssignmentsListViewModel(repositoryProvider.get(), submissionProvider.get(), viewModelProvider.get(), helperProvider.get());
    }
}

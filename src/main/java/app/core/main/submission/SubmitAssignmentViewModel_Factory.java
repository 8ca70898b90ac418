/*
 * Supplies the submit-assignment view model by asking nine providers for one dependency each and
 * passing them straight to its constructor. Nothing is cached. Every get() resolves all nine
 * providers again and returns a fresh view model, so whether two view models share a repository
 * depends only on those providers.
 */
package app.core.main.submission;

import android.app.Application;

import app.assignment.data.AssignmentRepository;
import app.attachments.provider.repository.AttachmentsRepository;
import app.auth.AuthRepository;
import app.classes.data.ClassesRepository;
import app.rooms.di.MessagesThreadRepository;
import app.rooms.repository.RoomsRepository;
import app.submit.repository.SubmitAssignmentRepository;
import app.submit_assignment.SubmissionMapper;
import app.submit_assignment.SubmitAssignmentViewModel;

import javax.inject.Provider;

/**
 * Builds a new SubmitAssignmentViewModel on every get(), in its constructor's argument order.
 */
public final class SubmitAssignmentViewModel_Factory implements Provider {
    /**
     * Providers are kept instead of instances so that no dependency is created until get() runs,
     * and each get() may receive a new one.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<SubmitAssignmentRepository> submitAssignmentRepositoryProvider;
    public final Provider<ClassesRepository> classesRepositoryProvider;
    public final Provider<MessagesThreadRepository> messageThreadRepositoryProvider;
    public final Provider<RoomsRepository> roomsRepositoryProvider;
    public final Provider<SubmissionMapper> mapperProvider;
    public final Provider<AttachmentsRepository> attachmentsRepositoryProvider;
    public final Provider<AssignmentRepository> assignmentsRepositoryProvider;

    /**
     * Only stores the providers and calls none of them, so building this factory has no side
     * effects and needs no dependency to be ready yet.
     */
    public SubmitAssignmentViewModel_Factory(Provider<Application> applicationProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<SubmitAssignmentRepository> submitAssignmentRepositoryProvider,
            Provider<ClassesRepository> classesRepositoryProvider,
            Provider<MessagesThreadRepository> messageThreadRepositoryProvider,
            Provider<RoomsRepository> roomsRepositoryProvider, Provider<SubmissionMapper> mapperProvider,
            Provider<AttachmentsRepository> attachmentsRepositoryProvider,
            Provider<AssignmentRepository> assignmentsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.submitAssignmentRepositoryProvider = submitAssignmentRepositoryProvider;
        this.classesRepositoryProvider = classesRepositoryProvider;
        this.messageThreadRepositoryProvider = messageThreadRepositoryProvider;
        this.roomsRepositoryProvider = roomsRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
        this.assignmentsRepositoryProvider = assignmentsRepositoryProvider;
    }

    @Override
    public SubmitAssignmentViewModel get() {
        // Java evaluates arguments left to right, so the providers are asked in this order. A
        // provider that throws stops the later ones from being called, and no view model is built.
        return new SubmitAssignmentViewModel(applicationProvider.get(), authRepositoryProvider.get(),
                submitAssignmentRepositoryProvider.get(), classesRepositoryProvider.get(),
                messageThreadRepositoryProvider.get(), roomsRepositoryProvider.get(), mapperProvider.get(),
                attachmentsRepositoryProvider.get(), assignmentsRepositoryProvider.get());
    }
}

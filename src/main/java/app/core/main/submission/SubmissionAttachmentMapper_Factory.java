/*
 * Supplies submission mappers: each call takes an AttachmentMapper from the held provider and
 * wraps it in a new SubmissionMapper, and neither object is cached.
 */
package app.core.main.submission;

import app.attachments.source.AttachmentMapper;
import app.submit_assignment.SubmissionMapper;

import javax.inject.Provider;

/**
 * Builds a new SubmissionMapper around the attachment UI mapper on every get().
 */
public final class SubmissionAttachmentMapper_Factory implements Provider {
    public final Provider<AttachmentMapper> attachmentMapperProvider;

    public SubmissionAttachmentMapper_Factory(Provider<AttachmentMapper> attachmentMapperProvider) {
        this.attachmentMapperProvider = attachmentMapperProvider;
    }

    @Override
    public SubmissionMapper get() {
        // The attachment mapper is requested now, not at construction, so each SubmissionMapper
        // gets whatever the provider returns at this moment.
        return new SubmissionMapper(attachmentMapperProvider.get());
    }
}

/*
 * Supplies an AssignmentsUiMapperHolder on demand: each get() call pulls an AttachmentMapper from
 * the injected provider and wraps it in a new holder.
 */
package app.assignments.list;

import app.attachments.source.AttachmentMapper;

public final class HelperFactory implements javax.inject.Provider
{
    public final javax.inject.Provider<AttachmentMapper> repositoryProvider;

    public HelperFactory(javax.inject.Provider<AttachmentMapper> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override public Object get() {
        return new AssignmentsUiMapperHolder(repositoryProvider.get());
    }
}

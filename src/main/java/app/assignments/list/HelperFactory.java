package app.assignments.list;

import app.attachments.source.AttachmentMapper;

public final class HelperFactory implements s.a.a
{
    public final s.a.a<AttachmentMapper> repositoryProvider;

    public HelperFactory(s.a.a<AttachmentMapper> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call wraps whatever mapper the provider returns in a new AssignmentsUiMapperHolder.
     */
    @Override public Object get() {
        return new AssignmentsUiMapperHolder(repositoryProvider.get());
    }
}

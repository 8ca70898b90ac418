/*
 * Builds a new AttachmentsDialogViewModel on each get() call. It asks the two injected providers
 * for a repository and then a mapper. Both providers are fixed at construction and are asked again
 * on every call, so each view model gets whatever those providers return at that moment.
 */
package app.attachments;

import app.attachments.provider.mapper.AttachmentMapper;
import app.attachments.provider.repository.AttachmentsRepository;

import javax.inject.Provider;

public final class DocumentHolderFactory implements Provider {

    public final Provider<AttachmentsRepository> firstProvider;
    public final Provider<AttachmentMapper> secondProvider;

    public DocumentHolderFactory(Provider<AttachmentsRepository> firstProvider, Provider<AttachmentMapper> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        AttachmentsRepository repository = firstProvider.get();
        AttachmentMapper mapper = secondProvider.get();
        return new AttachmentsDialogViewModel(repository, mapper);
    }
}

/*
 * Builds a new AttachmentsRepository on each get(), fetching its AttachmentsApi from the injected
 * provider at that moment, so how long the API instance lives is decided by that provider.
 */
package app.attachments.provider.repository;

public final class AttachmentViewModelProvider implements javax.inject.Provider {

	public final javax.inject.Provider<AttachmentsApi> attachmentRepositoryProvider;

	public AttachmentViewModelProvider(
			javax.inject.Provider<AttachmentsApi> attachmentRepositoryProvider) {

		this.attachmentRepositoryProvider = attachmentRepositoryProvider;
	}

	@Override
	public Object get() {

		return new AttachmentsRepository(this.attachmentRepositoryProvider.get());
	}
}

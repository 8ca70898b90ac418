/*
 * Hands out a new AttachmentMapper on each get(); SingletonHolder keeps one shared provider,
 * created when the holder class is first loaded.
 */
package app.attachments.provider.mapper;

public final class AttachmentsRepositoryProvider implements javax.inject.Provider {

	@Override
	public Object get() {
		return new AttachmentMapper();
	}

	public static final class SingletonHolder {
		public static final AttachmentsRepositoryProvider instance = new AttachmentsRepositoryProvider();
	}
}

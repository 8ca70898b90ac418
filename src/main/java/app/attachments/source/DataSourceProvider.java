/*
 * Creates a new AttachmentMapper per get(); SingletonHolder holds one shared provider instance.
 */
package app.attachments.source;

public final class DataSourceProvider implements javax.inject.Provider {

	@Override
	public Object get() {
		return new AttachmentMapper();
	}

	public static final class SingletonHolder {
		public static final DataSourceProvider instance = new DataSourceProvider();
	}
}

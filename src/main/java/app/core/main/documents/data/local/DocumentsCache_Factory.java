package app.core.main.documents.data.local;

import app.documents.folders.FolderList;

import javax.inject.Provider;

/**
 * Returns a new, empty folder cache on every get(); the subcomponents scope it.
 */
public final class DocumentsCache_Factory implements Provider {
    @Override
    public FolderList get() {
        // Not scoped here: each get() gives a separate empty cache unless a scope keeps the
        // result.
        return new FolderList();
    }

    public static final class InstanceHolder {
        public static final DocumentsCache_Factory INSTANCE = new DocumentsCache_Factory();
    }
}

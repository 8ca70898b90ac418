/*
 * Supplies the document mapper to dependency injection; InstanceHolder holds one factory that all
 * users share.
 */
package app.core.main.documents.data.model.mapper;

import app.documents.mapping.DocumentsMapper;

import javax.inject.Provider;

/**
 * Returns a new DocumentsMapper on every get().
 */
public final class DocumentMapper_Factory implements Provider {
    @Override
    public DocumentsMapper get() {
        return new DocumentsMapper();
    }

    /**
     * Built when INSTANCE is first accessed, so the shared factory is created lazily, once.
     */
    public static final class InstanceHolder {
        public static final DocumentMapper_Factory INSTANCE = new DocumentMapper_Factory();
    }
}

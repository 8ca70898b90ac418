/*
 * Supplies a new PagesRemoteRepository on each get(), built around whatever PagesApi the source
 * provider returns at that moment.
 */
package app.di.providers;

import app.pages.data.api.PagesApi;

public final class HolderFactory implements javax.inject.Provider {

    public final javax.inject.Provider<PagesApi> source;

    public HolderFactory(javax.inject.Provider<PagesApi> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new PagesRemoteRepository(this.source.get());
    }
}

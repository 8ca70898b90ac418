/*
 * Returns a new NewsUiMapper on each get call, while InstanceHolder keeps one shared instance of
 * the factory.
 */
package app.news.data.local;

import javax.inject.Provider;

public final class NewsLocalSourceFactory implements Provider {

    public static final class InstanceHolder {
        public static final NewsLocalSourceFactory INSTANCE = new NewsLocalSourceFactory();
    }

    @Override
    public final Object get() {
        return new NewsUiMapper();
    }
}

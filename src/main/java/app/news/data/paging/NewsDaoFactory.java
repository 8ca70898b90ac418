/*
 * Returns a new NewsPageCalculator on each get call, while InstanceHolder keeps one shared
 * instance of the factory.
 */
package app.news.data.paging;

import javax.inject.Provider;

public final class NewsDaoFactory implements Provider {

    public static final class InstanceHolder {
        public static final NewsDaoFactory INSTANCE = new NewsDaoFactory();
    }

    @Override
    public final Object get() {
        return new NewsPageCalculator();
    }
}

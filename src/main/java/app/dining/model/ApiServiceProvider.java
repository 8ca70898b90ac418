/*
 * Supplies a new DiningMenuBase on each get() call. SingletonHolder keeps one shared instance of
 * this field-less provider.
 */
package app.dining.model;

public final class ApiServiceProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        return new DiningMenuBase();
    }

    public static final class SingletonHolder {
        public static final ApiServiceProvider instance = new ApiServiceProvider();
    }
}

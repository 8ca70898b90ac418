/*
 * Returns a new WardUiMapper on each get; Holder.INSTANCE shares one provider, created when Holder
 * is first accessed.
 */
package app.di.provider2;

public final class InstanceProvider implements javax.inject.Provider {

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public Object get() {
        return new WardUiMapper();
    }
}

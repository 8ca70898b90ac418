/*
 * Returns a new FormUIMapper on each get call, while InstanceHolder keeps one shared instance of
 * the factory itself.
 */
package app.forms.data.local;

import javax.inject.Provider;

public final class FormsLocalSourceFactory implements Provider {

    public static final class InstanceHolder {
        public static final FormsLocalSourceFactory INSTANCE = new FormsLocalSourceFactory();
    }

    @Override
    public final Object get() {
        return new FormUIMapper();
    }
}

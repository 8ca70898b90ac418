/*
 * Hands out a new FormMapperUtils on every get call; InstanceHolder keeps a single provider,
 * created on first access.
 */
package app.forms.converter;

import javax.inject.Provider;

public final class GsonConverterProvider implements Provider {

    public static final class InstanceHolder {

        public static final GsonConverterProvider INSTANCE = new GsonConverterProvider();
    }

    @Override
    public Object get() {
        return new FormMapperUtils();
    }
}

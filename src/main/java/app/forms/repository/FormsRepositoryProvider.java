/*
 * Creates a new FormsV2Repository on every get call. It passes in whatever FormsApi and
 * FormMapperUtils the two injected providers supply at that moment, and caches nothing here.
 */
package app.forms.repository;

import app.forms.converter.FormMapperUtils;
import app.forms.api.FormsApi;

import javax.inject.Provider;

public final class FormsRepositoryProvider implements Provider {
    public final Provider<FormsApi> apiProvider;
    public final Provider<FormMapperUtils> converterProvider;

    public FormsRepositoryProvider(Provider<FormsApi> apiProvider2, Provider<FormMapperUtils> converterProvider2) {
        this.apiProvider = apiProvider2;
        this.converterProvider = converterProvider2;
    }

    @Override
    public Object get() {
        return new FormsV2Repository(this.apiProvider.get(), this.converterProvider.get());
    }
}

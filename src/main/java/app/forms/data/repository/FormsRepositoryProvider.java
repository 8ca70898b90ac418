/*
 * Builds a new FormRepository on each get call from a FormFieldsStub and a FormApi, both taken
 * from the injected providers.
 */
package app.forms.data.repository;

import app.forms.di.database.FormFieldsStub;

import forms.api.FormApi;

import javax.inject.Provider;

public final class FormsRepositoryProvider implements Provider {
    public final Provider<FormApi> apiProvider;
    public final Provider<FormFieldsStub> daoProvider;

    /**
     * The constructor takes the stub provider first and the API provider second, the reverse of
     * the field declaration order.
     */
    public FormsRepositoryProvider(Provider<FormFieldsStub> daoProvider, Provider<FormApi> apiProvider) {
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        FormFieldsStub formFieldsStub = this.daoProvider.get();
        FormApi formApi = this.apiProvider.get();
        return new FormRepository(formFieldsStub, formApi);
    }
}

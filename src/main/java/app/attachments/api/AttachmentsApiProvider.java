/*
 * Supplies an AttachmentsApi: get() takes a Retrofit from the injected provider on every call and
 * has Retrofit generate an implementation of the AttachmentsApi interface, returned untyped
 * because the class implements the raw Provider.
 */
package app.attachments.api;

import retrofit2.Retrofit;

import app.attachments.provider.repository.AttachmentsApi;

public final class AttachmentsApiProvider implements javax.inject.Provider {

	public final AttachmentsPlaceholder module;

	public final javax.inject.Provider<Retrofit> retrofitProvider;

	public AttachmentsApiProvider(AttachmentsPlaceholder module, javax.inject.Provider<Retrofit> retrofitProvider)
	{
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public Object get()
	{
		Retrofit retrofit = this.retrofitProvider.get();
		return retrofit.create(AttachmentsApi.class);
	}
}

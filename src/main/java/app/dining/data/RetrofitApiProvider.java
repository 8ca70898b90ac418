package app.dining.data;

import java.util.Objects;

import t.t.c.j;

import w.a0;

import dining.menu.api.MenuApi;

public final class RetrofitApiProvider implements s.a.a {
    public final DiningModule dataSource;
    public final s.a.a<a0> retrofitProvider;

    public RetrofitApiProvider(DiningModule source, s.a.a<a0> retProvider) {
        this.dataSource = source;
        this.retrofitProvider = retProvider;
    }

    @Override
    public Object get() {
        DiningModule module = this.dataSource;
        a0 retrofit = (a0) this.retrofitProvider.get();
        // The module is only null-checked and never used afterwards.
        Objects.requireNonNull(module);
        j.e(retrofit, "retrofit");
        // Each call asks Retrofit for a fresh MenuApi implementation; it is not cached here.
        Object api = retrofit.b(MenuApi.class);
        j.d(api, "retrofit.create(DiningAPI::class.java)");
        return (MenuApi) api;
    }
}

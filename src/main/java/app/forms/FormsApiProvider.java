package app.forms;

import com.branelor.media.forms_v2.provider.repository.models.FormElementDTO;
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import app.forms.api.FormsApi;

import java.util.Objects;

import javax.inject.Provider;

import t.t.c.j;

import u.d0;

import w.a0;

/**
 * Builds the forms API client with a JSON:API converter in front of the shared converter factory.
 */
public final class FormsApiProvider implements Provider {
    public final FormsRoot module;
    public final Provider<w.f0.a.a> gsonConverterFactory;
    public final Provider<d0> okHttpClient;

    public FormsApiProvider(FormsRoot module, Provider<w.f0.a.a> gsonConverterFactory, Provider<d0> okHttpClient) {
        this.module = module;
        this.gsonConverterFactory = gsonConverterFactory;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Object get() {
        FormsRoot formsRoot = this.module;
        w.f0.a.a converterFactory = this.gsonConverterFactory.get();
        d0 okHttpClient = this.okHttpClient.get();
        // Only null checks; the module itself is not used to build the client.
        Objects.requireNonNull(formsRoot);
        j.e(converterFactory, "gsonConverterFactory");
        j.e(okHttpClient, "okHttpClient");
        ObjectMapper objectMapper = new ObjectMapper(null, null, null);
        a0.b builder = new a0.b();
        builder.a(System.getProperty("granbyma.forms.url", "https://backend.example/"));
        JSONAPIConverterFactory factory = new JSONAPIConverterFactory(objectMapper, FormsResponseDTO.class, FormElementDTO.class);
        // Converters are tried in insertion order, so the JSON:API factory must stay ahead of the
        // general converter or the DTO types would be parsed by the wrong one.
        builder.d.add(factory);
        builder.d.add(converterFactory);
        builder.c(okHttpClient);
        Object api = builder.b().b(FormsApi.class);
        j.d(api, "retrofit.create(FormsV2API::class.java)");
        return (FormsApi) api;
    }
}

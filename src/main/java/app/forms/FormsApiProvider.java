/*
 * Builds the forms API client anew on each get call. It takes a Gson converter factory and an
 * OkHttpClient from their providers. A Retrofit builder is then given a base URL, a JSON:API
 * converter for form responses and elements, the Gson converter and the client. The result is a
 * Retrofit-generated FormsApi implementation, so callers that want one shared client depend on how
 * this provider is scoped.
 */
package app.forms;

import com.branelor.media.forms_v2.provider.repository.models.FormElementDTO;
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import app.forms.api.FormsApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FormsApiProvider implements Provider {
    public final FormsRoot module;
    public final Provider<GsonConverterFactory> gsonConverterFactory;
    public final Provider<OkHttpClient> okHttpClient;

    public FormsApiProvider(FormsRoot module, Provider<GsonConverterFactory> gsonConverterFactory, Provider<OkHttpClient> okHttpClient) {
        this.module = module;
        this.gsonConverterFactory = gsonConverterFactory;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Object get() {
        FormsRoot formsRoot = this.module;
        GsonConverterFactory converterFactory = this.gsonConverterFactory.get();
        OkHttpClient okHttpClient = this.okHttpClient.get();
        // The null checks run before anything is built, so a null module or a provider returning
        // null fails here instead of deep inside Retrofit.
        Objects.requireNonNull(formsRoot);
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        ObjectMapper objectMapper = new ObjectMapper(null, null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        // The granbyma.forms.url system property overrides the default base URL; Retrofit rejects
        // a base URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("granbyma.forms.url", "https://backend.example/"));
        // The factory is set up for the FormsResponseDTO and FormElementDTO resource classes.
        JSONAPIConverterFactory factory = new JSONAPIConverterFactory(objectMapper, FormsResponseDTO.class, FormElementDTO.class);
        // Added before Gson because Retrofit asks converter factories in the order they were
        // added, so the JSON:API converter gets the first chance at each body type.
        builder.addConverterFactory(factory);
        builder.addConverterFactory(converterFactory);
        builder.client(okHttpClient);
        Object api = builder.build().create(FormsApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(FormsV2API::class.java)");
        return (FormsApi) api;
    }
}

/*
 * Builds the Retrofit instance for the auth APIs. The base URL and Gson converter come from their
 * providers, and a new OkHttpClient is attached. Each get() call builds a new client and a new
 * Retrofit.
 */
package app.auth.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Provider;

public final class RetrofitFactory implements Provider<Retrofit> {
  public final AuthPlaceholder module;

  public final Provider<String> baseUrlProvider;

  public final Provider<GsonConverterFactory> converterFactoryProvider;

  public final Provider<profiler.PassThroughInterceptor> interceptorProvider;

  public RetrofitFactory(AuthPlaceholder module, Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<profiler.PassThroughInterceptor> interceptorProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    String baseUrl = baseUrlProvider.get();
    GsonConverterFactory converterFactory = converterFactoryProvider.get();
    // the interceptor is provided but not attached to the client
    profiler.PassThroughInterceptor profilerInterceptor = interceptorProvider.get();
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit's baseUrl rejects a URL whose path does not end in '/', so the default and any
    // override of the system property must keep the trailing slash.
    builder.baseUrl(baseUrl);
    builder.addConverterFactory(converterFactory);
    // The client comes from a fresh builder with OkHttp's default settings.
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    builder.client(clientBuilder.build());
    return builder.build();
  }
}

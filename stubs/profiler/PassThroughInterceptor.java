// Stands in for the unserved OkHttp profiler interceptor library (minified d.g.a.a): an OkHttp
// Interceptor that passes the request on unchanged.
package profiler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

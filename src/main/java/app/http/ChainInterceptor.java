/*
 * Declares a single hook that turns an OkHttp interceptor chain into a Response.
 */
package app.http;

import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public interface ChainInterceptor {
    Response intercept(Chain chain);
}

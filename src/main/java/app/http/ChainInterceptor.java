package app.http;

/**
 * Single hook that receives the chain and returns its Response.
 */
public interface ChainInterceptor {
    Response intercept(Chain chain);
}

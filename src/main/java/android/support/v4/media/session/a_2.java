package android.support.v4.media.session;

/**
 * Answer of a backend call made through network.ApiClient, delivered on the main thread: q() on
 * failure with its message, r() with the response body and the path that was called.
 */
public abstract class a_2 {

    public abstract void q(String error);

    public abstract void r(String response, String apiName);
}

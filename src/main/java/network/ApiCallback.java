package network;

/**
 * Answer of a backend call made through ApiClient, delivered on the main thread: onFailure() with
 * its message, onResponse() with the response body and the path that was called.
 */
public abstract class ApiCallback {

    public abstract void onFailure(String error);

    public abstract void onResponse(String response, String apiName);
}

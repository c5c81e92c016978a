// Stand-in for Google UMP's ConsentRequestParameters (user-messaging-platform is not served here).
package consentrequest;

/**
 * Parameters of a consent info update: debugMode = tag for under age of consent, message = the
 * AdMob app id. The copy constructor is the builder's build().
 */
public final class RequestParams {
    public boolean debugMode;
    public String message;

    public RequestParams() {
    }

    public RequestParams(RequestParams params) {
        this.debugMode = params.debugMode;
        this.message = params.message;
    }
}

// Stand-in for Google UMP's ConsentRequestParameters (user-messaging-platform is not served here).
package consentrequest;

/**
 * Parameters of a consent info update: whether the user is tagged as under the age of consent, and
 * the AdMob app id. The copy constructor is the builder's build().
 */
public final class RequestParams {
    public boolean tagForUnderAgeOfConsent;
    public String adMobAppId;

    public RequestParams() {
    }

    public RequestParams(RequestParams params) {
        this.tagForUnderAgeOfConsent = params.tagForUnderAgeOfConsent;
        this.adMobAppId = params.adMobAppId;
    }
}

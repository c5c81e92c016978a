package callbacks;

import com.cyrator.allgames.activity.MainActivity;

import consent.ConsentInfo;

/**
 * Success of the consent check: when a consent form is available it is loaded and shown if the
 * user's consent is required.
 */
public final class ConsentUpdateListener implements ConsentInfo.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;
    public final ConsentInfo consentInfo;

    public ConsentUpdateListener(MainActivity activity, ConsentInfo consentInfo) {
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (this.consentInfo.isConsentFormAvailable()) {
            this.consentInfo.loadAndShowConsentFormIfRequired(this.activity, new ConsentErrorListener(26));
        }
    }
}

package callbacks;

import consent.ConsentInfo;

import logging.Logger;

/**
 * Error end of the consent check (kind 25: the consent info update failed; 26: the consent form
 * closed with an error): logged, the app goes on.
 */
public final class ConsentErrorListener implements ConsentInfo.OnConsentInfoUpdateFailureListener, ConsentInfo.OnConsentFormDismissedListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(String error) {
        Logger.e("Consent", "Consent info update failed: " + error);
    }

    @Override
    public final void onConsentFormDismissed(String error) {
        if (error != null) {
            Logger.e("Consent", "Consent form error: " + error);
        }
    }
}

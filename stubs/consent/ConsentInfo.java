// Stand-in for Google UMP's ConsentInformation and UserMessagingPlatform.loadAndShowConsentFormIfRequired.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consentrequest.RequestParams;

/**
 * Without the consent service there is no consent form: an update answers success on the main
 * thread, no form is available and none is required.
 */
public final class ConsentInfo {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(String error);
    }

    public void requestConsentInfoUpdate(Activity activity, RequestParams params, OnConsentInfoUpdateSuccessListener success,
            OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}

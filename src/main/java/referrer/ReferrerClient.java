package referrer;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * The install-referrer client as the startup task opens it.
 */
public final class ReferrerClient extends ReferrerClientImpl {
    public ReferrerClient(Context context) {
        super(context);
    }

    public void connect(InstallReferrerStateListener listener) {
        startConnection(listener);
    }
}

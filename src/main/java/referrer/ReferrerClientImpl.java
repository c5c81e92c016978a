/*
 * Builds a real InstallReferrerClient for the context and forwards each of the four client calls
 * to it, so ReferrerClient reuses that client through this type. Callers start the connection and
 * wait for the listener's setup callback before asking for the install referrer; endConnection
 * releases the connection.
 */
package referrer;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * The Play install-referrer client (installreferrer library) for a context.
 */
public class ReferrerClientImpl extends InstallReferrerClient {
    /**
     * The built client that all four overrides delegate to, so connection state lives here and not
     * in the superclass.
     */
    private final InstallReferrerClient client;

    public ReferrerClientImpl(Context context) {
        this.client = InstallReferrerClient.newBuilder(context).build();
    }

    @Override
    public boolean isReady() {
        return client.isReady();
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
        client.startConnection(listener);
    }

    @Override
    public void endConnection() {
        client.endConnection();
    }

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        return client.getInstallReferrer();
    }
}

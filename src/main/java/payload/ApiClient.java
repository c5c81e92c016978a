package payload;

/**
 * The notification part of a push message (RemoteMessage.Notification), marked present once the
 * message's gcm.n.* fields have been read.
 */
public final class ApiClient {
    /** mode: 11 is the only kind. */
    public ApiClient(int mode) {
    }
}

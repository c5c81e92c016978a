package payload;

/**
 * The notification part of a push message (RemoteMessage.Notification), marked present once the
 * message's gcm.n.* fields have been read.
 */
public final class NotificationPayload {
    /** mode: 11 is the only kind. */
    public NotificationPayload(int mode) {
    }
}

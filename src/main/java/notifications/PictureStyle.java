package notifications;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * NotificationCompat.BigPictureStyle whose picture and summary are written directly and applied
 * when the notification is built.
 */
public final class PictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat picture;
    public CharSequence summary;
    public boolean summarySet;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        bigPicture(picture == null ? null : picture.getBitmap());
        if (summarySet) {
            setSummaryText(summary);
        }
        super.apply(builder);
    }
}

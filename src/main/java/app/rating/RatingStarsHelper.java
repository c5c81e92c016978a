/*
 * Keeps the current star rating in a static field shared by every RateDialog and its listeners,
 * and maps levels 1 to 5 to emoji drawables.
 */
package app.rating;

import androidx.appcompat.widget.AppCompatImageView;
import com.cyrator.allgames.R;

public final class RatingStarsHelper {
    /**
     * 0 to 5 as written by the star handler, where 0 means no rating; it starts at 0.
     */
    public static int ratingLevel;

    public static void updateEmoji(AppCompatImageView emoji) {
        if (ratingLevel != 0) {
            final int resImageEmoji;
            switch (ratingLevel) {
                case 1:
                    resImageEmoji = R.drawable.ic_emoji_1;
                    break;
                case 2:
                    resImageEmoji = R.drawable.ic_emoji_2;
                    break;
                case 3:
                    resImageEmoji = R.drawable.ic_emoji_3;
                    break;
                case 4:
                    resImageEmoji = R.drawable.ic_emoji_4;
                    break;
                case 5:
                    resImageEmoji = R.drawable.ic_emoji_5;
                    break;
                // Any value outside 1 to 5 returns without changing the image, as 0 does.
                default:
                    return;
            }
            emoji.setImageResource(resImageEmoji);
        }
    }
}

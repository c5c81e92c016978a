// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image of a native ad: a plain ImageView (also used in layouts). */
public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No network here: an image URL shows as a plain grey placeholder, no URL leaves it empty.
    public void setImage(String url) {
        setImageDrawable(TextUtils.isEmpty(url) ? null : new ColorDrawable(Color.LTGRAY));
    }
}

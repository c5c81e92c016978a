/*
 * A View that only stores the CardSliderIndicator it was built with and a ratio fixed at 0.5, both
 * set once in the constructor.
 */
package app.cardslider;

import android.content.Context;
import android.view.View;

import com.github.islamkhsh.CardSliderIndicator;

public final class IndicatorView extends View {

    public final CardSliderIndicator indicator;

    public IndicatorView(CardSliderIndicator cardSliderIndicator, Context context) {
        super(context);
        this.indicator = cardSliderIndicator;
        this.ratio = 0.5F;
    }

    public final float ratio;
}

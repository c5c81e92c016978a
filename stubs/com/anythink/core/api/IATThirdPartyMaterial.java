// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.core.api;

import android.view.View;

/** The content of a self-rendered native ad. */
public interface IATThirdPartyMaterial {

    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    String getCallToActionText();

    String getAdChoiceIconUrl();

    String getAdFrom();

    String getVideoUrl();

    String getMainImageUrl();

    View getAdIconView();

    View getAdMediaView(Object... args);

    View getAdLogoView();
}

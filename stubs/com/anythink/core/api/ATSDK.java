// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
        // Nothing to set up: the stand-in serves blank ads from memory, without an account or a network.
    }
}

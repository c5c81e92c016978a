// Stand-in for androidx core's WindowInsetsControllerCompat.Impl (core 1.5+; only core 1.3.2 links here), as R8 named it.
package com.facebook.appevents;

/**
 * A window's system-bar controller: n() hides the status and navigation bars, A() lets a swipe
 * show them for a while.
 */
public abstract class i {
    public abstract void n();

    public abstract void A();
}

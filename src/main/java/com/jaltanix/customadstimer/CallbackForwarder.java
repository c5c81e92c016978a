/*
 * Wraps an UpdateCallback and passes each onUpdate on to it, doing nothing when the wrapped
 * callback is null; mode 0 and every other mode behave the same.
 */
package com.jaltanix.customadstimer;

public final class CallbackForwarder implements UpdateCallback {

    public final int mode;
    public final UpdateCallback delegate;

    public CallbackForwarder(UpdateCallback updateCallback, int mode) {
        this.mode = mode;
        this.delegate = updateCallback;
    }

    @Override
    public void onUpdate() {
        switch (this.mode) {
            case 0:
                if (this.delegate != null) {
                    this.delegate.onUpdate();
                    return;
                }
                return;
            default:
                if (this.delegate != null) {
                    this.delegate.onUpdate();
                }
        }
    }
}

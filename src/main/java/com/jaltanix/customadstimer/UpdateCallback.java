/*
 * Single-method callback interface: implementers supply onUpdate, which takes no arguments and
 * returns nothing.
 */
package com.jaltanix.customadstimer;

public interface UpdateCallback {
    void onUpdate();
}

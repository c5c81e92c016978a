// Stand-in for the Facebook SDK's user data write (the Facebook SDK is not part of this app).
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;

/** Writes the user data JSON of OneDimensionalWriter.storeAppEvents to the SDK's preferences. */
public final class UserDataWriteTask implements Runnable {
    public final String json;

    public UserDataWriteTask(String json) {
        this.json = json;
    }

    @Override
    public void run() {
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.appevents.UserDataStore", Context.MODE_PRIVATE)
                .edit().putString("com.facebook.appevents.UserDataStore.internalUserData", json).apply();
    }
}

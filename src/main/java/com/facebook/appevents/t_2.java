package com.facebook.appevents;

import android.content.Context;

import com.facebook.s_2;

/** Writes the user data JSON of OneDimensionalWriter.storeAppEvents to the SDK's preferences. */
public final class t_2 implements Runnable {
    public final String json;

    public t_2(String json) {
        this.json = json;
    }

    @Override
    public void run() {
        s_2.a().getSharedPreferences("com.facebook.appevents.UserDataStore", Context.MODE_PRIVATE)
                .edit().putString("com.facebook.appevents.UserDataStore.internalUserData", json).apply();
    }
}

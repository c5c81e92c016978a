package com.cyrator.allgames.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkMonitor;

/**
 * Base of the app's screens. While a screen is in front its connectivity monitor shows the
 * no-internet dialog when offline; when the network comes back it calls loadAllContent().
 */
public class BaseActivity extends AppCompatActivity {
    public NetworkMonitor networkMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.networkMonitor = new NetworkMonitor(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.networkMonitor.start();
    }

    @Override
    protected void onPause() {
        this.networkMonitor.stop();
        super.onPause();
    }

    /**
     * Network-restored hook: reloads what the screen could not load offline. Screens with a single
     * page override loadPage() instead.
     */
    public void loadAllContent() {
        loadPage();
    }

    /**
     * Reloads the screen's page; a screen without one has nothing to reload.
     */
    public void loadPage() {
    }
}

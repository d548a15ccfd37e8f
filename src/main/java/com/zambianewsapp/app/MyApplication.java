/*
 * Builds the app container at startup and keeps its connectivity live data current: it posts a
 * first value from NetworkUtils, then a new one each time the default network becomes available or
 * is lost.
 */
package com.zambianewsapp.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.preference.PreferenceManager;

import java.util.Collections;

import app.prefs.NetworkUtils;
import di.AppContainer;
import state.StateEntry;

public class MyApplication extends Application {
    private AppContainer appContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because publishConnectivity writes to the container's connectivity.
        appContainer = new AppContainer(this);
        publishConnectivity(NetworkUtils.isOnline(this));
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                publishConnectivity(true);
            }

            @Override
            public void onLost(Network network) {
                publishConnectivity(false);
            }
        });
    }

    /**
     * Each value is a one-element list holding the online flag and the default shared preferences.
     * postValue lets the network callbacks, which do not run on the main thread, call this method.
     */
    private void publishConnectivity(boolean online) {
        appContainer.connectivity.postValue(Collections.singletonList(
                new StateEntry(online, getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0))));
    }

    public AppContainer getAppContainer() {
        return appContainer;
    }
}

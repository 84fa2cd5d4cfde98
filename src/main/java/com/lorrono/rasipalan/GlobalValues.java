/*
 * Shared static state for the app: the Parse application id and client key, the sign picked on the
 * main grid for the details screen to read, and a check for a connected network.
 */
package com.lorrono.rasipalan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide values: the Parse keys, and the sign chosen on the main grid for the details screen.
 */
public class GlobalValues {

    // The Parse application id and client key; server/start.sh starts Parse Server with the same.
    public static final String APPLICATION_ID = "rasipalan";
    public static final String CLIENT_ID = "rasipalan-client";

    public static Raasi selectedRaasi;

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, and so false.
        return info != null && info.isConnected();
    }
}

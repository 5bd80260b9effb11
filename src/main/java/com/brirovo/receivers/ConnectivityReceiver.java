/*
 * Listens for connectivity broadcasts, logs each one, and calls
 * NetworkStateManager.onNetworkAvailable when the broadcast does not report a lost connection.
 */
package com.brirovo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brirovo.utilities.Log;
import com.brirovo.utilities.NetworkStateManager;

public class ConnectivityReceiver extends BroadcastReceiver {
    public ConnectivityReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("connectivity changed");
        // The extra defaults to false, so a broadcast without it counts as connected and still
        // triggers onNetworkAvailable.
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

        if (!noConnectivity) {
            Log.v("connectivity connected");
            NetworkStateManager.onNetworkAvailable(context);
        } else
            Log.v("connectivity disconnected");
    }
}

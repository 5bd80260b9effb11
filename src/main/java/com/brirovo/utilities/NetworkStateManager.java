package com.brirovo.utilities;

import android.content.Context;

/**
 * Told by ConnectivityReceiver when the device is connected again.
 */
public class NetworkStateManager {

	public static void onNetworkAvailable(Context context) {
		Log.v("network available");
	}
}

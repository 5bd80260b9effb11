package com.brirovo.get_yoobux.security;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Addresses and signal of the current network, read from the interfaces only: the request
 * bodies are built on the main thread, so nothing here goes to the network.
 */
public class NetworkInformation {

    public static String getPrivateIpAddress(Context context) {
        return findAddress(true);
    }

    /**
     * A routable address held by an interface of this device, or null behind a NAT.
     */
    public static String getPublicIpAddress(Context context) {
        return findAddress(false);
    }

    private static String findAddress(boolean siteLocal) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!(address instanceof Inet4Address) || address.isLoopbackAddress() || address.isLinkLocalAddress())
                        continue;
                    if (address.isSiteLocalAddress() == siteLocal)
                        return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wi-Fi signal in dBm while on Wi-Fi; 0 (no weakness to report) on any other network.
     */
    public static int getWifiLevel(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                return wm.getConnectionInfo().getRssi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}

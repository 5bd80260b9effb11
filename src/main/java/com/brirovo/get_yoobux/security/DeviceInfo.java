package com.brirovo.get_yoobux.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device identifiers sent in device_detail. An identifier the system withholds (no permission,
 * no radio) is null.
 */
public class DeviceInfo {

    public static String getAndroidID(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getImeiNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getWifiMacAdress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The hardware serial; where the system hides it, the Android id; failing both, an id made
     * once for this installation and kept in its preferences. Never null, as guests use it as
     * their identity.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        String serial = null;
        try {
            serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
        }
        if (serial == null || serial.isEmpty() || serial.equalsIgnoreCase(Build.UNKNOWN))
            serial = getAndroidID(context);
        if (serial == null || serial.isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            serial = prefs.getString("serial", null);
            if (serial == null) {
                serial = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                prefs.edit().putString("serial", serial).commit();
            }
        }
        return serial;
    }
}

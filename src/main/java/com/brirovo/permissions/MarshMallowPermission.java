/*
 * Requests single Android runtime permissions, one static method per permission, each passing a
 * request code from MarshmallowIntentId so the activity's onRequestPermissionsResult can tell the
 * requests apart. Every method first checks whether a rationale should be shown, but both branches
 * make the same request, so the outcome is the same whatever that check returns. The context must
 * be an Activity, since each method casts it and a plain Context would throw ClassCastException.
 */
package com.brirovo.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

public class MarshMallowPermission {

    /**
     * Storage write request, reported back under WRITE_EXTERNAL_STORAGE_PERMISSION, value 1.
     */
    public static void requestStoragePermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , MarshmallowIntentId.WRITE_EXTERNAL_STORAGE_PERMISSION);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MarshmallowIntentId.WRITE_EXTERNAL_STORAGE_PERMISSION);

        }
    }

    /**
     * SMS read request; its result arrives with READ_SMS_INTENT_ID, value 2.
     */
    public static void requestReadSMSPermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_SMS)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_SMS}
                    , MarshmallowIntentId.READ_SMS_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_SMS},
                    MarshmallowIntentId.READ_SMS_INTENT_ID);

        }
    }

    /**
     * Fine location request under ACCESS_FINE_LOCATION_INTENT_ID, value 3.
     */
    public static void requestLocationPermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                    , MarshmallowIntentId.ACCESS_FINE_LOCATION_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MarshmallowIntentId.ACCESS_FINE_LOCATION_INTENT_ID);

        }
    }

    /**
     * Contacts read request under ACCESS_CONTACTS_INTENT_ID, value 4.
     */
    public static void requestContactsPermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CONTACTS}
                    , MarshmallowIntentId.ACCESS_CONTACTS_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MarshmallowIntentId.ACCESS_CONTACTS_INTENT_ID);

        }
    }

    /**
     * Camera request under ACCESS_CAMERA_INTENT_ID, value 5.
     */
    public static void requestCameraPermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CAMERA}
                    , MarshmallowIntentId.ACCESS_CAMERA_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CAMERA},
                    MarshmallowIntentId.ACCESS_CAMERA_INTENT_ID);

        }
    }

    /**
     * Phone call request under ACCESS_CALL_INTENT_ID, value 6; requestPhonePermission uses the
     * same value, so a result handler must check the permission names in the result, not the code
     * alone, to tell them apart.
     */
    public static void requestCallPermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE}
                    , MarshmallowIntentId.ACCESS_CALL_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MarshmallowIntentId.ACCESS_CALL_INTENT_ID);

        }
    }

    /**
     * Phone state request; ACCESS_PHONE_INTENT_ID equals ACCESS_CALL_INTENT_ID, so this result
     * also arrives with code 6.
     */
    public static void requestPhonePermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE}
                    , MarshmallowIntentId.ACCESS_PHONE_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    MarshmallowIntentId.ACCESS_PHONE_INTENT_ID);

        }
    }


}

/*
 * Requests storage write, fine location and phone state together for one Activity under
 * PERMISSION_CALLBACK_CONSTANT, value 100. requestPermission asks only when some permission is
 * missing and none has its rationale flag set, as before the first request, while
 * stillNotHavePermissions asks when any flag is set, so the second covers the case after an
 * earlier denial. The Activity is set only by the one-argument constructor, and both methods use
 * it.
 */
package com.brirovo.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class Permission {
    public final static int REQUEST_PERMISSION_SETTING = 101;
    public final static int PERMISSION_CALLBACK_CONSTANT = 100;
    private Activity mActivity;

    public Permission() {

    }

    public Permission(Activity activity) {
        mActivity = activity;
    }

    /**
     * Decide which permissions you required
     */
    String[] permissionsRequired = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE

    };

    /**
     * Check the permissions status
     */

    public void requestPermission() {
        // Only indexes 0 to 2 are checked, so adding a fourth entry to permissionsRequired also
        // needs a matching check here and in stillNotHavePermissions.
        if ((ActivityCompat.checkSelfPermission(mActivity,
                permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(mActivity,
                permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(mActivity,
                permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED)) {
            // If all three are granted nothing happens; if any rationale flag is set this method
            // also does nothing and leaves the request to stillNotHavePermissions.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    permissionsRequired[0])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    permissionsRequired[1])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    permissionsRequired[2])) {   //Call when first time
                ActivityCompat.requestPermissions(mActivity, permissionsRequired,
                        PERMISSION_CALLBACK_CONSTANT);
            }
        }
    }


    /**
     * Requests all three permissions again, including any already granted, once any one of them
     * has its rationale flag set.
     */
    public void stillNotHavePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionsRequired[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionsRequired[1])
                || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionsRequired[2])) {
            ActivityCompat.requestPermissions(mActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
        }
    }
}

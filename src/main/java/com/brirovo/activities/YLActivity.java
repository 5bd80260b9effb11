/*
 * Base activity that owns an ActivityHelper, forwards start, stop, resume, pause, back and
 * finish(int) to it, and exposes it to subclasses as mHelper. While Prefs holds no country name,
 * onCreate starts a location lookup. A Google Play services client connects and location settings
 * are checked, and cancelling the resolution dialog finishes the activity. The last known location
 * is polled, and GetAddressTask geocodes it into country code, country name, latitude and
 * longitude in Prefs. The class also sets up an optional side drawer and routes runtime-permission
 * results to the activity as a PermissionInterface.
 */
package com.brirovo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.navdrawer.SimpleSideDrawer;
import com.brirovo.R;
import com.brirovo.adapter.MenuListAdapter;
import com.brirovo.navigation_drawer.SlideNavigationControl;
import com.brirovo.permissions.MarshmallowIntentId;
import com.brirovo.permissions.Permission;
import com.brirovo.utilities.Prefs;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Base class for plain Android activities.
 * <p>
 * <li>Override {@link YLActivity#getDialogMessageID()} to set the resource id
 * of the progress dialog message, if not, default message will be used
 * <p>
 * <li>{@link Activity#setContentView(int)} to set the content view
 */
public class YLActivity extends YLFragmentActivity {

    /**
     * Holds this activity. onRequestPermissionsResult casts it to PermissionInterface, so any
     * subclass that receives one of the handled request codes must implement that interface or the
     * cast throws.
     */
    private Activity mActivity;
    protected SlideNavigationControl sideNavigationControlObj;
    protected SimpleSideDrawer slide_me;
    /**
     * Looked up by setSlider in the activity passed to it, which need not be this one.
     */
    public LinearLayout imgMenuRight;
    private ListView mListView;
    String isStringEmpty = "";
    private Context mContext;
    public static String uuid = null;
    /**
     * True for null, empty or whitespace-only text; for example, "  " trims to length 0 and counts
     * as empty, while " a " does not.
     */
    public static boolean isStringEmpty(String string) {
        return string == null || string.trim().length() <= 0;
    }
    /**
     * Single empty entry used as the menu adapter's data in SetMenuList.
     */
    String[] nearby_values = {""};
    private static final String KIIP_TAG = "kiip_fragment_tag";
    private static final int REQUEST_RUNTIME_PERMISSION = 123;
    private GoogleApiClient googleApiClient;
    private Location mLastLocation;
    private Permission mPermission;
    int permissionCheck;
    /**
     * Created at the start of onCreate; the lifecycle overrides below dereference it, so it must
     * exist before onStart runs.
     */
    protected ActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so it is already set for everything that runs later,
        // subclass onCreate bodies included.
        mHelper = new ActivityHelper(this);
        mHelper.onCreate();
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = getApplicationContext();
        // The lookup runs only while no country name is stored; once GetAddressTask saves one,
        // later activities skip enableLoc entirely.
        if (Prefs.getCountryName(YLActivity.this).equalsIgnoreCase("")) {
            enableLoc();
        }
    }


    private void showKiipCommingFromPushNotification() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String kiipKey = bundle.getString("kiip");
            if (kiipKey != null && kiipKey.equalsIgnoreCase("yes")) {
                kiipCallForRewarding("Push Notification");


            }


        }
    }


    private void enableLoc() {

        // The null check keeps one client per activity instance, so repeat calls neither rebuild
        // nor reconnect it.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                        @Override
                        public void onConnected(Bundle bundle) {

                            try {
                                // getLastLocation returns null when no fix is cached yet, which is
                                // why the polling branch below exists.
                                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

                                if (mLastLocation == null) {
                                    // Poll every second until a last known location is available
                                    final Handler customHandler = new Handler();
                                    // The first check runs at once (delay 0), then every 1000 ms.
                                    // Polling stops after a location is found, or once onDestroy
                                    // has disconnected the client.
                                    customHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!googleApiClient.isConnected())
                                                return;
                                            if (mLastLocation == null)
                                                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                            else {
                                                customHandler.removeCallbacks(this);

                                                // The country name is checked again because another
                                                // activity may have stored it while this one was
                                                // polling.
                                                if (Prefs.getCountryName(YLActivity.this).equalsIgnoreCase(""))
                                                    new GetAddressTask().execute();
                                                return;
                                            }

                                            // A fix found in this run is only acted on in the next
                                            // run one second later, because the assignment above
                                            // falls through to this repost.
                                            customHandler.postDelayed(this, 1000L);
                                        }
                                    }, 0);
                                } else {


                                    // A cached fix is geocoded at once, with the same guard
                                    // against an already-stored country name.
                                    if (Prefs.getCountryName(YLActivity.this).equalsIgnoreCase(""))
                                        new GetAddressTask().execute();


                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // A suspended connection is simply reconnected, and onConnected then
                            // runs again and restarts the lookup.
                            googleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                            // A failed connection is only logged. No country is stored, so the
                            // next activity built on this class tries again in its onCreate.
                            Log.d("Location error", "Location error " + connectionResult.getErrorCode());
                        }
                    }).build();


            if (googleApiClient != null) {
                googleApiClient.connect();

            }


            // Create the LocationRequest object
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The 30 s interval and 5 s fastest interval only describe the needs passed to
            // checkLocationSettings; this class never requests location updates with this request.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // Always show the location settings dialog when resolution is needed
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final com.google.android.gms.common.api.Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can initialize location
                            // requests here.
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user
                            // a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(YLActivity.this, 199);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.

                            break;
                    }

                }
            });
        }

    }


    /**
     * Geocodes mLastLocation on a background thread, since Geocoder lookups block. Both execute
     * calls happen only after mLastLocation is non-null.
     */
    private class GetAddressTask extends AsyncTask<String, Void, String> {

        GetAddressTask() {
            super();
        }


        @Override
        protected String doInBackground(String... params) {
            String msg;
            List<Address> addresses = null;
            Geocoder geocoder = new Geocoder(YLActivity.this, Locale.getDefault());

            // Asks for at most one result, so only addresses.get(0) is ever used.
            try {
                // Return 1 address.
                addresses = geocoder.getFromLocation(
                        mLastLocation.getLatitude(), mLastLocation
                                .getLongitude(), 1);
            } catch (IOException e1) {
                Log.e("LocationSampleActivity",
                        "IO Exception in getFromLocation()");
                e1.printStackTrace();
                msg = "IO Exception trying to get address";
                return msg;
            } catch (IllegalArgumentException e2) {
                // Error message to post in the log
                msg = "Illegal arguments "
                        + Double.toString(mLastLocation
                        .getLatitude())
                        + " , "
                        + Double.toString(mLastLocation
                        .getLongitude())
                        + " passed to address service";
                Log.e("LocationSampleActivity", msg);
                e2.printStackTrace();
                return msg;
            }

            // A null or empty result returns "No address found" without touching Prefs, so the
            // lookup repeats in the next activity.
            if (addresses != null && addresses.size() > 0) {
                Address address1 = addresses.get(0);

                // getAdminArea is the state or province level, and that value is what gets stored
                // as the country name. For example, an address in Ontario, Canada stores "Ontario"
                // with country code "CA" and returns "Ontario   CA".
                String country = address1.getAdminArea();


                Prefs.setCountryCode(YLActivity.this, address1.getCountryCode());
                Prefs.setCountryName(YLActivity.this, country);
                Prefs.setLatitude(YLActivity.this, mLastLocation.getLatitude());
                Prefs.setLongitude(YLActivity.this, mLastLocation.getLongitude());
                msg = country + "   " + address1.getCountryCode();

                return msg;
            } else {
                msg = "No address found";
                return msg;
            }
        }

        /**
         * The returned message is discarded; all results were already written to Prefs in
         * doInBackground.
         */
        @Override
        protected void onPostExecute(String address) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 199 from the location settings check is handled; any other result is
        // ignored here.
        switch (requestCode) {
            case 199:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        YLActivity.this.finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Default progress message resource; YLAPIActivity overrides this to ask mHelper instead.
     */
    public int getDialogMessageID() {
        return R.string.base_progress_dialog_message;
    }
    public void kiipCallForRewarding(String eventName) {
    }


    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();

    }


    @Override
    protected void onResume() {
        super.onResume();
        mHelper.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mHelper.onPause();

    }


    @Override
    public void onBackPressed() {
        try {
            // slide_me is null until setSlider runs. The resulting NullPointerException is caught,
            // so back then falls through to the helper and the normal back handling.
            if (slide_me.getTag() != null
                    && slide_me.getTag().toString().equals("open")) {
                // While the drawer's tag reads "open", back only closes it and the activity stays.
                sideNavigationControlObj.closeSlider();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper is told first, then the superclass back handling runs.
        mHelper.onBackPressed();
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Prefs.setBooleanApp_CR(this, false);
        // Disconnecting also ends the location polling, whose runnable stops at its next
        // isConnected check.
        if (googleApiClient != null)
            googleApiClient.disconnect();
    }


    @Override
    public void finish(int code) {
        // This override hands the code to mHelper.onFinish and does not call Activity.finish
        // itself.
        mHelper.onFinish(code);

    }

    /**
     * Must run before setNavigationDrawerData and closeSlider, which dereference
     * sideNavigationControlObj without a null check; setYooCoins checks for null and does nothing
     * before this runs.
     */
    public void setSlider(Activity ctx) {


        sideNavigationControlObj = new SlideNavigationControl(ctx);
        slide_me = new SimpleSideDrawer(YLActivity.this);
        imgMenuRight = (LinearLayout) ctx.findViewById(R.id.button_menu);
        // The right-side menu layout becomes the drawer's behind-content, and the drawer is then
        // handed to the navigation control.
        slide_me.setLeftBehindContentView(R.layout.menu_layoutrightside);
        sideNavigationControlObj.setRightSideMenu(slide_me);
    }

    public void setNavigationDrawerData() {

        sideNavigationControlObj.setDynamicData();
    }

    public void setYooCoins() {
        if (sideNavigationControlObj != null)
            sideNavigationControlObj.setYooCoin();
    }

    public void closeSlider() {
        sideNavigationControlObj.closeSlider();
    }

    public void SetMenuList(Activity ctx) {


        mListView.setDividerHeight(2);
        mListView.setClickable(true);
        mListView.setBackgroundColor(Color.parseColor("#ffffff"));

        MenuListAdapter adapter = new MenuListAdapter(YLActivity.this, nearby_values);
        mListView.setAdapter(adapter);
    }

    /**
     * Forwards the permission result to the activity's {@link PermissionInterface}.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionInterface permissionInterface = (PermissionInterface) mActivity;

        // Each handled code calls allowPermission only when the first result is granted and
        // otherwise calls denyPermission, then returns; other request codes are ignored after the
        // superclass call.
        switch (requestCode) {
            case MarshmallowIntentId.WRITE_EXTERNAL_STORAGE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionInterface.allowPermission();
                } else {
                    permissionInterface.denyPermission();
                }
                return;
            }

            case MarshmallowIntentId.ACCESS_PHONE_INTENT_ID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionInterface.allowPermission();
                    Log.d("MainActivity", "LocationPermission Granted");
                } else {
                    permissionInterface.denyPermission();
                    Log.d("MainActivity", "LocationPermission Denied");
                }
                return;
            }


            case MarshmallowIntentId.ACCESS_FINE_LOCATION_INTENT_ID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionInterface.allowPermission();
                } else {
                    permissionInterface.denyPermission();
                }
                return;
            }
        }
    }

}

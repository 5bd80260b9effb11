/*
 * Runs the launch screen: it secures the phone-state permission, calls the launcher API when
 * online, and routes the user by the flags in the response. onCreate checks READ_PHONE_STATE. If
 * it is granted and the device is online, the API is called at once. Otherwise a permission
 * request goes out, and its outcome returns through allowPermission or denyPermission. A
 * successful response is handled one second later, when one matching flag picks the next screen,
 * server-supplied settings are stored in Prefs, and the log entry is written again.
 */
package com.brirovo.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.security.DeviceInfo;
import com.brirovo.login.AccountActivity;
import com.brirovo.model.LauncherResponseModel;
import com.brirovo.permissions.MarshMallowPermission;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.io.IOException;

import retrofit2.Response;

public class SplashActivity extends YLActivity implements ApiResponse, PermissionInterface {
    private Activity activity;
    /**
     * Created in onCreate and written once at start. The routing code updates its ad event and
     * writes it again, so the routing code needs onCreate to have run first.
     */
    private Logger objLog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        checkRunTimePermission();
        objLog = new Logger("", "SplashActivity", "", "start", "");
        LogFile.createLogFile(objLog);

    }

    private void goToGetYooBux() {
        Intent intent = new Intent(this, GetYooBuxScreen.class);
        startActivity(intent);
        finish();
    }

    private void goToAccount() {
        Intent intent = new Intent(this, AccountActivity.class);
        startActivity(intent);
        finish();
    }

    //Go to intro
    private void goToIntro() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        // A null body takes the error branch, where the error body is read and handed to
        // Utils.getRetrofitError; a successful answer with no body has none, and the generic error
        // is shown. Reading it may throw IOException.
        if (res.body() != null) {
            if (res.isSuccessful()) {
                final LauncherResponseModel launcherResponseModel = (LauncherResponseModel) res.body();

                // The one-second delay keeps the splash visible. Flags are tested in a fixed
                // priority: guest, campaign, new device, old user. Only the first true flag
                // navigates, and if none is true the splash stays open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        if (launcherResponseModel.isGuest_user()) {
                            objLog.setAdEvent("Guest user");
                            Prefs.setGuest(SplashActivity.this, true);
                            // Guests have no email, so the device serial number is stored in its
                            // place, with "app" as its source.
                            Prefs.setEmail(SplashActivity.this, DeviceInfo.getSerialNumber(SplashActivity.this));
                            Prefs.setEmailSource(SplashActivity.this, "app");
                            goToGetYooBux();

                        } else if (launcherResponseModel.isCamaign_user()) {
                            objLog.setAdEvent("isCampUser");
                            Prefs.setCampUser(SplashActivity.this, true);
                            goToAccount();

                        } else if (launcherResponseModel.isNew_device()) {
                            objLog.setAdEvent("new device");
                            Prefs.setNewUser(SplashActivity.this, true);
                            Prefs.setNormalFlow(SplashActivity.this, false);
                            goToIntro();

                        } else if (launcherResponseModel.isOld_user()) {
                            objLog.setAdEvent("old user");
                            Prefs.setNormalFlow(SplashActivity.this, true);
                            Prefs.setNewUser(SplashActivity.this, false);
                            goToAccount();
                        }

                        // Each optional setting is stored only when present, so a missing field
                        // keeps the value saved on an earlier launch. These run after navigation
                        // is started but before the runnable returns.
                        String FPD_count = launcherResponseModel.getFPD_session_showing_count();
                        if (FPD_count != null) {
                            Prefs.setFPD_Session_Count(SplashActivity.this, FPD_count);
                        }

                        String watchEarnFlow = launcherResponseModel.getWatch_earn_flow();
                        if (watchEarnFlow != null) {
                            Prefs.setWatch_earn_count(SplashActivity.this, watchEarnFlow);
                        }

                        String CPI_offer_flow = launcherResponseModel.getCPI_offer_flow();
                        if (CPI_offer_flow != null) {
                            Prefs.setCPI_Offer_Count(SplashActivity.this, CPI_offer_flow);
                        }

                        String network_Video = launcherResponseModel.getNetwork_video_time();
                        if (network_Video != null) {
                            Prefs.setNetworkVideoTime(SplashActivity.this, network_Video);
                        }

                        String yoolotto_Video_Time = launcherResponseModel.getWatch_video_Yoolotto_time();
                        if (yoolotto_Video_Time != null) {
                            Prefs.setYoolottoVideoTime(SplashActivity.this, yoolotto_Video_Time);
                        }
                        LogFile.createLogFile(objLog);
                    }
                }, 1000);

            }
        } else {
            try {
                Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        try {

            // If getMessage() is null, calling toString throws NullPointerException. The catch
            // turns that into the "Server is not reachable" toast.
            Toast.makeText(SplashActivity.this, res.getMessage().toString(), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(SplashActivity.this, "Server is not reachable", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void allowPermission() {
        // This runs after phone permission is granted and also requires storage permission. If
        // storage is missing, it is requested and the API call waits for the next allowPermission.
        if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            MarshMallowPermission.requestStoragePermission(SplashActivity.this);
        } else {
            if (Utils.isConnectingToInternet(SplashActivity.this)) {
                API.launcherApi(this, this);
            } else {
                Toast.makeText(SplashActivity.this, R.string.network_activity_no_connectivity,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void denyPermission() {
        showDenyDialog();
    }

    //Show denied permission Dialog
    private void showDenyDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.deny_message)
                .setTitle("Permission denied")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    // Cancel runs the whole permission check again, which can ask again or go on
                    // to the API call. Ok closes the splash. The dialog cannot be dismissed any
                    // other way.
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        checkRunTimePermission();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    //checking runtime permission
    private void checkRunTimePermission() {
        // If phone-state permission is missing, the request is made and the API call is left to
        // the allowPermission callback. If the device is offline, only a toast is shown and
        // nothing retries automatically.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            MarshMallowPermission.requestPhonePermission(SplashActivity.this);
        } else {
            if (Utils.isConnectingToInternet(SplashActivity.this)) {
                API.launcherApi(this, this);
            } else {
                Toast.makeText(SplashActivity.this, R.string.network_activity_no_connectivity,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Static helpers used across the app. They look up a state name from coordinates, play short
 * sounds, and parse numbers with fixed fallback values. They also show dialogs that lead to the
 * coin-earning screen or to registration, build a device identifier from stored preferences, send
 * Tune events, and show a full-screen congratulations dialog that returns to the account screen.
 * The two public static fields are global mutable state that no code in this class reads.
 */
package com.brirovo.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tune.Tune;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.new_user_watch_earn.BackScreenEnum;

import java.util.List;
import java.util.Locale;

public class Common {

    public static int splash_count = 0;

    public static String CURRENT_DATE = "";


    /**
     * Returns the admin area (the state or province) of the first reverse-geocoding result, not a
     * full address. It returns null when anything fails. For example, an empty result list makes
     * get(0) throw, and a missing geocoder backend makes getFromLocation throw. Both are caught
     * here.
     */
    public static String getAddress(Context ctx, double latitute, double longitude) {
        String city = null;
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(ctx, Locale.getDefault());

            addresses = geocoder.getFromLocation(latitute, longitude, 1); // Here 1 represent max location result to returned

            city = addresses.get(0).getAdminArea();
            Log.e("stateName", "" + city);
        } catch (Exception e) {
            e.printStackTrace();
            city = null;
        }

        return city;
    }

    /**
     * A new MediaPlayer is created on every call and released once the sound ends.
     * MediaPlayer.create returns null when the resource can't be prepared, and start would then
     * throw.
     */
    public static void playSound(Context ctx, int val) {

        MediaPlayer mp = MediaPlayer.create(ctx, val);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();

    }


    public static long convertStringToLong(String val) {
        // The fallback value is 60000. A null, empty or non-numeric input returns it: "abc" gives
        // 60000, while "1500" gives 1500.
        long num = 60000;
        try {
            num = Long.parseLong(val);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return num;
    }

    public static int convertStringToInt(String val) {
        // The fallback value is 1. A null or non-numeric input, or one outside the int range such
        // as "3000000000", returns 1.
        int num = 1;
        try {
            num = Integer.parseInt(val);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return num;
    }

    /**
     * YES opens the coin-earning screen through onHomeYooCoinsClicked. No has a null listener, so
     * it only closes the dialog. ctx must be an Activity context for the AlertDialog to show.
     */
    public static void showDailogForCaseOut(final Context ctx) {

        TextView title = new TextView(ctx);
        title.setText("Alert!");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(23);

        TextView msg = new TextView(ctx);
        msg.setText("Please earn yoobux to cash out earn now");
        msg.setPadding(10, 10, 10, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(18);


        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setCustomTitle(title);
        builder.setView(msg);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Common.onHomeYooCoinsClicked(ctx);

            }
        });
        builder.setNegativeButton("No", null);
        builder.show();

    }

    public static void onHomeYooCoinsClicked(final Context ctx) {
        Intent in = new Intent(ctx, GetYooBuxScreen.class);
        ctx.startActivity(in);
    }


    /**
     * Joins the backend user id and the stored UUID. For example, "42" and "abc" give
     * "42_Android_abc". The method returns null if either value is missing. An exception from
     * getUUID is swallowed and leaves deviceID null, so the result is also null.
     */
    public static String getDeviceUniqueIdendifire(Activity act) {
        String uniqIdentifire = null;

        String pref = Prefs.getUserIdFromBackEnd(act);
        String deviceID = null;

        try {
            deviceID = Prefs.getUUID(act);
        } catch (Exception e) {
        }
        if (pref != null && deviceID != null) {
            uniqIdentifire = pref + "_Android_" + deviceID;
        }

        return uniqIdentifire;
    }

    public static void setTuneEvent(String st){
        Tune.getInstance().measureEvent(st);
    }

    /**
     * The dialog fills the screen and cannot be cancelled, so Continue is the only way out.
     * Continue finishes the calling activity, passes its backScreenEnum extra on to
     * AccountActivity, and then clears the guest flag. CLEAR_TOP brings an existing
     * AccountActivity to the front and removes the activities above it.
     */
    public static void showCongratsPage(final Activity activity, String msg, boolean isSucessfullyReged){
        CustomizeAlertDialog customizeAlertDialog = new CustomizeAlertDialog(activity);
        customizeAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customizeAlertDialog.setContentView(R.layout.congratulation_for_signup);
        customizeAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        customizeAlertDialog.show();
        // setCancelable is called after show(), and it still takes effect: the back key will not
        // close the dialog.
        customizeAlertDialog.setCancelable(false);
        Button btnContinue = (Button) customizeAlertDialog.findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackScreenEnum backScreenEnum = (BackScreenEnum) activity.getIntent().getSerializableExtra("backScreenEnum");
                activity.finish();
                Intent intent = new Intent(activity, AccountActivity.class);
                intent.putExtra("backScreenEnum", backScreenEnum);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                Prefs.setGuest(activity, false);
            }
        });

    }
    //for show registration dialog to non-logged in guest
    public static void showRegistrationDialog(final Activity activity, String message, final BackScreenEnum mBackScreenEnum) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        activity.finish();
                    }
                })
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // show registration screen with additional back screen enum extra
                                Intent intent = new Intent(activity, Registration.class);
                                intent.putExtra("backScreenEnum", mBackScreenEnum);
                                activity.startActivity(intent);
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }
}

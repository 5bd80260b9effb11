package com.brirovo.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

import com.brirovo.R;
import com.brirovo.activities.YLActivity;
import com.brirovo.get_yoobux.security.RootUtil;
import com.brirovo.model.PromotionResponseModel;

import org.json.JSONObject;

import java.text.DecimalFormat;

import retrofit2.Response;

/**
 * Checks and dialogs the screens share.
 */
public class Utils {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the device fails the security check (it is rooted); no coin data is then sent.
     */
    public static boolean isNotSecurtyCheck(Context context) {
        return RootUtil.isDeviceRooted();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows the text of a server error body {"error": "..."}, or the generic error when the body
     * has none.
     */
    public static void getRetrofitError(String errorBody, Context context) {
        showMessageDialog(context, "Alert!", errorText(errorBody, context));
    }

    private static String errorText(String errorBody, Context context) {
        try {
            return new JSONObject(errorBody).getString("error");
        } catch (Exception e) {
            return context.getString(R.string.api_generic_error);
        }
    }

    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * The update can't be put off: the only button opens the store page and closes the screen.
     */
    public static void showMessageDialogForNewVersionAvailable(Activity activity, String title, String message, String url) {
        showUpdateDialog(activity, title, message, url, false);
    }

    /**
     * The update may be put off with Cancel; Update opens the store page and leaves the screen open.
     */
    public static void showMessageDialogForNewVersionAvailableWithCancle(Activity activity, String title, String message, String url) {
        showUpdateDialog(activity, title, message, url, true);
    }

    private static void showUpdateDialog(final Activity activity, String title, String message, final String url, final boolean canPutOff) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore(activity, url);
                        if (!canPutOff) {
                            activity.finish();
                        }
                    }
                });
        if (canPutOff) {
            builder.setNegativeButton("Cancel", null);
        }
        builder.show();
    }

    private static void openStore(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the coin total a promotion answer gives and tells the user; an error answer shows the
     * server's text. A toast, since the screen may already be closing.
     */
    public static void responsePromotionAPI(Activity activity, Response res) {
        String message;
        if (res.body() != null && res.isSuccessful()) {
            double total = ((PromotionResponseModel) res.body()).getTotal_yoocoins();
            Prefs.setCoinCount(activity, total);
            if (activity instanceof YLActivity) {
                ((YLActivity) activity).setYooCoins();
            }
            message = "Bonus credited! Your YooCoins: " + new DecimalFormat("#.##").format(total);
        } else {
            String body = null;
            try {
                body = res.errorBody().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            message = errorText(body, activity);
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}

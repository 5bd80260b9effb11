/*
 * Sends a JSON POST to an API endpoint with identity and device headers, and returns the parsed
 * JSON reply to a listener. Callers set the endpoint with setURLParm and the body with
 * setJsonObject before execution, because doInBackground reads both. onPreExecute shows a wait
 * dialog through ActivityHelper. onPostExecute hides the dialog and calls the listener, passing
 * null when the login check fails or any request step throws. releaseObjects clears the references
 * the task holds.
 */
package com.brirovo.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.brirovo.YooRewardApplication;
import com.brirovo.activities.ActivityHelper;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.security.AesEncription;
import com.brirovo.web_services.ServiceGenerator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public class MyAsyncTask extends
		YoolottoAsyncTask<Void, Void, JSONObject> {
    private Context context;
	private Activity activity;
	private OnTaskCompleted listener;
	private ActivityHelper mHelper;
	private String urlParam;
	private JSONObject jsonRequest;
	private boolean isForgetPassword;

	public interface OnTaskCompleted {
		void onTaskCompleted(JSONObject jsonObj);
	}

	/**
	 * The context must be an Activity, because it is cast to one and used to build the dialog
	 * helper.
	 */
	public MyAsyncTask(Context context, OnTaskCompleted listener) {
		this.context = context;
		this.activity = ((Activity) context);
		this.listener = listener;

		mHelper = new ActivityHelper(activity);
		mHelper.onCreate();

	}

	/**
	 * strParam is appended to the API base URL after a slash. The flag selects the encrypted body
	 * in doInBackground.
	 */
	public void setURLParm(String strParam, boolean isForgetPasswordFlag) {
        urlParam = strParam;
        isForgetPassword = isForgetPasswordFlag;
    }

	/**
	 * The first argument becomes "email". Only when exactly two arguments are given does the
	 * second become "code", so three or more store only the email. Zero arguments throws on
	 * strParam[0].
	 */
	public void setJsonObject(String... strParam) {
		jsonRequest = new JSONObject();
		JSONUtils.put(jsonRequest, "email", strParam[0]);
		if (strParam.length == 2) {
			JSONUtils.put(jsonRequest, "code", strParam[1]);
		}
	}

	@Override
	protected JSONObject doInBackground(Void... param) {
		String sha1 = "";String loginName="";
        String deviceId = "";
        if(context != null) {
            deviceId = Prefs.getUUID(context);
			YooRewardApplication obj_app = ((YooRewardApplication) context
					.getApplicationContext());
			loginName = obj_app.loginName();
            // Without a login name, any screen other than registration or account is sent to the
            // exit screen and the request is skipped, so the result is null.
            if((loginName == null || loginName.equals("")) && !(context instanceof Registration) && !(context instanceof AccountActivity)){
				obj_app.goExitScreen(context);
				return null;
			}
			try {
                // The auth token is the SHA-1 of the login name wrapped in a fixed prefix and
                // suffix. If hashing throws, the header is sent as an empty string.
                sha1 = ServiceGenerator.SHA1("@#!" + loginName + "yoolottospa");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
		}

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

		HttpClient httpclient = new DefaultHttpClient();
		String URL = ServiceGenerator.API_BASE_URL + "/" + urlParam;
		HttpPost httppost = new HttpPost(URL);
		httppost.addHeader("YOO-AUTH-TOKEN", sha1);
		httppost.addHeader("YOO-STATES", Prefs.getCountryName(context));
		httppost.addHeader("YOO-EMAIL-ID", loginName);
        httppost.addHeader("YOO-DEVICE-ID", deviceId);
		httppost.addHeader("YOO-DEVICE-TYPE", "ANDROID");
        httppost.addHeader("YOO-APP-VERSION", packageInfo.versionName);
        httppost.addHeader("YOO-OS-VERSION", Build.VERSION.RELEASE);
        httppost.addHeader("YOO-USER-LOCATION-LAT",
				"72.11");
		httppost.addHeader("YOO-USER-LOCATION-LON",
				"75.11");
		httppost.addHeader("Content-Type", "application/json; charset=utf-8");
		// Gzip is requested here, so the response stream is unwrapped below when the server marks
		// the body as gzip.
		httppost.addHeader("Accept-Encoding", "gzip");
		httppost.getParams().setParameter("http.useragent",
				"Dalvik/1.6.0 (Linux; U; Android 4.1.2; SPH-L710 Build/JZO54K)");
		try {

			StringEntity se = null;
			if(isForgetPassword){
				// In forget-password mode the body is the encrypted JSON text, instead of plain
				// UTF-8 JSON.
				se = new StringEntity(AesEncription.encodeData(jsonRequest.toString()));
			}else{
				se = new StringEntity(jsonRequest.toString(), "UTF-8");
			}
			se.setContentType(new BasicHeader("Content-Type",
					"application/json"));
			httppost.setEntity(se);
			android.util.Log.w("SENCIDE", "Execute HTTP Post Request");
			HttpResponse response = httpclient.execute(httppost);

			InputStream content = response.getEntity().getContent();
			Header encoding = response.getFirstHeader("Content-Encoding");
			// Only a Content-Encoding of gzip, matched without regard to case, triggers
			// decompression. Any other encoding is read as is.
			if (encoding != null && encoding.getValue().equalsIgnoreCase("gzip")) {
				content = new GZIPInputStream(content);
			}
			String jsonString = inputStreamToString(content).toString();
			System.out.println(" THIS IS TH JSON " + jsonString);
			// Any failure, including a body that is not valid JSON, falls to the catch below and
			// yields null.
			return new JSONObject(jsonString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		mHelper.showDialog("Please wait...");
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// The dialog is hidden before the listener runs, and the listener also receives null
		// results.
		mHelper.hideDialog();
		listener.onTaskCompleted(result);
		super.onPostExecute(result);
	}

	/**
	 * Lines are joined with no separator, because readLine drops the line endings. A read error
	 * returns whatever text was read before it.
	 */
	private StringBuilder inputStreamToString(InputStream is) {
		String rLine = "";
		StringBuilder answer = new StringBuilder();
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		try {

			while ((rLine = rd.readLine()) != null) {
				answer.append(rLine);
			}
		} catch (IOException e) {
			android.util.Log.e("inputStreamToString", "during convert");
			e.printStackTrace();
		}
		return answer;
	}

	/**
	 * Asks the helper to release its objects before dropping it, then clears the activity,
	 * listener and request references.
	 */
	public void releaseObjects() {
		context = null;
		activity = null;

		if (mHelper != null) {
			mHelper.releaseObject();
		}
		mHelper = null;
		listener = null;
		urlParam = null;
		jsonRequest = null;
	}
}

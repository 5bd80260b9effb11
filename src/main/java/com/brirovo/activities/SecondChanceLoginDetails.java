/*
 * Collects a second-chance prize winner's name, phone, email and, for physical prizes, a mailing
 * address, then submits them through a background task. onCreate runs in a fixed order: it binds
 * views, attaches listeners, reads the intent flags, then pre-fills fields from stored login data.
 * Pre-filling reads the flags, so those must be set first. Each field is checked when it loses
 * focus, and all fields are checked again in order when the ready button is tapped. Valid values
 * are saved to Prefs before the task runs, and the task reads them back from Prefs.
 */
package com.brirovo.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.utilities.JSONUtils;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.utilities.YooLottoButton;
import com.brirovo.utilities.YoolottoAsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SecondChanceLoginDetails extends YLAPIActivity implements View.OnClickListener, View.OnFocusChangeListener {
	/**
	 * Bound once in setMapping and set to null in releaseObjects from onDestroy, so they are only
	 * usable between onCreate and onDestroy.
	 */
	private EditText name, phno, email, address;
	private YooLottoButton ok;
	private String screen;
	private ImageView ivAddress;
	/**
	 * Read from the intent extra "isTimer", which defaults to false. When true, the address is
	 * hidden and not required, and a successful "1" response does not open WinningActivity.
	 */
	private boolean isTimer;

	/**
	 * Hold the text shown by the focus-loss alert dialogs; each is overwritten only when its field
	 * fails a check.
	 */
	private String email_error = "";
	private String phone_error = "";
	private String address_error = "";

	/**
	 * Intent extra compared case-insensitively with "digital"; a digital prize, like a timer flow,
	 * needs no address. Null means physical.
	 */
	private String is_digital_physical;
	private RelativeLayout videoContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_detail);
		setMapping();
		setListeners();
		getValueFromIntent();
		setDataFromPref();

	}

	private void getValueFromIntent() {
		isTimer = getIntent().getBooleanExtra("isTimer", false);
		is_digital_physical = getIntent().getStringExtra("is_digital_physical");
	}

	private void setDataFromPref() {
		// The address field and its icon are hidden only for timer or digital flows. The same
		// condition turns off the address check in onClick.
		if (isTimer || is_digital_physical != null && is_digital_physical.equalsIgnoreCase("digital")) {
			address.setVisibility(View.GONE);
			ivAddress.setVisibility(View.GONE);
		}
		String accountNameT = Prefs.getTwitterUserName(SecondChanceLoginDetails.this);
		String accountNameF = Prefs.getFacebookUserName(SecondChanceLoginDetails.this);
		String accountNameG = Prefs.getEmail(SecondChanceLoginDetails.this);

		// Stored names are checked in priority order: Twitter first, then Facebook, then the
		// stored email. A Twitter user gets only the name filled. A Facebook user gets the name
		// and login email. An email-only user gets all four saved fields. If none is set, the
		// fields keep their layout defaults.
		if (accountNameT == null || accountNameT.equalsIgnoreCase("")) {
			if (accountNameF == null || accountNameF.equalsIgnoreCase(""))

			{
				if (accountNameG == null || accountNameG.equalsIgnoreCase("")) {
				} else {
					address.setText(Prefs.getLoginUserAddress(SecondChanceLoginDetails.this));
					email.setText(Prefs.getEmail(SecondChanceLoginDetails.this));
					name.setText(Prefs.getLoginUserName(SecondChanceLoginDetails.this));
					phno.setText(Prefs.getLoginUserPhone(SecondChanceLoginDetails.this));
				}

			} else {
				address.setText("");
				email.setText(Prefs.getLoginEmail(SecondChanceLoginDetails.this));
				name.setText(Prefs.getFacebookUserName(SecondChanceLoginDetails.this));
				phno.setText("");
			}

		} else {
			address.setText("");
			email.setText("");
			name.setText(Prefs.getTwitterUserName(SecondChanceLoginDetails.this));
			phno.setText("");
		}

	}

	/**
	 * All four text fields share this class's onFocusChange, which tells them apart by view id.
	 */
	private void setListeners() {
		ok.setOnClickListener(this);
		name.setOnFocusChangeListener(this);
		phno.setOnFocusChangeListener(this);
		email.setOnFocusChangeListener(this);
		address.setOnFocusChangeListener(this);

	}

	private void setMapping() {
		name = (EditText) findViewById(R.id.name_detail);
		phno = (EditText) findViewById(R.id.phone);
		email = (EditText) findViewById(R.id.email_detail);
		address = (EditText) findViewById(R.id.address_detail);
		ok = (YooLottoButton) findViewById(R.id.ready_button);
		ivAddress = (ImageView) findViewById(R.id.iv_address);
		videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ready_button: {

			// The checks run in order (name, address, email, phone), and only the first failure is
			// flagged and focused, so the user fixes one field per tap.
			if (name.getText().toString().trim().length() == 0) {
				name.setCursorVisible(true);
				name.requestFocus();
				name.setFocusable(true);
				name.setError("name can't blank");

			} else if (!(isTimer) && !(is_digital_physical != null && is_digital_physical.equalsIgnoreCase("digital"))
					&& address.getText().toString().trim().length() == 0) {
				address.setCursorVisible(true);
				address.requestFocus();
				address.setFocusable(true);
				address.setError("address can't blank");

			} else if (!isEmailValid(email.getText().toString())) {
				email.requestFocus();
				email.setCursorVisible(true);
				email.setFocusable(true);
				email.setError("Please enter valid email");

			} else if (isPhoneNotValid()) {
				phno.setCursorVisible(true);
				phno.requestFocus();
				phno.setFocusable(true);
				phno.setError("Please enter valid phone number");

			} else {
				// The values must be stored before the task starts, because the task builds its
				// request from Prefs and not from the fields.
				Prefs.setLoginUserAddress(SecondChanceLoginDetails.this, address.getText().toString().trim());
				Prefs.setEmail(SecondChanceLoginDetails.this, email.getText().toString().trim());
				Prefs.setLoginUserName(SecondChanceLoginDetails.this, name.getText().toString().trim());
				Prefs.setLoginUserPhone(SecondChanceLoginDetails.this, phno.getText().toString().trim());

				new DownloadWebPageTask().execute("");

			}
			break;

		}

		default:
			break;
		}
	}

	/**
	 * Returns true when the trimmed text is empty or fails the email pattern, and sets a matching
	 * inline error. Unlike Is_InValid_EmailFirst, an empty field counts as invalid here.
	 */
	public boolean Is_InValid_Email(EditText edt) {
		boolean isInvalid = true;
		if (edt.getText().toString().trim().length() == 0) {
			edt.setError(getString(R.string.login_enter_email));
		} else if (!isEmailValid(edt.getText().toString())) {
			edt.setError("Invalid Email Address");
		} else {
			isInvalid = false;
		}

		return isInvalid;
	}

	/**
	 * Both checks use Android's built-in Patterns regexes and must match the whole input, so
	 * leading or trailing spaces make an email fail.
	 */
	@SuppressLint("NewApi")
	boolean isEmailValid(CharSequence email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	@SuppressLint("NewApi")
	boolean isPhoneValid(CharSequence mobile) {
		return Patterns.PHONE.matcher(mobile).matches();
	}

	/**
	 * Counts trimmed characters, not digits, so "555-1234" (8 chars) is rejected, while "(555)
	 * 123-4567" (14 chars) passes. An empty field is rejected here, whereas isPhoneNotValidFirst
	 * lets it through.
	 */
	private boolean isPhoneNotValid() {
		boolean isInvalid = false;

		if (phno.getText().toString().trim().length() < 10) {
			phno.setError("phone number should be 10 digits");
			isInvalid = true;
		}
		return isInvalid;
	}

	/**
	 * An empty field stores a prompt in email_error but returns false, so the focus-loss handler
	 * shows no dialog for it. Only a non-empty, badly formed address returns true.
	 */
	public boolean Is_InValid_EmailFirst(EditText edt) {
		boolean isInvalid = false;
		if (edt.getText().toString().trim().length() == 0) {
			email_error = getString(R.string.login_enter_email);
		} else if (!isEmailValid(edt.getText().toString())) {
			email_error = "Invalid Email Address";
			isInvalid = true;
		}

		return isInvalid;
	}

	@Override
	public void onAPIRequest(int requestCode) {
		mHelper.hideDialog();
	}

	@Override
	public void onAPISuccess(int requestCode, Object requestData) {
		// optInt yields 0 when "email" is missing or not numeric, so anything other than 1 ends in
		// the "cannot be redeemed" toast.
		JSONObject dataObj = (JSONObject) requestData;
		int emailstatus = dataObj.optInt("email");
		if (emailstatus == 1) {
			Intent in = new Intent(SecondChanceLoginDetails.this, WinningActivity.class);
			startActivity(in);
		} else {
			Toast.makeText(SecondChanceLoginDetails.this, "Coupon can not be redeem", Toast.LENGTH_LONG).show();
		}

		mHelper.hideDialog();
	}

	@Override
	public boolean onAPIFailure(int requestCode, Object requestData) {
		mHelper.hideDialog();
		// requestData must be non-null here, because its toString text becomes the toast message.
		Toast.makeText(SecondChanceLoginDetails.this, requestData.toString(), Toast.LENGTH_LONG).show();
		return super.onAPIFailure(requestCode, requestData);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each field runs its soft check only on losing focus, and a failure shows a modal alert
		// dialog instead of an inline error. On success the cursor is shown in the next field.
		int id = v.getId();
		switch (id) {
		case R.id.address_detail:
			if (!hasFocus) {
				if (isAddressValidFirst()) {
					email.setCursorVisible(true);
					break;
				} else {
					Utils.showMessageDialog(SecondChanceLoginDetails.this, "Alert!", address_error + "");
				}
			}
			break;

		case R.id.name_detail:
			if (!hasFocus) {
				if (name.getText().toString().trim().length() == 0) {
					name.setError("name can't blank");
				}
			} else {
				// Focusing the name clears a leftover address error. Any focus change on the name
				// also clears the email error.
				address.setError(null);
			}
			email.setError(null);
			break;
		case R.id.email_detail:
			if (!hasFocus) {
				if (!Is_InValid_EmailFirst(email)) {
					phno.setCursorVisible(true);
					break;
				} else {
					Utils.showMessageDialog(SecondChanceLoginDetails.this, "Alert!", email_error + "");
				}
			}
			break;
		case R.id.phone:
			if (!hasFocus) {
				if (!isPhoneNotValidFirst()) {
					address.setCursorVisible(true);
					break;
				} else {
					Utils.showMessageDialog(SecondChanceLoginDetails.this, "Alert!", phone_error + "");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the progress dialog before the background work and hides it when the result arrives.
	 */
	private class DownloadWebPageTask extends YoolottoAsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... param) {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				JSONObject jsonRequest = new JSONObject();
				JSONUtils.put(jsonRequest, "winner", true);
				JSONUtils.put(jsonRequest, "address", Prefs.getLoginUserAddress(SecondChanceLoginDetails.this));
				JSONUtils.put(jsonRequest, "phone", Prefs.getLoginUserPhone(SecondChanceLoginDetails.this));
				JSONUtils.put(jsonRequest, "email", Prefs.getEmail(SecondChanceLoginDetails.this));
				StringEntity se = new StringEntity(jsonRequest.toString());
				se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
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
			// The "email" response value picks the outcome. "0" shows the server's message in a
			// dialog. "1" with a screen opens WinningActivity, unless this is a timer flow. Any
			// other value shows nothing. A missing key throws JSONException, which is caught and
			// only logged.
			try {
				mHelper.hideDialog();
				if (result != null) {
					try {
						if (result.getString("email").equals("0")) {
							try {
								screen = result.getString("screen");

							} catch (Exception e) {
								e.printStackTrace();
							}

							AlertDialog.Builder builder = new AlertDialog.Builder(SecondChanceLoginDetails.this);

							builder.setMessage(result.getString("message"))
									.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}

									});
							builder.show();
						}

						else if (result.getString("email").equals("1")) {
							screen = result.getString("screen");
							if (screen != null) {
								if (!isTimer) {

									Intent intent = new Intent(SecondChanceLoginDetails.this, WinningActivity.class);
									intent.putExtra("screen", screen);
									startActivity(intent);
									releaseOpenxObjects();

								}
							} else {
								mHelper.showDialog("There is server Error Please try again !");
							}

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				else {
					AlertDialog.Builder builder = new AlertDialog.Builder(SecondChanceLoginDetails.this);

					builder.setMessage("There is some issue on server").setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
					builder.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			super.onPostExecute(result);
		}
	}

	private StringBuilder inputStreamToString(InputStream is) {

		String rLine = "";
		StringBuilder answer = new StringBuilder();
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));

		try {
			while ((rLine = rd.readLine()) != null) {
				answer.append(rLine);
			}
		} catch (IOException e) {
			Log.e("inputStreamToString", "during convert");
			e.printStackTrace();
		}

		return answer;
	}

	/**
	 * An empty phone passes on focus loss; only 1 to 9 trimmed characters set phone_error and
	 * fail. For example, "12345" fails.
	 */
	private boolean isPhoneNotValidFirst() {
		boolean isInvalid = false;

		if (phno.getText().toString().trim().length() != 0) {
			if (phno.getText().toString().trim().length() < 10) {
				phone_error = "phone number should be 10 digits";
				isInvalid = true;
			}
		}

		return isInvalid;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(SecondChanceLoginDetails.this, GetYooBuxScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		releaseOpenxObjects();
		startActivity(intent);
	}

	/**
	 * Called from onDestroy. It drops view references and releases and nulls mHelper, so no helper
	 * call is valid afterwards.
	 */
	private void releaseObjects() {
		name = null;
		phno = null;
		email = null;
		address = null;
		ivAddress = null;
		ok = null;
		is_digital_physical = null;
		videoContainer = null;
		if (mHelper != null)
			mHelper.releaseObject();
		mHelper = null;
	}

	/**
	 * Releases the helper's objects but keeps the mHelper reference, unlike releaseObjects.
	 */
	private void releaseOpenxObjects() {

		if (mHelper != null)
			mHelper.releaseObject();
	}

	/**
	 * An empty address passes here, because the required check happens on submit. Otherwise only
	 * letters, digits, newline, space and - : , . ( ) / are allowed. For example, "12 Main St, Apt
	 * 4" passes, but "Apt #4" fails on '#'.
	 */
	private boolean isAddressValidFirst() {
		boolean isValid = true;
		if (address.getText().toString().trim().length() == 0) {
			address_error = "address can't blank";
		} else if (!address.getText().toString().matches("[a-zA-Z0-9\n\\-\\:\\,\\.\\(\\)\\/ ]+")) {
			address_error = "address can't use special character";
			isValid = false;
		}
		return isValid;

	}

	/**
	 * The fields are released before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		releaseObjects();
		super.onDestroy();
	}

}

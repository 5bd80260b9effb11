/*
 * Runs a login screen with email and password fields, social login and registration shortcuts, and
 * a three-step password recovery flow (email, then verification code, then new password) shown in
 * dialogs. Login outcomes arrive through the base class callbacks onAPISuccess and onAPIFailure,
 * while recovery requests run through MyAsyncTask and come back in onTaskCompleted. The flags
 * isForgotPassword, isVerifyCode and isReset record which request is pending, so each callback can
 * tell which reply it is handling; a flag must be set before its request goes out. The successful
 * paths in onAPISuccess, onActivityResult and onResume pass isTimer and is_digital_physical on to
 * SecondChanceLoginDetails and finish this screen.
 */
package com.brirovo.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.login.FBLoginActitvity;
import com.brirovo.login.Registration;
import com.brirovo.login.TwitterLogin;
import com.brirovo.utilities.CheckNetwork;
import com.brirovo.utilities.CustomizeDialog;
import com.brirovo.utilities.MyAsyncTask;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;

import org.json.JSONObject;

/**
 * Abstract, so it runs through a concrete subclass; it acts as its own listener for field focus
 * changes, for dialog button clicks and for MyAsyncTask completion.
 */
public abstract class SecondChanceLogin extends YLAPIActivity implements View.OnFocusChangeListener, View.OnClickListener,
		MyAsyncTask.OnTaskCompleted {
	private EditText email, password;
	/**
	 * Request codes for startActivityForResult; onActivityResult treats a result code of 1 from
	 * either one as a completed login or registration.
	 */
	public static int SECOND_CHANCE_REGISTRATION_RESULT_CODE = 202, SECOND_CHANCE_FACEBOOKLOGIN_RESULT_CODE = 203;
	/**
	 * Static, so the value is shared by all instances; onCreate sets it to false, and onResume
	 * skips straight to SecondChanceLoginDetails whenever it is true.
	 */
	public static boolean IS_FROM_SECONDCHANCE_LOGIN = false; 
	private CustomizeDialog forgotPasswordDialog, resetPasswordDialog, varificationCodeDialog;
	/**
	 * Pending-request markers; onAPISuccess tests them in the order reset, verify, forgot and
	 * handles only the first one that is set.
	 */
	private boolean isForgotPassword = false, isVerifyCode = false, isReset = false;
	
	private EditText edForgotPasswordEmial, edVerificationCode, edPassword, edConfirmPassword;
	
	private View previousView, currentView;
	private boolean hasError = false, isTimer;
	/**
	 * email_error and password_error hold the message set by the "First" validators, which
	 * onFocusChange shows in a dialog.
	 */
	private String email_error = "", password_error = "", is_digital_physical;
	private MyAsyncTask objMyAsyncTask;
	private RelativeLayout videoContainer;
	/**
	 * Releases the helper's resources but keeps the mHelper reference, unlike releaseObjects,
	 * which also nulls it.
	 */
	private void releaseOpenxObjects() {
		if (mHelper != null) {
			mHelper.releaseObject();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		
		// Views must be looked up before setListeners attaches focus listeners to them.
		setMapping();
		setListeners();
		getValueFromIntent();
		IS_FROM_SECONDCHANCE_LOGIN = false;
	}
	
	private void getValueFromIntent() {
		// Defaults to false and null when the extras are absent; both values are passed on
		// unchanged to the next screens.
		isTimer = getIntent().getBooleanExtra("isTimer", false);
		is_digital_physical = getIntent().getStringExtra("is_digital_physical");
			
	}
	private void setListeners() {
		email.setOnFocusChangeListener(this);
		password.setOnFocusChangeListener(this);
	}
	private void setMapping() {
		email = (EditText) findViewById(R.id.email_login);		
		password = (EditText) findViewById(R.id.password_login);		
		videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	@Override
	public void onAPIRequest(int requestCode) {
		// Hides the helper's dialog whenever the base class reports a request, whatever the
		// request code.
		mHelper.hideDialog();
	}

	/**
	 * API success callback from super class
	 */
	@Override
	public void onAPISuccess(int requestCode, Object requestData) {

		// Reset and verify replies are cast straight to JSONObject; each branch clears its own
		// flag, so a later reply falls through to the next branch.
		if(isReset){
			JSONObject obj = (JSONObject) requestData;
			isReset = false;
			if(obj.optBoolean("reset")){
				resetPasswordDialog.dismiss();
				mHelper.showAlertDialog(SecondChanceLogin.this,"Password reset successfull");
			}
		}else if(isVerifyCode){
			isVerifyCode = false;
			if(((JSONObject) requestData).optBoolean("verified")){
				varificationCodeDialog.dismiss();
				showResetDialog();
			}
		}else if(isForgotPassword){
			isForgotPassword = false;
			mHelper.showAlertDialog(SecondChanceLogin.this, requestData.toString());
		}else{ 
		 // A login reply that is not a JSONObject only hides the dialog. With org.json optString,
		 // any missing key is stored as an empty string.
		 if (requestData instanceof JSONObject) {
				Prefs.setLoginUserAddress(SecondChanceLogin.this,((JSONObject) requestData).optString("address"));
				Prefs.setEmail(SecondChanceLogin.this,((JSONObject) requestData).optString("email"));
				Prefs.setLoginUserName(SecondChanceLogin.this,((JSONObject) requestData).optString("user_name"));
				Prefs.setLoginUserPhone(SecondChanceLogin.this,((JSONObject) requestData).optString("phone"));
				Intent in = new Intent(SecondChanceLogin.this,SecondChanceLoginDetails.class);
				in.putExtra("isTimer", isTimer);
				in.putExtra("is_digital_physical", is_digital_physical);
				startActivity(in);
				releaseOpenxObjects();
				finish();
			}
		}
		mHelper.hideDialog();
	}

	/**
	 * API failure callback from super class
	 */
	@Override
	public boolean onAPIFailure(int requestCode, Object requestData) {
			mHelper.hideDialog();
			// Clears the stored credentials that login saved before the request, then shows the
			// server's message text.
			Prefs.setEmail(this, null);
			Prefs.setPassword(this, null);
			mHelper.showAlertDialog(SecondChanceLogin.this,
					requestData.toString());
		return super.onAPIFailure(requestCode, requestData);
	}

	/**
	 * Click handler of the login button.
	 * 
	 * @param v
	 */
	public void login(View v) {
		// The first two checks only put inline errors on the fields; the else-if chain below then
		// shows exactly one message dialog, or accepts the input. The dialog's email test uses
		// Utils.isValidEmail, while the inline test uses the Patterns regex.
		if (Is_InValid_Email(email)) {
			email.requestFocus();
		}

		if (password.getText().length() == 0) {
			password.setError(getString(R.string.login_enter_password));
		}


		if (!Utils.isValidEmail(email.getText().toString())) {
			mHelper.showAlertDialog(this,
					"PLEASE ENTER VALID EMAIL ADDRESS");
		}
		else if (password.getText().length() == 0) {
			mHelper.showAlertDialog(this,
					getString(R.string.login_enter_password));
		}
		else if(password.getText().toString().length()>=3 && 
				password.getText().toString().trim().length()==0){
			mHelper.showAlertDialog(this,
					"You cannot use a blank password.");
		}else if (password.getText().toString().length()<3) {
			mHelper.showAlertDialog(this,
					"Minimum length of password field should be 3");
		}else {
			// Credentials are stored before the login progress dialog appears; onAPIFailure sets
			// them back to null.
			Prefs.setEmail(this, email.getText().toString());
			Prefs.setPassword(this, password.getText().toString());
			mHelper.showDialog(R.string.login_dialog_message);
		}
	}

	@SuppressLint("NewApi")
	boolean isEmailValid(CharSequence email) {

		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
		
	}

	public void facebookLogin(View v) {
		// Checks connectivity first; without a network, only an alert is shown.
		if (new CheckNetwork(this).isConnectingToInternet()) {
			Intent intent = new Intent(this,FBLoginActitvity.class);
			intent.putExtra("ComingFrom","SecondChanceLogin");
			startActivityForResult(intent,SECOND_CHANCE_FACEBOOKLOGIN_RESULT_CODE);
		} else {
			mHelper.showAlertDialog(this, "No Network found");
		}
	}

	public void twiterLogin(View v) {
		if (new CheckNetwork(this).isConnectingToInternet()) {
			Intent intent = new Intent(this, TwitterLogin.class);
			intent.putExtra("ComingFrom","SecondChanceLogin");
			// 203 equals SECOND_CHANCE_FACEBOOKLOGIN_RESULT_CODE, so a Twitter result of 1 takes
			// the same branch in onActivityResult.
			startActivityForResult(intent, 203);
		} else {
			mHelper.showAlertDialog(this, "No Network found");
		}
	}

	public void registration(View v) {
		Intent in = new Intent(this, Registration.class);
		in.putExtra("Calling from 2nd chance", true);
		in.putExtra("isTimer", isTimer);
		in.putExtra("is_digital_physical", is_digital_physical);
		startActivityForResult(in, SECOND_CHANCE_REGISTRATION_RESULT_CODE);
	}

	public void showForgotPasswordDialog(View v){
		// Each call builds a fresh dialog and replaces the field. edForgotPasswordEmial stays
		// referenced afterwards because the verification request sends its email again.
		forgotPasswordDialog = new CustomizeDialog(this);
		forgotPasswordDialog.setContentView(R.layout.forgot_password_dialog);
		edForgotPasswordEmial = (EditText)forgotPasswordDialog.findViewById(R.id.ed_email);
		// Requests an email-style keyboard for the address field.
		edForgotPasswordEmial.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		forgotPasswordDialog.findViewById(R.id.btnforgotpassword).setOnClickListener(this);
		forgotPasswordDialog.findViewById(R.id.imgbtn_cancel).setOnClickListener(this);
		forgotPasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		forgotPasswordDialog.show();
	}
	
	public void showVarificationCodeDialog(){
		// Built after a successful forgot-password reply; its button sends the code together with
		// the email from the forgot dialog.
		varificationCodeDialog = new CustomizeDialog(this);
		varificationCodeDialog.setContentView(R.layout.varification_code_dialog);
		edVerificationCode = (EditText) varificationCodeDialog.findViewById(R.id.ed_verification);
		varificationCodeDialog.findViewById(R.id.btnverification).setOnClickListener(this);
		varificationCodeDialog.findViewById(R.id.imgbtn_varification_cancel).setOnClickListener(this);
		varificationCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		varificationCodeDialog.show();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// && binds tighter than ||, so this reads (202 and 1) or (203 and 1); for example,
		// requestCode 202 with resultCode 0 stays on this screen.
		if (requestCode == SECOND_CHANCE_REGISTRATION_RESULT_CODE
				&& resultCode == 1
				|| (requestCode == SECOND_CHANCE_FACEBOOKLOGIN_RESULT_CODE && resultCode == 1)) {
			Intent in = new Intent(this, SecondChanceLoginDetails.class);
			in.putExtra("isTimer", isTimer);
			in.putExtra("is_digital_physical", is_digital_physical);
			startActivity(in);
			finish();
		}
		// Runs for every result, including those that leave this screen open.
		releaseOpenxObjects();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			previousView = v;
		}
		int id = v.getId();
		switch (id) {
		case R.id.email_login:
			// Validation runs only when a field loses focus.
			if (!hasFocus) {
				// Is_InValid_EmailFirst returns false for an empty field, so leaving the email
				// blank shows no dialog; only a non-empty malformed address does.
				if (Is_InValid_EmailFirst(email)) {
					Utils.showMessageDialog(this, "Alert!", "" + email_error);
				}else{
					password.setCursorVisible(true);
				}
			}
			break;
		case R.id.password_login:
			if (!hasFocus) {
				if (isInValidPasswordFirst()) {
					Utils.showMessageDialog(this, "Alert!", "" + password_error);
				}else{
					password.setCursorVisible(true);
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume; on the first resume after onCreate the flag has just been set
		// to false.
		if(IS_FROM_SECONDCHANCE_LOGIN){
			Intent in = new Intent(this,SecondChanceLoginDetails.class);
			in.putExtra("isTimer", isTimer);
			in.putExtra("is_digital_physical", is_digital_physical);
			startActivity(in);
			releaseOpenxObjects();
			finish();
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// One handler dispatches by view id for the buttons of all three recovery dialogs;
		// cancelling the forgot dialog also clears its pending flag.
		case R.id.imgbtn_cancel:
			forgotPasswordDialog.dismiss();
			isForgotPassword = false;
			break;
		case R.id.btnforgotpassword:
			// The flag is set before execute so that onTaskCompleted routes the reply to the
			// forgot branch; the email is trimmed before sending.
			isForgotPassword = true;
			objMyAsyncTask = new MyAsyncTask(this, this);
			objMyAsyncTask.setURLParm("user/forgot_password", true);
			objMyAsyncTask.setJsonObject(edForgotPasswordEmial.getText().toString().trim());
			objMyAsyncTask.execute();
			break;
		case R.id.btnresetpassword:
			// isReset is set before validation, so it stays true until onAPISuccess clears it. The
			// checks mirror login's rules and only set inline errors; a mismatch also empties the
			// confirm field.
			isReset=true;
			if (edPassword.getText().length() == 0) {
				edPassword.setError(getString(R.string.login_enter_password));
			} else if (edPassword.getText().toString().length()>=3 &&
					edPassword.getText().toString().trim().length()==0) {
				edPassword.setError("You cannot use a blank password.");
			}else if (edPassword.getText().toString().length()<3) {
				edPassword.setError("Minimum length of password field should be 3");
			}else if(!edConfirmPassword.getText().toString().equals(edPassword.getText().toString())){
				edConfirmPassword.setError(getString(R.string.password_not_match));
				edConfirmPassword.setText("");
			}
			break;
		case R.id.imgbtn_resetpass_cancel:
			resetPasswordDialog.dismiss();
			break;	
		case R.id.btnverification:
			// Reads edForgotPasswordEmial, so it depends on the forgot dialog having been built
			// earlier in the flow.
			isVerifyCode = true;
			objMyAsyncTask = null;
			objMyAsyncTask = new MyAsyncTask(this, this);
			objMyAsyncTask.setURLParm("user/verify_password_code", false);
			objMyAsyncTask.setJsonObject(edForgotPasswordEmial.getText().toString()
					.trim(), edVerificationCode.getText().toString().trim());
			objMyAsyncTask.execute();
			break;
		case R.id.imgbtn_varification_cancel:
			varificationCodeDialog.dismiss();
			break;
		}
	}
	
	
	
	private void showResetDialog() {
		// edPassword and edConfirmPassword exist only after this runs, and the reset case in
		// onClick reads them.
		resetPasswordDialog = new CustomizeDialog(this);
		resetPasswordDialog.setContentView(R.layout.reset_password_dialog);
		edPassword = (EditText) resetPasswordDialog.findViewById(R.id.ed_password);
		edConfirmPassword = (EditText) resetPasswordDialog.findViewById(R.id.ed_repassword);
		resetPasswordDialog.findViewById(R.id.btnresetpassword).setOnClickListener(this);
		resetPasswordDialog.findViewById(R.id.imgbtn_resetpass_cancel).setOnClickListener(this);
		resetPasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		resetPasswordDialog.show();
	}
	
	@Override
	public void onTaskCompleted(JSONObject result) {
		// Verify is tested before forgot. A forgot reply counts as success only when "email" is
		// the string "1". Any other reply keeps the flag set and shows the server message, so the
		// user can try again from the same dialog.
		if (result != null) {
			try {
				try {
					if (isVerifyCode) {
						isVerifyCode = false;
						if(result.optBoolean("verified")){
							varificationCodeDialog.dismiss();
							showResetDialog();
						}
					}else if(isForgotPassword){
						if (result.optString("email").equals("1")) {
							forgotPasswordDialog.dismiss();
							isForgotPassword = false;
							showVarificationCodeDialog();
							mHelper.showAlertDialog(SecondChanceLogin.this, "Verification code has been sent on your email Id");
						}else{
							mHelper.showAlertDialog(SecondChanceLogin.this, result.optString("message"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// A null result gets a generic alert whose OK button only closes it.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("There is some issue on server");
			builder.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(	DialogInterface dialog,int which) {
				}
			});
			builder.show();
		}
		
	}
	
	

	@Override
	public void onBackPressed() {
		// CLEAR_TOP brings an existing GetYooBuxScreen forward and closes the activities above it
		// in the task, instead of stacking a new copy.
		Intent intent = new Intent(this, GetYooBuxScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		releaseOpenxObjects();
	}
	
	/**
	 * Drops view and dialog references, then releases the helper and sets it to null; onDestroy
	 * calls it before super.onDestroy.
	 */
	private void releaseObjects() {
		email = null;
		password = null;
		forgotPasswordDialog = null;
		resetPasswordDialog = null;
		varificationCodeDialog = null;
		edForgotPasswordEmial = null;
		edVerificationCode = null;
		edPassword = null;
		edConfirmPassword = null;
		videoContainer = null;
		if (mHelper != null) {
			mHelper.releaseObject();
		}
		mHelper = null;
	}

	/**
	 * Sets an inline error and returns true when invalid. The emptiness test trims, so
	 * whitespace-only input counts as empty, but the pattern test uses the untrimmed text.
	 */
	public boolean Is_InValid_Email(EditText edt) {
		 if (edt.getText().toString().trim().length() == 0) {
			 	edt.setError(getString(R.string.login_enter_email));
				return true;
			}
			 else
			    if (!isEmailValid(edt.getText().toString())) {
				    edt.setError("Invalid Email Address");
					return true;
			}
		return false;
	}
	
	/**
	 * Unlike Is_InValid_Email, empty input returns false while still storing a message, and no
	 * inline error is set.
	 */
	public boolean Is_InValid_EmailFirst(EditText edt) {
		 if (edt.getText().toString().trim().length() == 0) {
			 	email_error = getString(R.string.login_enter_email);
				return false;
			}
			 else
			    if (!isEmailValid(edt.getText().toString())) {
				    email_error = "Invalid Email Address";
					return true;
			}
		return false;
	}

	/**
	 * Same rules and order as login's password chain, reported through setError and a true return.
	 */
	private boolean isInValidPassword() {
		 if (password.getText().length() == 0) {
				password.setError(getString(R.string.login_enter_password));
				return true;
		}else if(password.getText().toString().length()>=3 && 
				password.getText().toString().trim().length()==0){
			password.setError("You cannot use a blank password.");
			return true;
		}else if (password.getText().toString().length()<3) {
			password.setError("Minimum length of password field must be 3");
			return true;
		}
		return false;
	}
	
	private boolean isInValidPasswordFirst() {
		 // Empty input returns false after storing a message, so leaving the password blank shows
		 // no dialog.
		 if (password.getText().length() == 0) {
			 	password_error	 = getString(R.string.login_enter_password);
				return false;
		}else if(password.getText().toString().length()>=3 && 
				password.getText().toString().trim().length()==0){
			password_error = "You cannot use a blank password.";
			return true;
		}else if (password.getText().toString().length()<3) {
			password_error = "Minimum length of password field must be 3";
			return true;
		}
		return false;
	}
	@Override
	protected void onDestroy() {
		releaseObjects();
		super.onDestroy();
	}
	
}

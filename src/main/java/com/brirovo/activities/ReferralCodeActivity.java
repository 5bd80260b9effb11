/*
 * Lets the user enter a referral code in a field prefilled with the stored code. Enter sends the
 * code with the device UUID, unless the field is blank. A reply with a body and a successful
 * status sets the drawer's success flag and closes the screen. A reply with no body goes to Utils
 * as error text, and a transport failure shows a toast. Back does not leave at once: it asks for
 * confirmation first.
 */
package com.brirovo.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.navigation_drawer.SlideNavigationControl;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.io.IOException;

import retrofit2.Response;

public class ReferralCodeActivity extends YLActivity implements
		View.OnClickListener, ApiResponse {
	private EditText mReferralEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only Resources.NotFoundException is caught; any other exception during setup propagates.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.referral_code);
			TextView mTextView = (TextView) findViewById(R.id.detail);
			mReferralEditText = (EditText) findViewById(R.id.referral_code_field);
			mReferralEditText.setText(Prefs.getReferralCode(this));
			Button enterButton = (Button) findViewById(R.id.enter_button);
			enterButton.setOnClickListener(this);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enter_button:

			String referralCode = mReferralEditText.getText().toString();
			// Whitespace-only input counts as blank, e.g. "  " trims to length 0 and shows the
			// prompt; a non-blank code is sent untrimmed.
			if (referralCode == null || referralCode.trim().length() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.referral_code_please_enter)
						.setNeutralButton(R.string.dialog_ok,
								null).show();
			} else
				API.referalCode(this, referralCode, Prefs.getUUID(this));
			break;

		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen itself; only OK in this dialog finishes, and Cancel keeps
		// the user here.
		showDialog("Alert",
				"You won't be able to use refer code later. Are you sure you want to move forward");
	}

	public void showDialog(String title, CharSequence message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (title != null)
			builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				finish();
			}
		});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
		builder.show();
	}

	@Override
	public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
		// A reply with a body but an unsuccessful status falls through and does nothing.
		if (res.body() != null) {
		if (res.isSuccessful()) {
			SlideNavigationControl.success_referal = true;
			finish();
		}
		}else{
			try {
				// Reading the error body can throw IOException, which is caught below; null is
				// passed on when there is no error body.
				String error_string = res.errorBody() == null ? null : res.errorBody().string();
				Utils.getRetrofitError(error_string,ReferralCodeActivity.this);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
		// A null throwable produces no toast.
		if (res!=null){
		Toast.makeText(ReferralCodeActivity.this, "" + res,
				Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Shows the invite screen, fetches the user's referral data and turns it into the shared invite
 * text BODY, which every share action then sends. Two reply paths exist: onSuccess/onFailure from
 * ApiResponse and onAPISuccess/onAPIFailure from the base class, and both rebuild BODY when data
 * is present. Each share action logs a start event and then launches another activity with a
 * request code from InviteChanel. onActivityResult logs the matching success event and passes
 * results on to the Facebook CallbackManager.
 */
package com.brirovo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.login.TwitterLogin;
import com.brirovo.model.ReferrResponseModel;
import com.brirovo.new_user_watch_earn.BackScreenEnum;
import com.brirovo.twitter.TwitterApp;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Screen for inviting friends via Facebook, Twitter, WhatsApp, message or
 * email. The invite text is built from the referral code and store link
 * returned by the web service.
 */
public class InviteFriendsActivity extends YLAPIActivity implements
		ApiResponse {

	/**
	 * Replaced on every Facebook click; onActivityResult forwards results to it only after the
	 * first Facebook click has set it.
	 */
	CallbackManager callbackManager;
	private final String SUBJECT = "Invite friends";
	/**
	 * Static, so the last invite text built by any instance is shared; until a referral reply
	 * arrives it stays null and the share actions pass null as the text.
	 */
	public static String BODY;
	/**
	 * Only onSuccess assigns these; onAPISuccess uses locals of the same names and leaves them
	 * untouched.
	 */
	String ref_url, ref_code;
	TwitterLogin twitterLogin;

	@Override
	public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {

		try {
			// Dismisses the loading dialog opened in onCreate before any toast or finish.
			hideDialog();
			if (res.body() != null) {

				ReferrResponseModel obj_json = (ReferrResponseModel) res.body();

				ref_url = obj_json.getPlay_store_link();
				ref_code = obj_json.getCode();

			} else {
				Toast.makeText(InviteFriendsActivity.this, res.raw().message(),
						Toast.LENGTH_SHORT).show();
			}

			// With a null body the fields keep any earlier values, so this check can still pass;
			// with both missing the screen shows an error and closes.
			if (ref_url != null && ref_code != null) {
				BODY = "You should definitely take a look at BriroVo -- you can earn cash everyday.  Use my invite code";
				// For code "AB12" and link L this gives three lines: the fixed sentence, "AB12
				// when you sign up", then L.
				BODY += "\n" + ref_code + " when you sign up" + "\n" + ref_url;
			} else {
				Toast.makeText(this,
						"Oops! something went wrong, please try again later",
						Toast.LENGTH_SHORT).show();
				finish();
			}

		} catch (Exception e) {
			hideDialog();
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
		hideDialog();
		Toast.makeText(InviteFriendsActivity.this, "" + res,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult.
	 */
	interface InviteChanel {
		public static final int FACEBOOK = 1;
		public static final int WHATSUP = 2;
		public static final int EMAIL = 3;
		public static final int MESSAGE = 4;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_more_coins);
		this.setSlider(this);

		setNavigationDrawerData();

		// Guests get the registration prompt, but the referral request below is still sent.
		if (Prefs.getGuest(InviteFriendsActivity.this)) {
			Common.showRegistrationDialog(InviteFriendsActivity.this,
					"Please Register to avail this feature.",
					BackScreenEnum.FROM_INVITE_FRIEND);
		}
		// Sends an empty code with the device UUID; the handlers in this class hide the loading
		// dialog shown next.
		API.referalCode(InviteFriendsActivity.this, "",
				Prefs.getUUID(InviteFriendsActivity.this));
		showDailog();
	}

	@Override
	public void onAPIRequest(int requestCode) {

	}

	@Override
	public void onAPISuccess(int requestCode, Object requestData) {
		Log.e("" + requestCode, "" + requestData);
		try {
			// A missing key makes getString throw a JSONException, which is caught below and
			// leaves BODY unchanged.
			JSONObject obj_json = (JSONObject) requestData;

			String ref_url = obj_json.getString("play_store_link");
			String ref_code = obj_json.getString("code");

			if (ref_url != null && ref_code != null) {
				BODY = "You should definitely take a look at Yoolotto -- you can earn cash everyday.  Use my invite code";
				BODY += "\n" + ref_code + " when you sign up" + "\n" + ref_url;
			} else {
				Toast.makeText(this,
						"Oops! something went wrong, please try again later",
						Toast.LENGTH_SHORT).show();
				finish();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onAPIFailure(int requestCode, Object requestData) {
		Toast.makeText(InviteFriendsActivity.this, "" + requestData,
				Toast.LENGTH_SHORT).show();
		// Shows the failure data, then returns whatever the base class decides.
		return super.onAPIFailure(requestCode, requestData);
	}

	public void facbookClicked(View v) {

		// Initializes the Facebook SDK on first use only.
		if (!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(getApplicationContext());
		}
		Common.setTuneEvent("ReferFacebook start");
		callbackManager = CallbackManager.Factory.create();
		new InviteFriends().inviteFriendViaFacebook(this, BODY, callbackManager);
	}

	public void twitterClicked(View v) {
		Common.setTuneEvent("ReferTwitter start");
		twitterLogin = new TwitterLogin();
		twitterLogin.onTwitterClick(InviteFriendsActivity.this);

	}

	/**
	 * Needs twitterClicked to have run first, since only that method assigns twitterLogin.
	 */
	public void getFollowerForInvite() {

		twitterLogin.onTwitterClick(InviteFriendsActivity.this);
	}

	public void contectClicked(View v) {

		Common.setTuneEvent("ReferMessage start");
		try {
			Intent in = new Intent(InviteFriendsActivity.this,
					ContactActivity.class);
			// ContactActivity receives the invite text under the "body" extra.
			in.putExtra("body", BODY);
			startActivityForResult(in, InviteChanel.MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void mailClicked(View v) {
		Common.setTuneEvent("ReferEmail start");
		// composeEmail ignores its View argument, so passing null is fine.
		composeEmail(null);
	}

	public void whatsupClicked(View view) {

		Common.setTuneEvent("ReferWhatsApp start");
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Limits the send to a single app's package; the chooser is titled with SUBJECT.
		intent.setPackage("com.whatsapp");
		if (intent != null) {
			intent.putExtra(Intent.EXTRA_TEXT, BODY);
			startActivityForResult(Intent.createChooser(intent, SUBJECT),
					InviteChanel.WHATSUP);
		} else {
			Toast.makeText(InviteFriendsActivity.this, "App not found",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void composeEmail(View v) {
		try {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// A plain ACTION_SEND, so any app that handles text/html can take it.
			emailIntent.setType("text/html");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
			emailIntent.putExtra(Intent.EXTRA_TEXT, BODY);
			startActivityForResult(emailIntent, InviteChanel.EMAIL);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning result is logged as success; resultCode is not checked.
		switch (requestCode) {
		case InviteChanel.FACEBOOK:
			Common.setTuneEvent("ReferFacebook success");
			break;
		case InviteChanel.EMAIL:
			Common.setTuneEvent("ReferEmail success");
			// Closes this screen once the email share returns.
			finish();
			break;
		case InviteChanel.WHATSUP:
			Common.setTuneEvent("ReferWhatsApp success");

			break;

		case InviteChanel.MESSAGE:
			Common.setTuneEvent("ReferMessage success");
			break;
		default:
			break;
		}

		// Facebook dialogs report back through the CallbackManager, so results are forwarded only
		// when both data and a manager exist.
		if (data != null && callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void showDailog() {
		mHelper.showDialog("Loading...");
	}

	public void hideDialog() {
		mHelper.hideDialog();
	}

	public void callbackTwitterLogin(TwitterApp mTwitter,
			boolean twterHasNotToken) {
		// Logs success, then hands the Twitter session and the flag on to InviteFriends for the
		// invite.
		Common.setTuneEvent("ReferTwitter success");
		InviteFriends inviteFriends = new InviteFriends();
		inviteFriends.inviteFriendsViaTwitter(this, mTwitter,
				twterHasNotToken);
	}

	public void localyticsEventTag(String method, String success) {

		Map<String, String> invite_values = new HashMap<String, String>();
		invite_values.put("Success", success);
		invite_values.put("Method", method);
	}
}

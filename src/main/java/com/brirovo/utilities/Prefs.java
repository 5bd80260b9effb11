/*
 * Keeps the app's small persistent settings (profile strings, social login details, coin balances,
 * counters, first-time flags and location) in the default SharedPreferences file. Most members are
 * static getter and setter pairs that open that file, then either read one key with a fixed
 * default or write it through an Editor and commit. A getter and setter agree only because they
 * name the same key string, so each key's text is the contract with data already saved on a
 * device. The increment and shouldShow helpers read counters through their getters, and the scan
 * toggles consult the debug flag first. The password lives only in a static field, and the cycle
 * accessors synchronize on the class.
 */
package com.brirovo.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * All members are static, so callers never build an instance. Each preference method takes a
 * Context only to reach the default preferences, and the password pair ignores it. A key read with
 * a getter of a different type than the one it was written with makes SharedPreferences throw
 * ClassCastException, so a key's type must stay fixed once values exist on devices.
 */
public class Prefs {

	/**
	 * Key for the free-text city. Only getCity and setCity use it, and the getter's default is
	 * null.
	 */
	private static final String CITY = "city";

	/**
	 * Key "user_state" is separate from STATE ("state "), so setUserState and setState keep two
	 * independent values.
	 */
	private static final String USERSTATE = "user_state";

	/**
	 * VOLUMESTATUS and VOLUME are two distinct boolean keys, read by getVolumeStatus and
	 * getVolumeUpdate. Each defaults to false until written.
	 */
	private static final String VOLUMESTATUS = "volume_status";

	private static final String VOLUME = "volume";

	/**
	 * The constant COUNTRY_CODE holds the text "country_name" and is the key setCountryCode
	 * writes. COUNTRY_NAME below holds "country_code" and is the key getCountryName and
	 * setCountryName use, so the stored key text is the reverse of each constant's name.
	 */
	private static final String COUNTRY_CODE = "country_name";

	private static final String COUNTRY_NAME = "country_code";

	private static final String CAMERA_CLICK = "camera_click";

	private static final String OFFERWALL_OVERLAY_COUNT = "offerwall_overlay_count";

	private static final String CAPTCHA_FYBER = "captcha_fyber";

	private static final String CAPTCHA_ADTOAPP = "captcha_adtoapp";

	/**
	 * Key text "isReferel" is read and written only by getReferelBoolean and setReferelBoolean.
	 * That getter defaults to false.
	 */
	private static final String isReferel = "isReferel";

	private static final String FYBER_VIDEO_COUNT = "fyber_video_count";

	private static final String RECOMMENED_OFFER_CLICK_COUNT = "recommened_offer_click_count";

	private static final String APPTHIS_PAYOUT_RATE = "appthis_payout_rate";

	private static final String APPTHIS_TOTAL_CAMPAIGNS = "appthis_total_campaigns";

	private static final String APPTHIS_USERID = "appthis_user_id";

	/**
	 * Key "secondChanceIntro" backs a flag whose getter defaults to true, so the intro counts as
	 * first-time until a false is written.
	 */
	private static final String FIRST_TIME_INTRO_BOOLEAN_FOR_SECOND_CHANCE = "secondChanceIntro";

	private static final String REQUESTED_EMAIL = "requestedEmail";

	private static final String AGE = "age";

	private static final String GENDER = "gender";

	private static final String EMAIL = "email";

	/**
	 * Key text "fb_twitter_email" holds the single address shared by both social logins. It is
	 * separate from EMAIL, EMAIL_SAVE and CONTEST_EMAIL.
	 */
	private static final String LOGIN_EMAIL = "fb_twitter_email";

	/**
	 * Holds the password for as long as the process lives, shared by every caller. It starts null,
	 * so getPassword returns null until setPassword runs, and the value is gone once the process
	 * is restarted.
	 */
	private static String password;

	private static final String FB_TOKEN = "fbToken";

	private static final String FB_USER_NAME = "fbUserName";

	private static final String TWITTER_TOKEN = "twitterToken";

	private static final String TWITTER_USER_NAME = "twitterUserName";

	private static final String TWITTER_USER_URL = "twitterUserURL";

	/**
	 * COIN_COUNT is stored as a float rounded to two decimals. COIN_COUNT_TOTAL below is a
	 * separate int key, and neither setter updates the other.
	 */
	private static final String COIN_COUNT = "coinCount";

	private static final String DOLLOR_AMOUNT = "dollor_amount";

	private static final String DOLLOR_PER_YOO_COINS = "dollor_per_yoo_coin";

	/**
	 * Key for the coin threshold stored as a float. Its setter takes a String and parses it first.
	 */
	private static final String PHY_TCKT_REQ_COINS = "physical_ticket_req_check_coins";

	private static final String COIN_COUNT_TOTAL = "coinCountTotal";

	private static final String TICKET_COUNT = "ticketCount";

	private static final String TICKET_SCAN_COUNT = "ticketScanCount";

	private static final String UNCHECKED_TICKET_COUNT = "uncheckedTicketCount";

	private static final String GAME_URL = "gameURL";

	private static final String REFERRAL_CODE = "referralCode";

	/**
	 * LATITUDE and LONGITUDE hold a double's raw 64-bit pattern in a long slot, not a float, so
	 * the exact coordinate survives a round trip.
	 */
	private static final String LATITUDE = "latitude";

	private static final String LONGITUDE = "longitude";

	/**
	 * Each popup key is only ever set to true here. Nothing in this class writes false back, so
	 * once shown, a popup stays marked as shown.
	 */
	private static final String HAS_SHOWN_INTRO_POP_UPS = "hasshownintropopups";
	private static final String HAS_SHOWN_2ND_POP_UPS = "hasshown2ndpopups";

	/**
	 * Debug mode gates more than its own getter: getToolsButtonVisibility, isScanSharingEnabled
	 * and isScanCopyToGalleryEnabled all read it first.
	 */
	private static final String DEBUG_MODE_ENABLED = "debugModeEnabled";

	private static final String FB_USER_ID = "fbUserID";

	private static final String LOGIN_USER_NAME = "loginUserName";

	private static final String LOGIN_USER_ADDRESS = "loginUserAddress";

	private static final String LOGIN_USER_PHONE = "loginUserPhone";

	/**
	 * TICKET_CHECK_COUNT, TICKET_SCAN_COUNT and TICKET_CONFIRM_COUNT are three separate counters,
	 * each with its own increment method and its own shouldShow tests.
	 */
	private static final String TICKET_CHECK_COUNT = "ticketCheckCount";

	private static final String NOTIFICATION_TOKEN = "notificationToken";

	private static final String DRAWING_NOTIFICATION_ENABLED = "drawingNotificationEnabled";

	private static final String FRENZY_NOTIFICATION_ENABLED = "frenzyNotificationEnabled";

	private static final String SCAN_SHARING_ENABLED = "scanSharingEnabled";

	private static final String SCAN_COPY_TO_GALLERY_ENABLED = "scanCopyToGalleryEnabled";

	private static final String TICKET_CONFIRM_COUNT = "ticketConfirmCount";

	private static final String CONTEST_EMAIL = "contestEmail";

	/**
	 * The key text ends with a space ("dversion "). Saved values can be found only with that exact
	 * string, so trimming it would hide data already on devices.
	 */
	private static final String VERSION = "dversion ";

	/**
	 * This key also ends with a space ("state "), and getState and setState depend on that exact
	 * text.
	 */
	private static final String STATE = "state ";

	private static final String STATEABBREVATION = "stateAbbreviation";

	private static final String DATE = "date";

	private static final String GAMECOUNTER = "gamecounter";

	private static final String GIFTSENDER = "giftsender";

	private static final String UNIQUE_TICKET_ID = "ticket_id";

	private static final String ON_APP_UPDATE_CASH_OUT = "on_app_update_cash_out";

	/**
	 * The key text is "testorserver" and holds a free-form status string. Its getter returns ""
	 * when nothing has been written.
	 */
	private static final String RUNNING_APP_STATUS = "testorserver";

	private static final String NEW_USER = "new_user";

	private static final String MASTERUSER = "master";

	private static final String CPIRUSER = "cpi";

	private static final String ISAPPDOWNLOAD = "download";

	/**
	 * SOURCE_EMAIL and SOURCE_EMAIL_VALUE are two distinct keys, read by getEmailSource and
	 * getSocialMediaEmailSource respectively.
	 */
	private static final String SOURCE_EMAIL = "email_source";
	private static final String SOURCE_EMAIL_VALUE = "email_source_value";
	private static final String DEVICE_TOKENS = "device_token";

	// normal_flow
	private static final String NORMAL_FLOW = "normal_flow ";

	private static final String SKIP = "skip";
	private static final String GUEST = "guest";
	/**
	 * The key text ends with a space ("camp_user "), as NORMAL_FLOW's does, and the camp-user
	 * getter and setter must keep using that exact string.
	 */
	private static final String CAMP_USER = "camp_user ";
	private static final String NETWORK_VIDEO = "newtwork_video";
	private static final String YOOLOTTO_VIDEO = "yoolotto_video";
	/**
	 * FPD_SESSION_COUNT, CPI_EARN_COUNT and WATCH_EARN_COUNT hold counts as Strings with "" as the
	 * default. They are separate from the int counters "counter", "counter_we" and "counter_cpi"
	 * near the end.
	 */
	private static final String FPD_SESSION_COUNT = "fpd_session";
	private static final String CPI_EARN_COUNT = "cpi_earn_count";
	private static final String WATCH_EARN_COUNT = "watch_earn_count";
	private static final String FirstPartyData = "first_party_data";
	private static final String EMAIL_SAVE = "email_save";
	/**
	 * Key text "new_version_loncher" backs a boolean flag that defaults to false.
	 */
	private static final String IS_NEW_VERSION_CANCLE_FLAG_LAUNCHER = "new_version_loncher";
	/**
	 * Both jackpot animation keys default to true, so animation is on until a caller explicitly
	 * writes false.
	 */
	private static final String JACKPOT_ANIMATION_ENABLED = "jackpotAnimationEnabled";
	private static final String ANIMATES_JACKPOT_CHECK = "animatesJackpotCheck";
	/**
	 * HINT_COUNT is read through getHintScanCount and raised by incrementHintCount. shouldShowHint
	 * compares it against 1.
	 */
	private static final String HINT_COUNT = "hint_count";
	private static final String SALT = "SALT_PLACEHOLDER";
	private static final int REQUEST_READ_PHONE_STATE = 1;

	/**
	 * Returns null, not an empty string, when no city has been saved, so callers must check for
	 * null before using the result.
	 */
	public static String getCity(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getString(CITY, null);
	}

	public static boolean setCity(Context context, String city) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(CITY, city);
		// commit() writes synchronously on the calling thread and returns whether the change
		// reached persistent storage. Every setter in this class passes that result on, so false
		// means the value may not have been saved.
		return editor.commit();
	}

	public static String getUserState(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null when unset, like getCity. The STATE-based getState further down reads a different
		// key.
		return settings.getString(USERSTATE, null);
	}

	public static boolean setUserState(Context context, String state) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(USERSTATE, state);
		return editor.commit();
	}

	public static boolean setVolumeStatus(Context context,
			boolean volumestatus_value) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stores exactly the given boolean. Reading before any write yields false from
		// getVolumeStatus.
		editor.putBoolean(VOLUMESTATUS, volumestatus_value);
		return editor.commit();
	}

	public static boolean getVolumeStatus(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(VOLUMESTATUS, false);
	}

	public static boolean setVolumeUpdate(Context context, boolean volume) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writes the "volume" key, not VOLUMESTATUS, so this flag and the volume status can hold
		// different values.
		editor.putBoolean(VOLUME, volume);
		return editor.commit();
	}

	public static boolean getVolumeUpdate(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(VOLUME, false);
	}

	public static String getCountryName(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Unlike most string getters here, the default is "" rather than null, so callers get an
		// empty name, never null, before setCountryName runs.
		return settings.getString(COUNTRY_NAME, "");
	}

	public static boolean setCountryName(Context context, String countryname) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(COUNTRY_NAME, countryname);
		return editor.commit();
	}

	public static boolean setCountryCode(Context context, String countrycode) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writes under the "country_name" text held by COUNTRY_CODE, which is a different key from
		// the one setCountryName uses.
		editor.putString(COUNTRY_CODE, countrycode);
		return editor.commit();
	}

	public static boolean setCameraClick(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Always stores true regardless of the caller. No method here clears the flag, so
		// isCameraClick stays true once set.
		editor.putBoolean(CAMERA_CLICK, true);
		return editor.commit();
	}

	public static boolean isCameraClick(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(CAMERA_CLICK, false);
	}

	public static boolean setOfferWallOverlayClicked(Context context,
			int offer_overlay) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stores the caller's count as-is with no increment here. A caller that wants to bump it
		// reads getOfferWallOverlayClicked, adds, and writes the result back.
		editor.putInt(OFFERWALL_OVERLAY_COUNT, offer_overlay);
		return editor.commit();
	}

	public static int getOfferWallOverlayClicked(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getInt(OFFERWALL_OVERLAY_COUNT, 0);
	}

	public static boolean setGifAppromoterClickedCount(Context context,
			int clickCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The key is a local literal, so the getter below must spell "appromoter_count"
		// identically for the two to meet.
		String APPROMOTER_COUNT = "appromoter_count";
		editor.putInt(APPROMOTER_COUNT, clickCount);
		return editor.commit();
	}

	public static int getGifAppromoterClickedCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String APPROMOTER_COUNT = "appromoter_count";
		// Reads the same literal key as the setter above and returns 0 before any write.
		return settings.getInt(APPROMOTER_COUNT, 0);
	}

	public static boolean setCapctchaFyber(Context context, boolean capcha) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// CAPTCHA_FYBER and CAPTCHA_ADTOAPP are separate keys, each defaulting to false in its own
		// getter.
		editor.putBoolean(CAPTCHA_FYBER, capcha);
		return editor.commit();
	}

	public static boolean getCapctchaFyber(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(CAPTCHA_FYBER, false);
	}

	public static boolean setCapctchaAdtoApp(Context context, boolean capcha) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(CAPTCHA_ADTOAPP, capcha);
		return editor.commit();
	}

	public static boolean getCapctchaAdToApp(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(CAPTCHA_ADTOAPP, false);
	}

	public static boolean setReferelBoolean(Context context, boolean bool) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stores the flag under the key text "isReferel".
		editor.putBoolean(isReferel, bool);
		return editor.commit();
	}

	public static boolean getReferelBoolean(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(isReferel, false);
	}

	public static boolean setVideoPlayAwardForSecondTimes(Context context,
			int fyber_video) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writes FYBER_VIDEO_COUNT ("fyber_video_count"); the paired getter reads the same key and
		// defaults to 0.
		editor.putInt(FYBER_VIDEO_COUNT, fyber_video);
		return editor.commit();
	}

	public static int getVideoPlayAwardForSecondTimes(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getInt(FYBER_VIDEO_COUNT, 0);
	}

	public static boolean setRecommenedOfferClicked(Context context,
			int clickCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stores the caller's count directly; getRecommenedOfferClicked returns 0 until the first
		// write.
		editor.putInt(RECOMMENED_OFFER_CLICK_COUNT, clickCount);
		return editor.commit();
	}

	public static int getRecommenedOfferClicked(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getInt(RECOMMENED_OFFER_CLICK_COUNT, 0);
	}

	public static boolean setAppThisPayoutRate(Context context,
			int appthis_payout_rate) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The rate is kept as an int, so a caller with a fractional rate must round or scale it
		// before calling.
		editor.putInt(APPTHIS_PAYOUT_RATE, appthis_payout_rate);
		return editor.commit();
	}

	public static int getAppThisPayoutRate(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getInt(APPTHIS_PAYOUT_RATE, 0);
	}

	public static boolean setFirstTimeDataAvailable(Context context, boolean fpd) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Uses the FirstPartyData key, "first_party_data", which defaults to false in the getter
		// below.
		editor.putBoolean(FirstPartyData, fpd);
		return editor.commit();
	}

	public static boolean getFirstTimeDataAvailable(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(FirstPartyData, false);
	}

	public static boolean setAppromotersPayoutRate(Context context,
			int appromoters_payout_rate) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The key is the literal "Appromoters", case included. The getter repeats the same
		// literal, and any change must be made in both places.
		String Appromoters = "Appromoters";
		editor.putInt(Appromoters, appromoters_payout_rate);
		return editor.commit();
	}

	public static int getAppromotersPayoutRate(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String Appromoters = "Appromoters";
		return settings.getInt(Appromoters, 0);
	}

	public static boolean setAppThisTotalCampaigns(Context context,
			int appthis_total_campaigns) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stores the campaign total as an int; the getter returns 0 before any write.
		editor.putInt(APPTHIS_TOTAL_CAMPAIGNS, appthis_total_campaigns);
		return editor.commit();
	}

	public static int getAppThisTotalCampaigns(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getInt(APPTHIS_TOTAL_CAMPAIGNS, 0);
	}

	/**
	 * Returns the device id, or null if the phone state permission is missing
	 */
	public static String getUUID(final Context context) {
		try {
			// getSystemService returns an Object, so the cast to TelephonyManager is needed to
			// reach getDeviceId.
			final TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the phone-state permission and can also return null by itself when
			// no id is available, so a null result is possible even without the exception.
			return telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			// The SecurityException is printed and then falls through to the final return, so a
			// missing permission yields null instead of propagating.
			e.printStackTrace();
		}
		return null;
	}

	public static boolean areJackpotAnimationsEnabled(Context context) {
		// Reads directly without a local, defaulting to true so jackpot animations stay on until
		// disabled.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(JACKPOT_ANIMATION_ENABLED, true);
	}

	public static boolean setJackpotAnimationsEnabled(Context context,
			boolean enabled) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(JACKPOT_ANIMATION_ENABLED, enabled);
		return editor.commit();
	}

	/**
	 * Fetches the stored email used for facebook and twitter login
	 */
	public static String getLoginEmail(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads the "fb_twitter_email" key and returns null if no social login has stored an
		// address.
		return settings.getString(LOGIN_EMAIL, null);
	}

	/**
	 * Fetches the stored user id from the backend
	 */
	public static String getUserIdFromBackEnd(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The backend user id lives under APPTHIS_USERID ("appthis_user_id") and is null until
		// setUserIdFromBackEnd runs.
		return settings.getString(APPTHIS_USERID, null);
	}

	public static boolean setUserIdFromBackEnd(Context context,
			String appthis_userid) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(APPTHIS_USERID, appthis_userid);
		return editor.commit();
	}

	public static boolean setLoginEmail(Context context, String loginEmail) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Overwrites any earlier login email; passing null stores null under the key.
		editor.putString(LOGIN_EMAIL, loginEmail);
		return editor.commit();
	}

	public static boolean incrementHintCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Reads the current value through getHintScanCount and writes one more. For example, an
		// unset count of 0 becomes 1, after which shouldShowHint returns false.
		editor.putInt(HINT_COUNT, getHintScanCount(context) + 1);
		return editor.commit();
	}

	public static boolean shouldShowHint(Context context) {
		int hintCount = getHintScanCount(context);
		// True only while the stored count is below 1, so with the default of 0 the hint shows
		// once and stops after the first incrementHintCount.
		return hintCount < 1;
	}

	/**
	 * Fetches the facebook user id
	 */
	public static String getFacebookUserID(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null when no Facebook user id has been saved.
		return settings.getString(FB_USER_ID, null);
	}

	/**
	 * Sets the facebook user id
	 */
	public static boolean setFacebookUserID(Context context,
			String fb_user_id) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(FB_USER_ID, fb_user_id);
		return editor.commit();
	}

	/**
	 * Fetches the stored email
	 */
	public static String getEmail(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// EMAIL is separate from LOGIN_EMAIL, EMAIL_SAVE and CONTEST_EMAIL; each of the four has
		// its own setter.
		return settings.getString(EMAIL, null);
	}

	/**
	 * Sets the stored email
	 */
	public static boolean setEmail(Context context, String email) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(EMAIL, email);
		return editor.commit();
	}

	/**
	 * Sets the stored age
	 */
	public static boolean setAge(Context context, String age) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Age is kept as a String and stored without validation or parsing.
		editor.putString(AGE, age);
		return editor.commit();
	}

	/**
	 * Fetches the stored age
	 */
	public static String getAge(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getString(AGE, null);
	}

	/**
	 * Sets the stored gender
	 */
	public static boolean setGender(Context context, String gender) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Gender is stored as the caller's raw string, with null as the getter's default.
		editor.putString(GENDER, gender);
		return editor.commit();
	}

	/**
	 * Fetches the stored gender
	 */
	public static String getGender(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getString(GENDER, null);
	}

	/**
	 * Fetches the requested email
	 */
	public static String getRequestedEmail(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// shouldShowRequestEmail reads this value and treats both null and "" as no requested
		// email.
		return settings.getString(REQUESTED_EMAIL, null);
	}

	/**
	 * Sets the requested email
	 */
	public static boolean setRequestedEmail(Context context,
			String requestedEmail) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(REQUESTED_EMAIL, requestedEmail);
		return editor.commit();
	}

	/**
	 * Fetches the source of the saved email
	 */
	public static String getEmailSource(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads "email_source", which is distinct from "email_source_value" read by
		// getSocialMediaEmailSource.
		return settings.getString(SOURCE_EMAIL, null);
	}

	/*
	 * Sets the source of the saved email
	 */
	public static boolean setEmailSource(Context context, String sourceEmail) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(SOURCE_EMAIL, sourceEmail);
		return editor.commit();
	}

	/**
	 * Fetches the social media email source value
	 */
	public static String getSocialMediaEmailSource(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getString(SOURCE_EMAIL_VALUE, null);
	}

	/*
	 * Sets the social media email source value
	 */
	public static boolean setSocialMediaEmailSource(Context context,
			String sourceEmail) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writes "email_source_value", so the two email-source setters never overwrite each other.
		editor.putString(SOURCE_EMAIL_VALUE, sourceEmail);
		return editor.commit();
	}

	/**
	 * Fetches the saved email
	 */
	public static String getSaveEmail(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to "" rather than null, unlike getEmail.
		return settings.getString(EMAIL_SAVE, "");
	}

	/*
	 * Sets the saved email
	 */
	public static boolean setSaveEmail(Context context, String email) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(EMAIL_SAVE, email);
		return editor.commit();
	}

	/**
	 * Fetches email used for contests
	 */
	public static String getContestEmail(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null until setContestEmail writes a value.
		return settings.getString(CONTEST_EMAIL, null);
	}

	/*
	 * Sets the email used for entering contests
	 */
	public static boolean setContestEmail(Context context, String contestEmail) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(CONTEST_EMAIL, contestEmail);
		return editor.commit();
	}

	/**
	 * Fetches the password kept for the pending login or sign-up request
	 */
	public static String getPassword(Context context) {
		// Returns the static field; the Context is not used, and the result is null until
		// setPassword has been called in this process.
		return password;
	}

	/*
	 * Keeps the password in memory only, never in the preferences file
	 */
	public static boolean setPassword(Context context, String password) {
		// The class name is needed because the parameter shadows the static field. The method
		// returns true unconditionally, since no storage write can fail.
		Prefs.password = password;
		return true;
	}

	/**
	 * Fetches the facebook token
	 */
	public static String getFacebookToken(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to "" while getTwitterToken defaults to null, so callers testing for a missing
		// token must use different checks for the two.
		return settings.getString(FB_TOKEN, "");
	}

	/*
	 * Sets the facebook token
	 */
	public static boolean setFacebookToken(Context context, String facebookToken) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(FB_TOKEN, facebookToken);
		return editor.commit();
	}

	/**
	 * Fetches the facebook user name
	 */
	public static String getFacebookUserName(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null when no Facebook user name has been stored.
		return settings.getString(FB_USER_NAME, null);
	}

	/*
	 * Sets the facebook user name
	 */
	public static boolean setFacebookUserName(Context context,
			String facebookUserName) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(FB_USER_NAME, facebookUserName);
		return editor.commit();
	}

	/**
	 * Fetches the login user's name
	 */
	public static String getLoginUserName(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// LOGIN_USER_NAME is separate from the Facebook and Twitter user name keys.
		return settings.getString(LOGIN_USER_NAME, null);
	}

	/*
	 * Sets the login user's name
	 */
	public static boolean setLoginUserName(Context context, String loginUserName) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(LOGIN_USER_NAME, loginUserName);
		return editor.commit();
	}

	/**
	 * Fetches the login user's address
	 */
	public static String getLoginUserAddress(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The address is one free-form string; no parts are split out or validated.
		return settings.getString(LOGIN_USER_ADDRESS, null);
	}

	/*
	 * Sets the login user's address
	 */
	public static boolean setLoginUserAddress(Context context,
			String loginUserAddress) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(LOGIN_USER_ADDRESS, loginUserAddress);
		return editor.commit();
	}

	/**
	 * Fetches the login user's phone number
	 */
	public static String getLoginUserPhone(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The phone number is kept as the raw string passed to setLoginUserPhone.
		return settings.getString(LOGIN_USER_PHONE, null);
	}

	/*
	 * Sets the login user's phone number
	 */
	public static boolean setLoginUserPhone(Context context,
			String loginUserPhone) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(LOGIN_USER_PHONE, loginUserPhone);
		return editor.commit();
	}

	/**
	 * Fetches the twitter token
	 */
	public static String getTwitterToken(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null default, unlike the "" default of getFacebookToken.
		return settings.getString(TWITTER_TOKEN, null);
	}

	/*
	 * Sets the twitter token
	 */
	public static boolean setTwitterToken(Context context, String twitterToken) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(TWITTER_TOKEN, twitterToken);
		return editor.commit();
	}

	/**
	 * Fetches the twitter user name
	 */
	public static String getTwitterUserName(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to "" rather than null.
		return settings.getString(TWITTER_USER_NAME, "");
	}

	/*
	 * Sets the twitter user name
	 */
	public static boolean setTwitterUserName(Context context,
			String twitterUserName) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(TWITTER_USER_NAME, twitterUserName);
		return editor.commit();
	}

	/**
	 * Fetches the twitter user URL
	 */
	public static String getTwitterUserURL(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null when no profile URL has been saved.
		return settings.getString(TWITTER_USER_URL, null);
	}

	/*
	 * Sets the twitter user URL
	 */
	public static boolean setTwitterUserURL(Context context,
			String twitterUserURL) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(TWITTER_USER_URL, twitterUserURL);
		return editor.commit();
	}

	/**
	 * Returns whether the string can be parsed as a double
	 */
	public static boolean isDouble(String s) {
		boolean isValidDouble = false;
		try {
			// Double.parseDouble accepts surrounding whitespace and exponent forms. For example,
			// "12.5" and " 3e2 " give true while "abc" gives false.
			Double.parseDouble(s);
			isValidDouble = true;
		} catch (Exception ex) {
			// Not a number, do nothing
		}
		// Any exception, including the NullPointerException from a null argument, leaves the flag
		// false, so null input returns false.
		return isValidDouble;
	}

	public static String getDollor_ammount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The default is the string "0.0", so callers that parse the result get 0.0 instead of
		// failing on null.
		return settings.getString(DOLLOR_AMOUNT, "0.0");
	}

	public static boolean setDollor_ammount(Context context, String dollor) {

		// Parsing acts only as a check. A non-numeric or null argument throws here and propagates
		// to the caller before anything is written.
		Double coin = Double.parseDouble(dollor);

		DecimalFormat decim = new DecimalFormat("#.##");

		decim.setRoundingMode(RoundingMode.FLOOR);

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The caller's original text is stored unchanged, so "12.3456" is saved as "12.3456" with
		// no rounding applied.
		editor.putString(DOLLOR_AMOUNT, dollor);
		return editor.commit();
	}

	public static String getDollor_perYooCoin(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Also defaults to the string "0.0", and setDollor_perYooCoin stores any string without
		// checking it.
		return settings.getString(DOLLOR_PER_YOO_COINS, "0.0");
	}

	public static boolean setDollor_perYooCoin(Context context, String dollor) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(DOLLOR_PER_YOO_COINS, dollor);
		return editor.commit();
	}

	/**
	 * Fetches whether the second chance intro is shown for the first time
	 */
	public static boolean getBooleanFirstTimeSecondChanceIntoScreen(
			Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to true, so the screen counts as first-time until a caller writes false through
		// the setter below.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_SECOND_CHANCE,
				true);
	}

	/*
	 * Sets whether the second chance intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeSecondChanceIntoScreen(
			Context context, boolean firsTimeSecondChance) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_SECOND_CHANCE,
				firsTimeSecondChance);
		return editor.commit();
	}

	/**
	 * Fetches whether the cash out intro is shown for the first time
	 */
	public static boolean getBooleanFirstTimeCashOutIntro(Context context) {
		// The key "cashout_intro" is a local literal repeated in the setter, and both must match
		// exactly.
		String FIRST_TIME_INTRO_BOOLEAN_FOR_CASH_OUT = "cashout_intro";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to true, so the intro is treated as not yet shown until the setter writes
		// false.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_CASH_OUT, true);
	}

	/*
	 * Sets whether the cash out intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeCashOutIntro(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_CASH_OUT = "cashout_intro";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_CASH_OUT, b);
		return editor.commit();
	}

	/**
	 * Fetches whether the earn cash intro is shown for the first time
	 */
	public static boolean getBooleanFirstTimeEarnCashIntro(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_EARN_CASH = "earncash_intro";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "earncash_intro", defaulting to true like the other first-time intro flags.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_EARN_CASH, true);
	}

	/*
	 * Sets whether the earn cash intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeEarnCashIntro(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_EARN_CASH = "earncash_intro";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_EARN_CASH, b);
		return editor.commit();
	}

	/**
	 * Fetches whether the invite friend intro is shown for the first time
	 */
	public static boolean getBooleanFirstTimeInviteFriend(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_INVITE_FRIEND = "invite_friend";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "invite_friend", defaulting to true until cleared.
		return settings.getBoolean(
				FIRST_TIME_INTRO_BOOLEAN_FOR_INVITE_FRIEND, true);
	}

	/*
	 * Sets whether the invite friend intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeInviteFriend(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_INVITE_FRIEND = "invite_friend";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_INVITE_FRIEND, b);
		return editor.commit();
	}

	/**
	 * Fetches the app CR flag
	 */
	public static boolean getBooleanApp_CR(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_CR = "app_cr";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Unlike its neighbours, this flag defaults to false, so it stays off until
		// setBooleanApp_CR writes true.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_CR,
				false);
	}

	/*
	 * Sets the app CR flag
	 */
	public static boolean setBooleanApp_CR(Context context, boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_CR = "app_cr";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_CR, b);
		return editor.commit();
	}

	public static boolean getBooleanFirstTimeShareOnSocail(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_SOCIALSHARE = "social_share";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "social_share", defaulting to true until the setter writes false.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_SOCIALSHARE,
				true);
	}

	/*
	 * Sets whether social sharing is done for the first time
	 */
	public static boolean setBooleanFirstTimeShareOnSocail(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_SOCIALSHARE = "social_share";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_SOCIALSHARE, b);
		return editor.commit();
	}

	public static boolean getBooleanFirstTimeAppThisDirect(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISDIRECT = "appthis_direct";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "appthis_direct", defaulting to true.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISDIRECT,
				true);
	}

	/*
	 * Sets whether the AppThis direct intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeAppThisDirect(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISDIRECT = "appthis_direct";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISDIRECT, b);
		return editor.commit();
	}

	public static boolean getBooleanFirstTimeAppThisOffer(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISOFFER = "appthis_offer";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "appthis_offer", defaulting to true.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISOFFER,
				true);
	}

	/*
	 * Sets whether the AppThis offer intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeAppThisOffer(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISOFFER = "appthis_offer";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_APPTHISOFFER, b);
		return editor.commit();
	}

	public static boolean getBooleanFirstTimeYooBuxIntro(Context context) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_YOOBUXINTRO = "get_yoobux";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "get_yoobux", defaulting to true.
		return settings.getBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_YOOBUXINTRO,
				true);
	}

	/*
	 * Sets whether the yoobux intro is shown for the first time
	 */
	public static boolean setBooleanFirstTimeYooBuxIntro(Context context,
			boolean b) {
		String FIRST_TIME_INTRO_BOOLEAN_FOR_YOOBUXINTRO = "get_yoobux";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FIRST_TIME_INTRO_BOOLEAN_FOR_YOOBUXINTRO, b);
		return editor.commit();
	}

	/**
	 * Fetches the current amount of yoobux
	 */
	public static float getCoinCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns 0 when unset. The value is a float, already rounded to two decimals when
		// setCoinCount wrote it.
		return settings.getFloat(COIN_COUNT, 0);
	}

	/*
	 * Sets the current amount of Yoobux, rounded to two decimals, in
	 * SharedPreferences
	 */
	public static boolean setCoinCount(Context context, double coinCount) {
		float s_coin;
		try {
			// Locale.US forces a '.' separator so Float.parseFloat can read the text back. For
			// example, 7.456 formats to "7.46" and parses to 7.46f.
			s_coin = Float.parseFloat(String.format(Locale.US, "%.2f", coinCount));
			coinCount = s_coin;
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			// Float holds about seven significant digits. For example, 123456.78 is kept as
			// 123456.78125, so large balances lose cents-level precision.
			editor.putFloat(COIN_COUNT, s_coin);
			return editor.commit();
		} catch (Exception ee) {
			// Any exception during formatting, parsing or writing returns false with nothing
			// stored.
			return false;
		}
	}

	/**
	 * Fetches the coins required to check a physical ticket
	 */
	public static float getPhysical_ticket_req_check_coins(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getFloat(PHY_TCKT_REQ_COINS, 0);
	}

	/*
	 * Sets the coins required to check a physical ticket
	 */
	public static boolean setPhysical_ticket_req_check_coins(Context context,
			String physical_ticket_req_check_coins) {
		try {
			// For example, "25" is stored as 25.0f. "abc" throws NumberFormatException and null
			// throws NullPointerException, and both end in the false branch below.
			float s_coin = Float.parseFloat(physical_ticket_req_check_coins);
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			editor.putFloat(PHY_TCKT_REQ_COINS, s_coin);
			return editor.commit();
		} catch (Exception ee) {
			return false;
		}
	}

	/**
	 * Fetches the stored total coin count
	 */
	public static int getIncrementedCoinCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// An int counter under "coinCountTotal", kept separate from the float COIN_COUNT balance.
		return settings.getInt(COIN_COUNT_TOTAL, 0);
	}

	/*
	 * Sets the stored total coin count
	 */
	public static boolean setIncrementedCoinsTotal(Context context,
			int coinCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putInt(COIN_COUNT_TOTAL, coinCount);
		return editor.commit();
	}

	/**
	 * Fetches the stored ticket count
	 */
	public static int getTicketCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns 0 before any setTicketCount call; no increment method exists for this counter.
		return settings.getInt(TICKET_COUNT, 0);
	}

	/*
	 * Sets the stored ticket count
	 */
	public static boolean setTicketCount(Context context, int ticketCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putInt(TICKET_COUNT, ticketCount);
		return editor.commit();
	}

	/**
	 * Fetches the yoo prize status
	 */
	public static int getYooPrizeStatus(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String YOO_PRIZE_STATUS = "yoo_prize_status";
		// Key "yoo_prize_status", defaulting to 0 before any write.
		return settings.getInt(YOO_PRIZE_STATUS, 0);
	}

	/*
	 * Sets the yoo prize status
	 */
	public static boolean setYooPrizeStatus(Context context, int status) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		String YOO_PRIZE_STATUS = "yoo_prize_status";
		editor.putInt(YOO_PRIZE_STATUS, status);
		return editor.commit();
	}

	/**
	 * Fetches the yoo games status
	 */
	public static int getYooGamesStatus(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String YOO_GAMES_STATUS = "yoo_games_ststus";
		// Key text "yoo_games_ststus", repeated in the setter. The default is 1, so the games
		// status reads 1 on a fresh install.
		return settings.getInt(YOO_GAMES_STATUS, 1);
	}

	/*
	 * Sets the yoo games status
	 */
	public static boolean setYooGamesStatus(Context context, int status) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		String YOO_GAMES_STATUS = "yoo_games_ststus";
		editor.putInt(YOO_GAMES_STATUS, status);
		return editor.commit();
	}

	/**
	 * Fetches the number of unchecked tickets
	 */
	public static int getUncheckedTicketCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns 0 until setUncheckedTicketCount writes a value.
		return settings.getInt(UNCHECKED_TICKET_COUNT, 0);
	}

	/*
	 * Sets the number of unchecked tickets
	 */
	public static boolean setUncheckedTicketCount(Context context,
			int uncheckedTicketCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putInt(UNCHECKED_TICKET_COUNT, uncheckedTicketCount);
		return editor.commit();
	}

	/**
	 * Fetches the stored game URL
	 */
	public static String getGameURL(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null when no game URL has been stored; the URL is not validated on either side.
		return settings.getString(GAME_URL, null);
	}

	/*
	 * Sets the stored game URL
	 */
	public static boolean setGameURL(Context context, String gameURL) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(GAME_URL, gameURL);
		return editor.commit();
	}

	/**
	 * Fetches the referral code
	 */
	public static String getReferralCode(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null until a referral code is saved.
		return settings.getString(REFERRAL_CODE, null);
	}

	/*
	 * Sets the referral code
	 */
	public static boolean setReferralCode(Context context, String referralCode) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(REFERRAL_CODE, referralCode);
		return editor.commit();
	}

	public static boolean getAnimatesJackpotCheck(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to true, matching the separate JACKPOT_ANIMATION_ENABLED flag's default.
		return settings.getBoolean(ANIMATES_JACKPOT_CHECK, true);
	}

	/*
	 * Sets whether the jackpot check is animated
	 */
	public static boolean setAnimatesJackpotCheck(Context context,
			boolean animatesJackpotCheck) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(ANIMATES_JACKPOT_CHECK, animatesJackpotCheck);
		return editor.commit();
	}

	/**
	 * Fetches the current latitude
	 */
	public static double getLatitude(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// A missing key yields 0L, whose bit pattern decodes to 0.0, so an unset latitude reads as
		// 0.0.
		long longLatitudeRawLongBits = settings.getLong(LATITUDE, 0);
		return Double.longBitsToDouble(longLatitudeRawLongBits);
	}

	/**
	 * Sets the current latitude
	 */
	public static boolean setLatitude(Context context, double latitude) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// SharedPreferences has no double slot, and putFloat would cut precision. The raw long
		// bits keep all 64 bits, so 29.7604267 comes back exactly.
		long bits = Double.doubleToRawLongBits(latitude);
		editor.putLong(LATITUDE, bits);
		return editor.commit();
	}

	/**
	 * Fetches the current longitude
	 */
	public static double getLongitude(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		long longLongitudeRawLongBits = settings.getLong(LONGITUDE, 0);
		// Decodes the stored bits the same way as getLatitude and gives 0.0 when unset.
		return Double.longBitsToDouble(longLongitudeRawLongBits);
	}

	/*
	 * Sets the current longitude
	 */
	public static boolean setLongitude(Context context, double longitude) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stored as raw bits for the same reason as setLatitude, so the longitude round-trips
		// exactly.
		long bits = Double.doubleToRawLongBits(longitude);
		editor.putLong(LONGITUDE, bits);
		return editor.commit();
	}

	/**
	 * Sets that the user has viewed the intro popups
	 */
	public static boolean setThatIntroPopupsHaveBeenShown(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Always writes true; this popup flag has no reset in this class.
		editor.putBoolean(HAS_SHOWN_INTRO_POP_UPS, true);
		return editor.commit();
	}

	/**
	 * Fetches true if the intro popups have been shown
	 */
	public static boolean getIfIntroPopupsHaveBeenShown(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(HAS_SHOWN_INTRO_POP_UPS, false);
	}

	/**
	 * Sets that the user has viewed the second popups
	 */
	public static boolean set2ndPopupsHaveBeenShown(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Like the intro popups, only true is ever written here.
		editor.putBoolean(HAS_SHOWN_2ND_POP_UPS, true);
		return editor.commit();
	}

	/**
	 * Fetches true if the second popups have been shown
	 */
	public static boolean getIf2ndPopupsHaveBeenShown(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(HAS_SHOWN_2ND_POP_UPS, false);
	}

	/**
	 * Sets the debug menu and tools enabled
	 */
	public static boolean setDebugModeEnabled(Context context,
			boolean debugModeEnabled) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(DEBUG_MODE_ENABLED, debugModeEnabled);
		return editor.commit();
	}

	/**
	 * Returns whether the debug menu and tools are enabled
	 */
	public static boolean isDebugModeEnabled(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to false, which also keeps both scan toggles and the tools button off.
		return settings.getBoolean(DEBUG_MODE_ENABLED, false);
	}

	/**
	 * Returns whether the tools button should be visible
	 */
	public static int getToolsButtonVisibility(Context context) {
		// Maps the debug flag onto View constants: VISIBLE when debug mode is on, GONE otherwise,
		// so the button takes up no layout space when hidden.
		return isDebugModeEnabled(context) ? View.VISIBLE : View.GONE;
	}

	/**
	 * Fetches the number of ticket scans
	 */
	public static int getTicketScanCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// This counter drives shouldShowTicketScanHelp, shouldShow and shouldShowStateSelection,
		// and incrementTicketScanCount raises it.
		return settings.getInt(TICKET_SCAN_COUNT, 0);
	}

	/**
	 * Fetches the number of times the hint has been counted
	 */
	public static int getHintScanCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads HINT_COUNT, which has nothing to do with ticket scans.
		return settings.getInt(HINT_COUNT, 0);
	}

	/*
	 * Sets the number of ticket scans
	 */
	public static boolean setTicketScanCount(Context context, int ticketCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writing 0 here makes the three scan-count shouldShow methods return true again.
		editor.putInt(TICKET_SCAN_COUNT, ticketCount);
		return editor.commit();
	}

	/**
	 * synchronized on a static method locks Prefs.class. That lock is shared only with
	 * setJsonCycle, getTimeOFCycleRun and setTimeOFCycleRun, not with the other methods.
	 */
	synchronized public static String getJsonCycle(Context context) {
		String s = null;
		try {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			String json_cycle = "json_cycle";
			// Reads the "json_cycle" literal that setJsonCycle also spells out. Any exception is
			// swallowed, leaving s null, so callers see null both when unset and when the read
			// fails.
			s = settings.getString(json_cycle, null);
		} catch (Exception e) {

		}
		return s;
	}

	synchronized public static boolean setJsonCycle(Context context,
			String jsonCycle) {
		try {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			String json_cycle = "json_cycle";
			editor.putString(json_cycle, jsonCycle);
			// Returns the commit result, or false from the catch if any step throws.
			return editor.commit();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Increases the number of ticket scans by 1
	 */
	public static boolean incrementTicketScanCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The value is read through getTicketScanCount before the write, so a stored 4 becomes 5
		// and an unset counter becomes 1.
		editor.putInt(TICKET_SCAN_COUNT, getTicketScanCount(context) + 1);
		return editor.commit();
	}

	/**
	 * Returns true if no ticket has been scanned yet
	 */
	public static boolean shouldShowTicketScanHelp(Context context) {
		int ticketScanCount = getTicketScanCount(context);
		// True only while the count is below 1, so the help shows until the first
		// incrementTicketScanCount.
		return ticketScanCount < 1;
	}

	/**
	 * Returns true if no ticket has been scanned yet
	 */

	public static boolean shouldShow(Context context) {
		int ticketScanCount = getTicketScanCount(context);
		// Uses the same test on the same counter as shouldShowTicketScanHelp, so the two always
		// give the same answer.
		return ticketScanCount < 1;
	}

	/**
	 * Returns true if the state selection overlay needs to be shown
	 */
	public static boolean shouldShowStateSelection(Context context) {
		int ticketScanCount = getTicketScanCount(context);
		// Also true only before the first counted scan, so the state selection stops appearing
		// after one increment.
		return ticketScanCount < 1;
	}

	/**
	 * Fetches the number of ticket confirmations
	 */
	public static int getTicketConfirmCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Read by shouldShowTicketConfirmation, shouldShowTicketConfirmationInstructions and
		// shouldShowRequestEmail.
		return settings.getInt(TICKET_CONFIRM_COUNT, 0);
	}

	/*
	 * Sets the number of ticket confirmations
	 */
	public static boolean setTicketConfirmCount(Context context, int ticketCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putInt(TICKET_CONFIRM_COUNT, ticketCount);
		return editor.commit();
	}

	/**
	 * Increases the number of ticket confirmations by 1
	 */
	public static boolean incrementTicketConfirmCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Adds one to the value from getTicketConfirmCount, so an unset counter becomes 1.
		editor.putInt(TICKET_CONFIRM_COUNT,
				getTicketConfirmCount(context) + 1);
		return editor.commit();
	}

	/**
	 * Returns true while fewer than three tickets have been confirmed
	 */
	public static boolean shouldShowTicketConfirmation(Context context) {
		int ticketConfirmCount = getTicketConfirmCount(context);
		// With counts 0, 1 and 2 this returns true. The third increment makes it 3 and the result
		// becomes false.
		return ticketConfirmCount < 3;
	}

	/**
	 * Returns true if no ticket has been confirmed yet
	 */
	public static boolean shouldShowTicketConfirmationInstructions(
			Context context) {
		int ticketConfirmCount = getTicketConfirmCount(context);
		// Stricter than shouldShowTicketConfirmation: the instructions stop after the first
		// confirmation, while the confirmation itself continues until three.
		return ticketConfirmCount < 1;
	}

	/**
	 * Returns true if no email has been requested and no ticket has been
	 * confirmed yet
	 */
	public static boolean shouldShowRequestEmail(Context context) {
		String email = getRequestedEmail(context);
		// Null and "" both count as no requested email. Only then is the confirmation count
		// consulted, so any stored non-empty email returns false at once.
		if (email == null || email.length() == 0) {
			int ticketConfirmCount = getTicketConfirmCount(context);
			// For example, an empty email with 0 confirmations gives true, and an empty email with
			// 1 confirmation gives false.
			return ticketConfirmCount < 1;
		}
		return false;
	}

	/**
	 * Fetches the number of ticket checks
	 */
	public static int getTicketCheckCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getInt(TICKET_CHECK_COUNT, 0);
	}

	/*
	 * Sets the number of ticket checks
	 */
	public static boolean setTicketCheckCount(Context context, int ticketCount) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putInt(TICKET_CHECK_COUNT, ticketCount);
		return editor.commit();
	}

	/**
	 * Increases the number of ticket checks by 1
	 */
	public static boolean incrementTicketCheckCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Reads through getTicketCheckCount and writes one more, turning an unset counter into 1.
		editor.putInt(TICKET_CHECK_COUNT, getTicketCheckCount(context) + 1);
		return editor.commit();
	}

	/**
	 * Returns true if no ticket has been checked yet
	 */
	public static boolean shouldShowJackpotConfirmation(Context context) {
		int ticketCheckCount = getTicketCheckCount(context);
		// True only before the first counted ticket check.
		return ticketCheckCount < 1;
	}

	/**
	 * Fetches the notification token
	 */
	public static String getNotificationToken(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null until setNotificationToken stores a token.
		return settings.getString(NOTIFICATION_TOKEN, null);
	}

	/**
	 * Sets the notification token
	 */
	public static boolean setNotificationToken(Context context,
			String notificationToken) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(NOTIFICATION_TOKEN, notificationToken);
		return editor.commit();
	}

	/**
	 * Fetches whether drawing notifications are enabled
	 */
	public static boolean isDrawingNotificationEnabled(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to true, so drawing notifications stay on until a caller writes false.
		return settings.getBoolean(DRAWING_NOTIFICATION_ENABLED, true);
	}

	/**
	 * Sets whether drawing notifications are enabled
	 */
	public static boolean setDrawingNotificationEnabled(Context context,
			boolean enabled) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(DRAWING_NOTIFICATION_ENABLED, enabled);
		return editor.commit();
	}

	/**
	 * Fetches whether jackpot frenzy notifications are enabled
	 */
	public static boolean isFrenzyNotificationEnabled(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Also defaults to true, independently of the drawing notification flag.
		return settings.getBoolean(FRENZY_NOTIFICATION_ENABLED, true);
	}

	/**
	 * Sets whether jackpot frenzy notifications are enabled
	 */
	public static boolean setFrenzyNotificationEnabled(Context context,
			boolean enabled) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(FRENZY_NOTIFICATION_ENABLED, enabled);
		return editor.commit();
	}

	/**
	 * Fetches whether scan sharing is enabled; always false outside debug mode
	 */
	public static boolean isScanSharingEnabled(Context context) {
		boolean debugModeEnabled = isDebugModeEnabled(context);
		// With debug mode off this returns false without reading the key. With debug mode on and
		// the key unset it returns true, and only a stored false turns it off.
		return debugModeEnabled ? PreferenceManager
				.getDefaultSharedPreferences(context).getBoolean(
						SCAN_SHARING_ENABLED, true) : false;
	}

	/**
	 * Sets whether scan sharing is enabled
	 */
	public static boolean setScanSharingEnabled(Context context, boolean enabled) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(SCAN_SHARING_ENABLED, enabled);
		return editor.commit();
	}

	/**
	 * Fetches whether copying scans to the gallery is enabled; always false
	 * outside debug mode
	 */
	public static boolean isScanCopyToGalleryEnabled(Context context) {
		boolean debugModeEnabled = isDebugModeEnabled(context);
		// Same gate as scan sharing: always false outside debug mode, and true by default inside
		// it.
		return debugModeEnabled ? PreferenceManager
				.getDefaultSharedPreferences(context).getBoolean(
						SCAN_COPY_TO_GALLERY_ENABLED, true) : false;
	}

	/**
	 * Sets whether copying scans to the gallery is enabled
	 */
	public static boolean setScanCopyToGalleryEnabled(Context context,
			boolean enabled) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(SCAN_COPY_TO_GALLERY_ENABLED, enabled);
		return editor.commit();
	}

	public static String getDeviceVersion(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads the "dversion " key, trailing space included, and returns null when unset.
		return settings.getString(VERSION, null);
	}

	public static boolean setDeviceVersion(Context context, String verison) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(VERSION, verison);
		return editor.commit();
	}

	// STATE
	public static String getState(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads "state " with its trailing space. This value is independent of getUserState's
		// "user_state" key.
		return settings.getString(STATE, null);
	}

	public static boolean setState(Context context, String state) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(STATE, state);
		return editor.commit();
	}

	// STATEABBREVATION
	public static String getStateAbrevation(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Null until setStateAbbrevation stores a value under "stateAbbreviation".
		return settings.getString(STATEABBREVATION, null);
	}

	public static boolean setStateAbbrevation(Context context, String stateabb) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(STATEABBREVATION, stateabb);
		return editor.commit();
	}

	// DATE
	public static String getDate(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The date is an opaque String. Nothing here parses or checks its format.
		return settings.getString(DATE, null);
	}

	public static boolean setDate(Context context, String date) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(DATE, date);
		return editor.commit();
	}

	public static boolean getStateBooleanForFirstTime(Context context) {
		String ISFIRST = "isFirst";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "isFirst", defaulting to false, which is the opposite of the first-time intro flags
		// above.
		return settings.getBoolean(ISFIRST, false);
	}

	public static boolean setStateBooleanForFirstTime(Context context,
			boolean isFirst) {
		String ISFIRST = "isFirst";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(ISFIRST, isFirst);
		return editor.commit();
	}

	// Game Counter
	public static String getGameCounter(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Game counter is kept as a String with a null default, not as an int.
		return settings.getString(GAMECOUNTER, null);
	}

	public static boolean setGameCounter(Context context, String game) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(GAMECOUNTER, game);
		return editor.commit();
	}

	public static String getFiftSender(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads GIFTSENDER ("giftsender"), null when unset.
		return settings.getString(GIFTSENDER, null);
	}

	public static boolean setFiftSender(Context context, String sender) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(GIFTSENDER, sender);
		return editor.commit();
	}

	public static String getTicketIDBefore(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key text "ticket_id"; null until setTicketIDBefore stores an id.
		return settings.getString(UNIQUE_TICKET_ID, null);
	}

	public static boolean setTicketIDBefore(Context context, String ticketID) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(UNIQUE_TICKET_ID, ticketID);
		return editor.commit();
	}

	public static boolean getOnAppUpdateCashOut(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to false until setOnAppUpdateCashOut writes true.
		return settings.getBoolean(ON_APP_UPDATE_CASH_OUT, false);
	}

	public static boolean setOnAppUpdateCashOut(Context context,
			boolean OnAppUpdate) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(ON_APP_UPDATE_CASH_OUT, OnAppUpdate);
		return editor.commit();
	}

	public static boolean getIsNewVersionCancleFlagLoncher(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "new_version_loncher", false by default.
		return settings.getBoolean(IS_NEW_VERSION_CANCLE_FLAG_LAUNCHER, false);
	}

	public static boolean setIsNewVersionCancleFlagLoncher(Context context,
			boolean flag_loncher) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putBoolean(IS_NEW_VERSION_CANCLE_FLAG_LAUNCHER, flag_loncher);
		return editor.commit();
	}

	public static String getAppStatus(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns "" rather than null when no status has been written.
		return settings.getString(RUNNING_APP_STATUS, "");
	}

	public static boolean setAppStatus(Context context, String status) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(RUNNING_APP_STATUS, status);
		return editor.commit();
	}

	synchronized public static long getTimeOFCycleRun(Context context) {
		try {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			String cycle_run = "cycle_run";
			// The key "cycle_run" is a local literal that setTimeOFCycleRun spells the same way. A
			// missing value gives 0.
			return settings.getLong(cycle_run, 0);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a type mismatch on the key, is printed and reported as 0, the
			// same result as an unset value.
			return 0;
		}
	}

	synchronized public static boolean setTimeOFCycleRun(Context context,
			long cycle_run) {
		try {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			String CYCLE_RUN = "cycle_run";
			editor.putLong(CYCLE_RUN, cycle_run);
			// Runs under the same class lock as the other cycle accessors, so it cannot overlap
			// with getTimeOFCycleRun.
			return editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static float getYooBuxTrack(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String TRACK_YOOBUX = "trackYoobux";
		// Key "trackYoobux", float, 0 when unset.
		return settings.getFloat(TRACK_YOOBUX, 0);
	}

	public static boolean setYooBuxTrack(Context context, double coinCount) {
		float s_coin;
		try {
			// Rounds to two decimals through Locale.US text before parsing, exactly as
			// setCoinCount does, so 3.999 is stored as 4.0f.
			s_coin = Float.parseFloat(String.format(Locale.US, "%.2f", coinCount));
			coinCount = s_coin;
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			String TRACK_YOOBUX = "trackYoobux";
			editor.putFloat(TRACK_YOOBUX, s_coin);
			return editor.commit();
		} catch (Exception ee) {
			return false;
		}
	}

	public static float getTotalYooCoinsRunningCycle(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String CYCLE_COUNT = "running_yoocoins";
		// Key "running_yoocoins", float, 0 when unset.
		return settings.getFloat(CYCLE_COUNT, 0);
	}

	public static boolean setTotalYooCoinsRunningCycle(Context context,
			double totalRunnigCycleCount) {
		float s_coin;
		try {
			// Same two-decimal rounding as the other float setters. Any exception leads to the
			// false return below.
			s_coin = Float.parseFloat(String.format(Locale.US, "%.2f",
					totalRunnigCycleCount));
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			String CYCLE_COUNT = "running_yoocoins";
			editor.putFloat(CYCLE_COUNT, s_coin);
			return editor.commit();
		} catch (Exception ee) {
			return false;
		}

	}

	public static float getEveryYooBuxTrack(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String TRACK_EVERY_YOOBUX = "trackEveryYoobux";
		// Key "trackEveryYoobux", separate from "trackYoobux".
		return settings.getFloat(TRACK_EVERY_YOOBUX, 0);
	}

	public static boolean setEveryYooBuxTrack(Context context, double coinCount) {
		float s_coin;
		try {
			// Rounded through the same format-and-parse step, for example 0.125 to "0.13".
			s_coin = Float.parseFloat(String.format(Locale.US, "%.2f", coinCount));
			coinCount = s_coin;
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = settings.edit();
			String TRACK_EVERY_YOOBUX = "trackEveryYoobux";
			editor.putFloat(TRACK_EVERY_YOOBUX, s_coin);
			return editor.commit();
		} catch (Exception ee) {
			return false;
		}
	}

	public static boolean setNewUser(Context context, boolean isNewUser) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Stores whichever boolean is given; getNewUser defaults to false.
		editor.putBoolean(NEW_USER, isNewUser);
		return editor.commit();
	}

	public static boolean getNewUser(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(NEW_USER, false);
	}

	public static boolean setMasterUser(Context context, boolean isMasterUser) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Key "master", false until written.
		editor.putBoolean(MASTERUSER, isMasterUser);
		return editor.commit();
	}

	public static boolean getMasterUser(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(MASTERUSER, false);
	}

	public static boolean setCPIUser(Context context, boolean isCPIUser) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Key "cpi", false until written.
		editor.putBoolean(CPIRUSER, isCPIUser);
		return editor.commit();
	}

	public static boolean getCPIUser(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(CPIRUSER, false);
	}

	public static boolean setAppTrack(Context context, boolean isAppTrack) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The key text is "download" even though the methods are named for app tracking.
		editor.putBoolean(ISAPPDOWNLOAD, isAppTrack);
		return editor.commit();
	}

	public static boolean getAppTrack(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(ISAPPDOWNLOAD, false);
	}

	public static boolean setSkip(Context context, boolean isSkip) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Key "skip", false by default.
		editor.putBoolean(SKIP, isSkip);
		return editor.commit();
	}

	public static boolean getSkip(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(SKIP, false);
	}

	public static boolean setGuest(Context context, boolean isGuest) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Key "guest", false by default.
		editor.putBoolean(GUEST, isGuest);
		return editor.commit();
	}

	public static boolean getGuest(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(GUEST, false);
	}

	public static boolean setNormalFlow(Context context, boolean isnormal) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writes NORMAL_FLOW, whose key text "normal_flow " ends with a space.
		editor.putBoolean(NORMAL_FLOW, isnormal);
		return editor.commit();
	}

	public static boolean getNormalFlow(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(NORMAL_FLOW, false);
	}

	public static boolean setCampUser(Context context, boolean isCampUser) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// Writes "camp_user " with its trailing space; getCampUser reads the same text.
		editor.putBoolean(CAMP_USER, isCampUser);
		return editor.commit();
	}

	public static boolean getCampUser(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(CAMP_USER, false);
	}

	public static boolean setImperssionBasedUser(Context context, boolean isImpressionBased) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The key is the inline literal "Impression_Based", and getImperssionBasedUser must repeat
		// it exactly.
		editor.putBoolean("Impression_Based", isImpressionBased);
		return editor.commit();
	}

	public static boolean getImperssionBasedUser(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// False until setImperssionBasedUser writes true.
		return settings.getBoolean("Impression_Based", false);
	}

	// First party data session count
	public static String getFPD_Session_Count(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The count is a String defaulting to "", so callers that convert it to a number must
		// handle the empty case first.
		return settings.getString(FPD_SESSION_COUNT, "");
	}

	public static boolean setFPD_Session_Count(Context context, String fpd) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(FPD_SESSION_COUNT, fpd);
		return editor.commit();
	}

	public static String getCPI_Offer_Count(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "cpi_earn_count", String, "" when unset.
		return settings.getString(CPI_EARN_COUNT, "");
	}

	public static boolean setCPI_Offer_Count(Context context, String count) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(CPI_EARN_COUNT, count);
		return editor.commit();
	}

	// Watch Earn Count
	public static String getWatch_earn_count(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "watch_earn_count", String, "" when unset.
		return settings.getString(WATCH_EARN_COUNT, "");
	}

	public static boolean setWatch_earn_count(Context context, String count) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(WATCH_EARN_COUNT, count);
		return editor.commit();
	}

	// Network Video time
	public static String getNetworkVideoTime(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The time is stored as an opaque String under "newtwork_video".
		return settings.getString(NETWORK_VIDEO, "");
	}

	public static boolean setNetworkVideoTime(Context context, String time) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(NETWORK_VIDEO, time);
		return editor.commit();
	}

	// Yoolotto Video time
	public static String getYoolottoVideoTime(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "yoolotto_video", "" when unset.
		return settings.getString(YOOLOTTO_VIDEO, "");
	}

	public static boolean setYoolottoVideoTime(Context context, String time) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		editor.putString(YOOLOTTO_VIDEO, time);
		return editor.commit();
	}

	// Counters
	public static boolean setCounterForFPD(Context context, int fpd) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		// The key is the bare literal "counter", repeated in getCounterForFPD. Its int default is
		// 0.
		String Counter_FPD = "counter";
		editor.putInt(Counter_FPD, fpd);
		return editor.commit();
	}

	public static int getCounterForFPD(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String Counter_FPD = "counter";
		return settings.getInt(Counter_FPD, 0);
	}

	public static int getCounterForWandE(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "counter_we", repeated in the setter below.
		String Counter_WandE = "counter_we";
		return settings.getInt(Counter_WandE, 0);
	}

	public static boolean setCounterForWandE(Context context, int counter) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		String Counter_WandE = "counter_we";
		editor.putInt(Counter_WandE, counter);
		return editor.commit();
	}

	public static int getCounterForCPI(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Key "counter_cpi", 0 until written.
		String Counter_CPI = "counter_cpi";
		return settings.getInt(Counter_CPI, 0);
	}

	public static boolean setCounterForCPI(Context context, int counter) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		String Counter_CPI = "counter_cpi";
		editor.putInt(Counter_CPI, counter);
		return editor.commit();
	}

	public static int getImpressionCount(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The key "Impression_count" differs from the boolean key "Impression_Based", so the count
		// and the impression-based flag never collide.
		String Impression_Count = "Impression_count";
		return settings.getInt(Impression_Count, 0);
	}

	public static boolean setImpressionCount(Context context, int count) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = settings.edit();
		String Impression_Count = "Impression_count";
		// Stores the caller's count directly; nothing here increments it.
		editor.putInt(Impression_Count, count);
		return editor.commit();
	}

}

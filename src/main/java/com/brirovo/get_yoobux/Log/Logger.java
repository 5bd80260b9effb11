/*
 * Carries one ad event record, holding the fields LogFile writes out, plus static settings:
 * isProBuild gates all LogFile output, and the version constants form part of the log file name.
 * validateEmaild sets isProBuild from the signed-in login name, so logging stays off until it
 * marks a test account.
 */
package com.brirovo.get_yoobux.Log;

import android.content.Context;

import com.brirovo.YooRewardApplication;

import java.util.Arrays;

public class Logger {

	private static String[]	emailIdArray		= { "tester01@mail.example", "tester02@mail.example", "tester03@mail.example", "tester04@mail.example",
			"tester05@mail.example", "tester06@mail.example", "tester07@mail.example", "tester08@mail.example", "tester09@mail.example", "tester10@mail.example",
			"tester11@mail.example", "tester12@mail.example", "tester13@mail.example", "tester14@mail.example", "tester15@mail.example",
			"tester16@mail.example", "tester17@mail.example", "tester18@mail.example", "tester19@mail.example", "tester20@mail.example",
			"tester21@mail.example", "tester22@mail.example", "tester23@mail.example", "tester24@mail.example", "tester25@mail.example",
			"tester26@mail.example", "tester27@mail.example", "tester28@mail.example", "tester29@mail.example", "tester30@mail.example",
			"tester31@mail.example", "tester32@mail.example", "tester33@mail.example", "tester34@mail.example", "tester35@mail.example",
			"tester36@mail.example", "tester37@mail.example" };

	/**
	 * Starts true, so nothing is logged before validateEmaild runs and clears it.
	 */
	public static boolean		isProBuild			= true;
	/**
	 * Separator placed between the fields of a file log line.
	 */
	public final String			delimator			= "==";
	/**
	 * Pattern for the line timestamp, e.g. "10:05:33 15 Mar".
	 */
	public final String			dateFormat			= "HH:mm:ss dd MMM";
	private String				adType				= null;
	private String				adActivity			= null;
	private String				adNetwork			= null;
	private String				adEvent				= null;
	private String				adNetworkMediator	= null;
	/**
	 * Network value that LogFile.deleteCache uses for its entries.
	 */
	public String				mDefault			= "custom";
	public final static int		versionCode			= 60;
	public final static String	versionName			= "2.3";

	public	Logger() {

	}

	/**
	 * Sets all five record fields at once; the event is often "" and is filled in later through
	 * setAdEvent.
	 */
	public Logger(String adType, String adActivity, String network, String adEvent, String adNetworkMediator) {
		this.adType = adType;
		this.adActivity = adActivity;
		this.adNetwork = network;
		this.adEvent = adEvent;
		this.adNetworkMediator = adNetworkMediator;
	}

	public String getAdActivity() {
		return adActivity;
	}

	public void setAdActivity(String adActivity) {
		this.adActivity = adActivity;
	}

	public String getAdType() {
		return adType;
	}

	public void setAdType(String adType) {
		this.adType = adType;
	}

	public String getAdNetwork() {
		return adNetwork;
	}

	public void setAdNetwork(String adNetwork) {
		this.adNetwork = adNetwork;
	}

	public String getAdNetworkMediator() {
		return adNetworkMediator;
	}

	public void setAdNetworkMediator(String adNetworkMediator) {
		this.adNetworkMediator = adNetworkMediator;
	}

	public String getAdEvent() {
		return adEvent;
	}

	public void setAdEvent(String adEvent) {
		this.adEvent = adEvent;
	}

	/**
	 * Test accounts, meaning a login name containing "yootest" or one listed in emailIdArray, turn
	 * file logging on and return false; other names turn it off and return true. On any exception,
	 * such as a context whose application is not a YooRewardApplication, it returns false and
	 * leaves isProBuild unchanged.
	 */
	public static boolean validateEmaild(Context context) {
		boolean isVPN = false;
		try {
			YooRewardApplication yooLottoApplication = ((YooRewardApplication) context.getApplicationContext());
			String emailid = yooLottoApplication.loginName();
			if (emailid.contains("yootest") || Arrays.asList(emailIdArray).contains(emailid)) {
				isProBuild = false;
				isVPN = false;
			} else {
				isProBuild = true;
				isVPN = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isVPN;
	}
}

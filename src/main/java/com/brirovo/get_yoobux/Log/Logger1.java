/*
 * Holds an ad event record with the same five fields, accessors, delimiter and timestamp pattern
 * as Logger, but without version constants or a login check. Its static isProBuild starts false
 * rather than true.
 */
package com.brirovo.get_yoobux.Log;

public class Logger1 {

	private static String[]	emailIdArray		= { "tester01@mail.example", "tester02@mail.example", "tester03@mail.example", "tester04@mail.example",
			"tester05@mail.example", "tester06@mail.example", "tester07@mail.example", "tester08@mail.example", "tester09@mail.example",
			"tester10@mail.example", "tester11@mail.example", "tester12@mail.example", "tester13@mail.example", "tester14@mail.example",
			"tester15@mail.example", "tester16@mail.example", "tester17@mail.example", "tester18@mail.example", "tester19@mail.example",
			"tester20@mail.example", "tester21@mail.example", "tester22@mail.example", "tester23@mail.example", "tester24@mail.example",
			"tester25@mail.example", "tester26@mail.example", "tester27@mail.example", "tester28@mail.example", "tester29@mail.example",
			"tester30@mail.example", "tester31@mail.example", "tester33@mail.example" };

	/**
	 * It has no initializer, so it starts false, the Java default; nothing in this class sets it.
	 */
	public static boolean		isProBuild;
	/**
	 * Separator placed between the fields of a log line.
	 */
	public final String			delimator			= "==";
	/**
	 * Timestamp pattern, e.g. "10:05:33 15 Mar".
	 */
	public final String			dateFormat			= "HH:mm:ss dd MMM";
	private String				adType				= null;
	private String				adActivity			= null;
	private String				adNetwork			= null;
	private String				adEvent				= null;
	private String				adNetworkMediator	= null;
	public String				mDefault			= "custom";

	/**
	 * Leaves every record field null until its setter is called.
	 */
	public Logger1() {

	}

	/**
	 * Fills all five record fields; the network argument goes into adNetwork.
	 */
	public Logger1(String adType, String adActivity, String network, String adEvent, String adNetworkMediator) {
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

}

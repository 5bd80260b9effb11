/*
 * Shows one rewarded video from the com.elmelia.ads.lw SDK per screen and rotates placements
 * through PLC.chocolateVideoPlcList. onCreate runs init and super.onCreate, picks the placement
 * and builds the rewarded ad with this activity as its listener. When the base class calls
 * timerProviderRequestDelay, the shared adRequest is filled with app and user targeting and then
 * loaded. isAlreadyRequested gates showing: the load callback shows the ad only while the flag is
 * true, and the flag is cleared once the ad is shown or the timer runs out. A load failure ends
 * with finishCurrentActivity, while a show error or timerFinished ends with finishAllActitiity.
 */
package com.brirovo.get_yoobux.ads_type.video;

import android.os.Bundle;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDORewardedAd;
import com.elmelia.ads.lw.RewardedAdListener;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;
import com.brirovo.get_yoobux.helper.PLC;

public class ChocolateAdActivity extends BaseAdsActivity implements RewardedAdListener{

	public final static int RESULT_CODE = 8004;

	private LVDORewardedAd mRewardedAd;

	/**
	 * Built with this during field initialization, before onCreate, and reused for every load;
	 * setRecommendedParam writes into it each time the timer fires.
	 */
	LVDOAdRequest adRequest = new LVDOAdRequest(this);

	String mPLC;

	/**
	 * Volatile, so a write from the timer or from a callback is visible to whichever thread runs
	 * the next check.
	 */
	private volatile boolean isAlreadyRequested;
	private static int index_video =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		try {

			isAlreadyRequested = true;

			// The base onCreate runs before anything that can throw, so the catch below can finish
			// the screen.
			init(new Logger("video", "chocolate", "chocolate", "requested", "chocolate"), 70000,
					AdMediator.requestTimerDelay, AdMediator.videoProviders.Chocolate);
			super.onCreate(savedInstanceState);

			// Same wrap as the other providers: the static index returns to 0 at the list size,
			// and an empty list makes get(0) throw into the catch below.
			if(index_video >= PLC.chocolateVideoPlcList.size()) {
				index_video = 0;
			}

			mPLC = PLC.chocolateVideoPlcList.get(index_video++);

			mRewardedAd = new LVDORewardedAd(this, mPLC, this);
			
		} catch (Exception e) {
			e.printStackTrace();
			finishCurrentActivity();
		}
	}

	@Override
	public void onRewardedVideoLoaded(LVDORewardedAd rewardedVideo) {
		objLog.setAdEvent("onRewardedVideoLoaded");
		LogFile.createLogFile(objLog);
		// Skips showing once the timer has cleared the flag, so a load that arrives after the
		// timeout does not put up an ad.
		if(isAlreadyRequested){
			showAd();
		}
	}
	
	public void showAd(){
		try{
			mRewardedAd.showRewardAd("SampleApp", "SampleAppUser", "SampleAppCoin", "");
		}catch (Exception e){
			finishCurrentActivity();
		}
	}

	@Override
	public void onRewardedVideoFailed(LVDORewardedAd rewardedVideo,
                                      LVDOConstants.LVDOErrorCode error) {
		objLog.setAdEvent("onRewardedVideoFailed");
		LogFile.createLogFile(objLog);
		finishCurrentActivity();
	}

	@Override
	public void onRewardedVideoShown(LVDORewardedAd rewardedVideo) {
		objLog.setAdEvent("onRewardedVideoShown");
		LogFile.createLogFile(objLog);
		LogFile.showToast(networkData.getBuyerName(), this);
		// Clearing the flag stops a later load callback from showing a second ad on this screen.
		isAlreadyRequested = false;
		networkData.setImpression_count(1);
	}

	@Override
	public void onRewardedVideoShownError(LVDORewardedAd rewardedVideo,
                                          LVDOConstants.LVDOErrorCode error) {
		objLog.setAdEvent("onRewardedVideoShownError");
		LogFile.createLogFile(objLog);
		// A show error ends the whole flow like a timeout does, whereas a load failure only
		// finishes this screen.
		finishAllActitiity();
	}

	@Override
	public void onRewardedVideoDismissed(LVDORewardedAd rewardedVideo) {
		objLog.setAdEvent("onRewardedVideoDismissed");
		LogFile.createLogFile(objLog);
	}

	@Override
	public void onRewardedVideoCompleted(LVDORewardedAd rewardedVideo) {
		objLog.setAdEvent("onRewardedVideoCompleted");
		LogFile.createLogFile(objLog);
	}
	
	
	@Override
	public void timerProviderRequestDelay() {
		try {
			setRecommendedParam();
			mRewardedAd.loadAd(adRequest);
		} catch (Exception e) {
			finishCurrentActivity();
		}
	}
	
	private void setRecommendedParam(){
		adRequest.setAppStoreUrl("https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en");
		adRequest.setRequester("ExampleCorp");
		adRequest.setAppDomain("examplecorp.example");
		adRequest.setAppName("SampleApp - Earn Easy Cash with Spare Phones");
		adRequest.setCategory("IAB9");

		adRequest.setPublisherDomain("examplecorp.example");

		// Age is sent only when it is positive, so 0 or a negative value is treated as unknown.
		if(GetYooBuxScreen.userInfo.getUser_age() > 0) {
			adRequest.setAge("" + GetYooBuxScreen.userInfo.getUser_age());
		}

		// A null gender sends nothing. M in either case maps to MALE, and every other non-null
		// value maps to FEMALE.
		if(GetYooBuxScreen.userInfo.getUser_gender() != null) {
			if(GetYooBuxScreen.userInfo.getUser_gender().equalsIgnoreCase("M")) {
				adRequest.setGender(LVDOAdRequest.LVDOGender.MALE);
			} else {
				adRequest.setGender(LVDOAdRequest.LVDOGender.FEMALE);
			}
		}
	}
	@Override
	public void timerFinished() {
		try{
			objLog.setAdEvent("choco timer finished");
			LogFile.createLogFile(objLog);
			isAlreadyRequested = false;
			finishAllActitiity();
		}catch(Exception e){
			e.printStackTrace();
			finishCurrentActivity();
		}
	}
}

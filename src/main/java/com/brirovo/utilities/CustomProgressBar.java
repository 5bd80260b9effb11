/*
 * Builds overlay views in code and adds them to the activity's root view, above the normal
 * content. The overlay is a white full-screen layer with a large spinner, plus a red message and,
 * for some users, a coin count. Either initProgress must run before show. setRemainsTime works
 * only after initProgress(act, 2), because only that call creates the countdown text. hide and
 * show change only the spinner; the white layer and the texts stay in place.
 */
package com.brirovo.utilities;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brirovo.GetYooBuxScreen;

public class CustomProgressBar {

	/**
	 * Created by either initProgress. show() and hide() act only on this view.
	 */
	private ProgressBar pBar;
	/**
	 * Set only in the flage == 2 branch, and setRemainsTime writes into it.
	 */
	private TextView tv_network_time;
	/**
	 * Layers are added in order: spinner, then the optional coin text, then the message. Later
	 * views draw on top. Each call adds a new set of layers, so calling it twice stacks two
	 * overlays.
	 */
	public void initProgress(Activity act){
		final ViewGroup layout = (ViewGroup) act.findViewById(android.R.id.content).getRootView();

		// CREATING RELATIVE LAYOUT
		LayoutParams params_progress = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout relProgress = new RelativeLayout(act);
		relProgress.setGravity(Gravity.CENTER);

		// CREATING THE PROGRESS
		pBar = new ProgressBar(act, null, android.R.attr.progressBarStyleLarge);
		pBar.setIndeterminate(true);
		pBar.setVisibility(View.VISIBLE);
		relProgress.setBackgroundColor(Color.WHITE);

		// FINALLY ADDING THE PROGRESS TO LAYOUT
		relProgress.addView(pBar);

		LayoutParams params_message = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout relTVMessage = new RelativeLayout(act);
		relTVMessage.setGravity(Gravity.CENTER);

		// The 300 px top padding pushes the message below the centred spinner. Padding values here
		// are raw pixels, not dp.
		relTVMessage.setPadding(50, 300, 50, 0);
		TextView tvMessage = new TextView(act);
		tvMessage.setTextSize(20);
		tvMessage.setGravity(Gravity.CENTER);
		tvMessage.setTextColor(Color.RED);	
		relTVMessage.addView(tvMessage);
		//======= YooCoins
		LayoutParams params_yoobux = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout relTVYooBux = new RelativeLayout(act);
		relTVYooBux.setGravity(Gravity.CENTER_HORIZONTAL);

		
		TextView tv = new TextView(act);
		// The coin count is read once, when the overlay is built, and does not update afterwards.
		tv.setText("YooCoins - " + Prefs.getCoinCount(act));
		tv.setTextSize(17);
		tv.setTextColor(Color.RED);
		tv.setPadding(20, 0, 0, 20);
		relTVYooBux.addView(tv);

		layout.addView(relProgress, params_progress);
		// Camp and time-based users see the coin count and a message saying coins still accrue.
		// Everyone else sees only the "next video" message.
		if(GetYooBuxScreen.isCampUser || GetYooBuxScreen.isTimeBasedProgram){
			
			layout.addView(relTVYooBux, params_yoobux);
		tvMessage
		.setText("*You're still receiving YooCoins for running the app, even if you don't see any videos.");
		}else{
			tvMessage
			.setText("Next video will play soon...");
		}
				layout.addView(relTVMessage, params_message);

	}
	/**
	 * flage 1 builds the same overlay as initProgress(act), apart from the padding on the coin
	 * text. flage 2 shows the spinner with a countdown text. For any other value the spinner is
	 * created but never attached, so show() has no visible effect.
	 */
	public void initProgress(Activity act,int flage){
		// CREATING THE PROGRESS
				pBar = new ProgressBar(act, null, android.R.attr.progressBarStyleLarge);
				pBar.setIndeterminate(true);
				pBar.setVisibility(View.VISIBLE);

				
				final ViewGroup layout = (ViewGroup) act.findViewById(android.R.id.content).getRootView();

				// CREATING RELATIVE LAYOUT
				LayoutParams params_progress = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				RelativeLayout relProgress = new RelativeLayout(act);
				relProgress.setBackgroundColor(Color.WHITE);
				relProgress.setGravity(Gravity.CENTER);
				relProgress.addView(pBar);
				
				// Both branches below share these layout params.
				LayoutParams params_yoobux = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				if(flage==1){
				
				LayoutParams params_message = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				RelativeLayout relTVMessage = new RelativeLayout(act);
				relTVMessage.setGravity(Gravity.CENTER);

				relTVMessage.setPadding(50, 300, 50, 0);
				
				TextView tvMessage = new TextView(act);
				tvMessage.setTextSize(20);
				tvMessage.setGravity(Gravity.CENTER);
				tvMessage.setTextColor(Color.RED);	
				
				relTVMessage.addView(tvMessage);
				//======= YooCoins
				
			
				RelativeLayout relTVYooBux = new RelativeLayout(act);
				relTVYooBux.setGravity(Gravity.CENTER_HORIZONTAL);
				relTVYooBux.setPadding(0, 20, 0, 0);

				
				TextView tv = new TextView(act);
				tv.setText("YooCoins - " + Prefs.getCoinCount(act));
				tv.setTextSize(17);
				tv.setTextColor(Color.RED);
				relTVYooBux.addView(tv);

				layout.addView(relProgress, params_progress);
				if(GetYooBuxScreen.isCampUser || GetYooBuxScreen.isTimeBasedProgram){
					
					layout.addView(relTVYooBux, params_yoobux);
				tvMessage
				.setText("*You're still receiving YooCoins for running the app, even if you don't see any videos.");
				}else{
					tvMessage
					.setText("Next video will play soon...");
				}
						layout.addView(relTVMessage, params_message);
				
			}
				if(flage==2){

					RelativeLayout relTVYooBux = new RelativeLayout(act);
					relTVYooBux.setGravity(Gravity.CENTER_HORIZONTAL);
					relTVYooBux.setPadding(0, 20, 0, 0);
					// Kept in a field so that setRemainsTime can update it later.
					tv_network_time = new TextView(act);
					
					
					tv_network_time.setTextSize(15);
					tv_network_time.setTextColor(Color.RED);
					relTVYooBux.addView(tv_network_time);

					layout.addView(relProgress, params_progress);
					layout.addView(relTVYooBux, params_yoobux);
				}
		
	}
	
	/**
	 * For example, time 30 shows "Time left to win 1000 YooCoins: 30 sec". This must be called on
	 * the UI thread. It throws a NullPointerException unless initProgress(act, 2) ran first.
	 */
	public void setRemainsTime(long time){
		tv_network_time.setText("Time left to win 1000 YooCoins: "+ time+" sec");
	}
	
	/**
	 * Unlike hide(), this has no null check, so it needs an earlier initProgress call.
	 */
	public void show(){
		pBar.setVisibility(View.VISIBLE);
	}
	
	public void hide(){
		if(pBar!=null)
			pBar.setVisibility(View.GONE);
	}
}

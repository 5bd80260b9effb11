/*
 * Plays a video bundled with the app as a raw resource. When the video finishes, it opens
 * SpecialbonusActivity, closes itself and, if the device has a connection, reports the watch
 * through API.promotion. The request answers through the ApiResponse callbacks below, where a
 * successful reply stores the returned coin total in Prefs and a failure is shown as a toast. A
 * playback error closes the screen with neither the next screen nor the report, and the back key
 * does nothing, so the video can only end by completing or failing.
 */
package com.brirovo.nativeplayer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.model.PromotionResponseModel;
import com.brirovo.new_user_watch_earn.SpecialbonusActivity;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import java.io.IOException;

import retrofit2.Response;

public class PlayerViewActivity extends AppCompatActivity
        implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,ApiResponse {

    private VideoView mVideoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_video_view);

        // initView must run first, because the media controller and playback steps below
        // dereference mVideoView, which is null until it is found.
        initView();
        setMediaControllerForVideoView();
        // The android.resource URI built from the package name and raw resource id lets VideoView
        // load the bundled file; preparation finishes asynchronously on the main thread, so the
        // listeners attached on the next line are in place before it completes.
        playVideoWithURI("android.resource://" + getPackageName() + "/" + R.raw.welcome_watchvideo);
        setVideoCallbacks();
    }

    // Set Video Callbacks for VideoView
    private void setVideoCallbacks() {
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
    }

    // To play a video in video view
    private void playVideoWithURI(String path) {
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.start();

    }

    // Set media controller for video view
    private void setMediaControllerForVideoView() {
        MediaController mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediacontroller);
    }

    // initialize all view
    private void initView() {
        mVideoView = findViewById(R.id.VideoView);
        mVideoView.requestFocus();
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        Common.setTuneEvent("Mandatory_bonus_video_complete");
        // The next screen is started before finish so the user lands on it; the promotion call
        // still runs with this finishing activity as its context and callback target.
        startActivity(new Intent(this, SpecialbonusActivity.class));
        finish();
        if (Utils.isConnectingToInternet(this)) {
            API.promotion(this,this, "WatchYoolottoVideo", "");
        } else {
            Toast.makeText(this, R.string.network_activity_no_connectivity, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        finish();
        // Returning true marks the error as handled here, so the platform shows no error dialog,
        // whose dismissal would call onCompletion and report a watch that never happened.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The three claimed events (buffering start, buffering end, first video frame) return true
        // as handled; any other info code returns false.
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                        return true;
                    }
                }
                return false;
            }
        });
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        // Retrofit fills body() only for successful responses. Failure details are read from
        // errorBody() instead, which a successful answer with no body lacks.
        if (res.body()!=null){
            if (res.isSuccessful()){
                PromotionResponseModel promotionResponseModel = (PromotionResponseModel) res.body();
                if (promotionResponseModel!=null){
                    Prefs.setCoinCount(this,promotionResponseModel.getTotal_yoocoins());
                }
            }
        }else {
            try {
                // errorBody().string() reads the stream and can throw IOException, which is only
                // printed; a null error body passes null to getRetrofitError.
                Utils.getRetrofitError(res.errorBody() == null ? null : res.errorBody().string(),this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, ApiResponseEnum apiResponseEnum) {
        // Shows the throwable's message as a short toast, and no retry is made.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

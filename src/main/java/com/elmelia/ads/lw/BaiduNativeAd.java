/*
 * Inflates one ad card that holds a large and a small layout, ties it to a DuNativeAd for the
 * given placement, and fills one of the two layouts when showAd is called. The constructor runs
 * initView before initData, so every view reference exists before the image loader and ad are
 * created. showAd moves to the main looper and picks a layout by whether the ad has an image URL.
 * Each layout path sets the title, rating, icon and call-to-action text, registers its button with
 * the ad and hides the shared background view. Callers reach the ad through getDuNativeAd and the
 * card through getAdView.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;
import com.duapps.ad.video.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BaiduNativeAd {
    private static final String TAG = "BaiduNativeAd";
    /**
     * Passed as the third argument to the DuNativeAd constructor in initData.
     */
    private static final int CACHE_SIZE = 2;

    private ImageLoader imageLoader;
    private Context context;
    private int placementId;
    private DuNativeAd nativeAd;
    /**
     * Root of the inflated card; both layout variants and the shared progress and background views
     * live inside it, and getAdView returns it.
     */
    private View view;

    private RelativeLayout bigADLayout;
    private RelativeLayout smallADLayout;
    private TextView titleView;
    private ImageView iconView;
    private RatingBar ratingView;
    private TextView descView;
    private ImageView bigImgView;
    private TextView btnView;
    private TextView smallTitleView;
    private ImageView smallIconView;
    private RatingBar smallRatingView;
    private TextView smallDescView;
    private TextView smallBtnView;
    private ProgressBar loadView;
    private View bgView;

    BaiduNativeAd(Context context, int placementId) {
        this.context = context;
        this.placementId = placementId;

        initView();
        initData();
    }

    private void initView() {
        // Inflated with a null parent, so the card is attached to nothing here and the caller must
        // add getAdView() to its own hierarchy.
        view = LayoutInflater.from(context).inflate(R.layout.ad_card, null);

        bigADLayout = (RelativeLayout) view.findViewById(R.id.big_ad);
        smallADLayout = (RelativeLayout) view.findViewById(R.id.small_ad);

        titleView = (TextView) view.findViewById(R.id.card_name);
        iconView = (ImageView) view.findViewById(R.id.card_icon);
        ratingView = (RatingBar) view.findViewById(R.id.card_rating);
        descView = (TextView) view.findViewById(R.id.card__des);
        bigImgView = (ImageView) view.findViewById(R.id.card_image);
        btnView = (TextView) view.findViewById(R.id.card_btn);

        smallTitleView = (TextView) view.findViewById(R.id.small_card_name);
        smallIconView = (ImageView) view.findViewById(R.id.small_card_icon);
        smallRatingView = (RatingBar) view.findViewById(R.id.small_card_rating);
        smallDescView = (TextView) view.findViewById(R.id.small_card__des);
        smallBtnView = (TextView) view.findViewById(R.id.small_card_btn);

        // These two views are shared by both variants: each show path hides bgView, the small path
        // hides loadView at once and the big path hides it from the image listener.
        loadView = (ProgressBar) view.findViewById(R.id.load_view);
        bgView = view.findViewById(R.id.white_bg);

        ElmeliaLogger.d(TAG, "initView() view: " + view);
    }

    private void initData() {
        imageLoader = BaiduImageLoaderHelper.getInstance(context.getApplicationContext());
        // The ad gets the context as passed, while the image loader above is given the application
        // context.
        nativeAd = new DuNativeAd(context, placementId, CACHE_SIZE);
    }

    DuNativeAd getDuNativeAd() {
        return nativeAd;
    }

    View getAdView() {
        return view;
    }

    /**
     * All view updates are posted to the main looper, so this may be called from a thread other
     * than the UI thread.
     */
    void showAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty is true for null as well as "", so an ad whose image URL is
                // null or "" gets the small layout and any non-empty URL gets the big one.
                if (TextUtils.isEmpty(nativeAd.getImageUrl())) {
                    showSmallAdView(nativeAd);
                } else {
                    showBigAdView(nativeAd);
                }
            }
        });
    }

    private void showSmallAdView(DuNativeAd ad) {

        smallTitleView.setText(ad.getTitle());
        smallRatingView.setRating(ad.getRatings());
        imageLoader.displayImage(ad.getIconUrl(), smallIconView);
        smallDescView.setText(ad.getShortDesc());
        smallBtnView.setText(ad.getCallToAction());

        // Only the call-to-action button is registered, so only taps on it are passed to the ad.
        nativeAd.registerViewForInteraction(smallBtnView);

        // The big layout is hidden explicitly in case an earlier showAd call made it visible.
        bigADLayout.setVisibility(View.GONE);
        smallADLayout.setVisibility(View.VISIBLE);

        // The small layout has no large image to wait for, so the loading indicator is hidden
        // right away.
        loadView.setVisibility(View.GONE);
        bgView.setVisibility(View.GONE);

    }

    private void showBigAdView(DuNativeAd ad) {
        smallADLayout.setVisibility(View.GONE);
        bigADLayout.setVisibility(View.VISIBLE);
        titleView.setText(ad.getTitle());
        ratingView.setRating(ad.getRatings());
        imageLoader.displayImage(ad.getIconUrl(), iconView);
        // The big layout always shows an empty description; getShortDesc is used only by the small
        // layout.
        descView.setText("");
        btnView.setText(ad.getCallToAction());
        bgView.setVisibility(View.GONE);

        nativeAd.registerViewForInteraction(btnView);
        // Nothing happens on start, so the progress bar stays visible while the large image
        // downloads.
        imageLoader.displayImage(ad.getImageUrl(), bigImgView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                loadView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // In the big layout, the progress bar is hidden once the image load ends, whatever
                // its outcome.
                loadView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                loadView.setVisibility(View.GONE);
            }
        });
    }
}

// Stand-in for the DU ad (Baidu) SDK (com.duapps.ad.video), compile-only: the outcome of a played video.
package com.duapps.ad.video;

public class AdResult {

    private final boolean successfulView;
    private final boolean callToActionClicked;

    public AdResult(boolean successfulView, boolean callToActionClicked) {
        this.successfulView = successfulView;
        this.callToActionClicked = callToActionClicked;
    }

    public boolean isSuccessfulView() {
        return successfulView;
    }

    public boolean isCallToActionClicked() {
        return callToActionClicked;
    }
}

// Stand-in for the Tapjoy SDK (com.tapjoy), compile-only: it connects, but placements have no content.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {

    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        listener.onRequestSuccess(this);
    }

    public boolean isContentAvailable() {
        return false;
    }

    public boolean isContentReady() {
        return false;
    }

    public void showContent() {
    }
}

// Stand-in for the Millennial Media SDK (com.millennialmedia): an inline (banner) ad shown in a
// container view. request() fills the container with a placeholder of the asked size and reports
// onRequestSucceeded, or onRequestFailed for an unknown placement.
package com.millennialmedia;

import android.view.ViewGroup;

import standin.StandInAd;

/**
 * A request resolves after StandInAd.LOAD_MS by StandInAd.knows alone, checked against the
 * Millennial Media interstitial network key, so inline and interstitial placements share one list
 * and nothing is fetched. Metadata without a size falls back to 320x50. A request made while no
 * listener is set is dropped.
 */
public class InlineAd {

    public interface InlineListener {
        void onRequestSucceeded(InlineAd ad);

        void onRequestFailed(InlineAd ad, InlineErrorStatus errorStatus);

        void onClicked(InlineAd ad);

        void onResize(InlineAd ad, int width, int height);

        void onResized(InlineAd ad, int width, int height, boolean toOriginalSize);

        void onExpanded(InlineAd ad);

        void onCollapsed(InlineAd ad);

        void onAdLeftApplication(InlineAd ad);
    }

    public static class InlineErrorStatus {
        private final String description;

        InlineErrorStatus(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static class AdSize {
        public static final AdSize BANNER = new AdSize(320, 50);
        public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

        final int width, height;

        public AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class InlineAdMetadata {
        AdSize adSize;

        public InlineAdMetadata setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }
    }

    private final String placementId;
    private final ViewGroup container;
    private InlineListener listener;

    private InlineAd(String placementId, ViewGroup container) {
        this.placementId = placementId;
        this.container = container;
    }

    public static InlineAd createInstance(String placementId, ViewGroup container) throws MMException {
        if (container == null)
            throw new MMException("No container for " + placementId);
        return new InlineAd(placementId, container);
    }

    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    public void request(final InlineAdMetadata metadata) {
        StandInAd.later(StandInAd.LOAD_MS, new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (!StandInAd.knows(InterstitialAd.NETWORK, placementId)) {
                    listener.onRequestFailed(InlineAd.this, new InlineErrorStatus("No fill for " + placementId));
                    return;
                }
                AdSize size = metadata.adSize != null ? metadata.adSize : AdSize.BANNER;
                StandInAd.showIn(container, InterstitialAd.NETWORK, placementId + " " + size.width + "x" + size.height);
                listener.onRequestSucceeded(InlineAd.this);
            }
        });
    }
}

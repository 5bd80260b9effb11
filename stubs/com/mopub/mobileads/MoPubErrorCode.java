// Stand-in for the MoPub SDK (com.mopub.mobileads): why an ad failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {NO_FILL, MISSING_AD_UNIT_ID, VIDEO_PLAYBACK_ERROR}

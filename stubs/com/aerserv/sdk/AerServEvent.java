// Stand-in for the AerServ SDK (com.aerserv.sdk): the events an ad reports to its listener.
package com.aerserv.sdk;

public enum AerServEvent {
    PRELOAD_READY, AD_LOADED, AD_FAILED, VC_READY, AD_IMPRESSION, VIDEO_START, VIDEO_25,
    VIDEO_COMPLETED, VC_REWARDED, AD_COMPLETED, AD_CLICKED, AD_DISMISSED, MRAID_READY, MRAID_OPEN
}

/*
 * Integer ids that tell providers and ad formats apart, with no two constants sharing a value.
 */
package com.brirovo.get_yoobux.helper;

/**
 * Unique integer ids of the ad providers.
 */

public interface AdTypeId {
    int HYPERMAX_VIDEO = 1;
    int SUPERSONIC_VIDEO = 2;
    int AERSERV_VIDEO = 3;
    int YUME_VIDEO = 4;
    int LOOPME_VIDEO = 5;
    int INNERACTIVE_VIDEO = 6;
    int INMOBI_VIDEO = 7;
    int MM_VIDEO = 8;


    //    Banner
    int AERSERV_BANNER = 9;
    int Q_ONE_MEDIA_BANNER = 10;
    int MM_BANNER = 11;

    //Interstitial
    int AERSERV_INTERSTITIAL = 12;
    int INMOBI_INTERSTITIAL = 13;
    int MM_INTERSTITIAL = 14;

    /**
     * Values jump to 18 through 37 here, and INMOBI_BANNER is declared after TREMOR_VIDEO. The
     * values 15 to 17 are not assigned, so any new id must avoid every value already listed.
     */
    int TREMOR_VIDEO = 19;
    int INMOBI_BANNER = 18;
    int FLURRY_VIDEO = 20;
    int MOB_FOX = 21;
    int MOB_FOX_BANNER = 22;
    int FLURRY_BANNER = 23;
    int FLURRY_INTERSTITIAL = 24;
    int AD_SENSE_VIDEO = 25;
    int AD_SENSE_BANNER = 26;
    int AD_SENSE_INTERSTITIAL = 27;
    int MOPUB_VIDEO = 28;
    int MOPUB_BANNER = 29;
    int MOPUB_INTERSTITIAL = 30;
    int AMAZON_VIDEO = 31;
    int AMAZON_BANNER = 32;
    int AMAZON_INTERSTITIAL = 33;
    int AD_COLONY = 34;
    int CHOCOLATE = 35;
}

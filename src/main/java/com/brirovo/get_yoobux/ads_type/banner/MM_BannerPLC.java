package com.brirovo.get_yoobux.ads_type.banner;

/**
 * Fixed Millennial Media placement ids: 300x250, 320x50 and a dynamic 320x50.
 */
public class MM_BannerPLC {
    /**
     * 300x250 placement id of the PLC ads.
     */
    public static final String PLACEMENT_ID_300 = "yr_android_300x250";

    /**
     * 320x50 placement id of the PLC ads.
     */
    public static final String PLACEMENT_ID_320 = "yr_android_320x50";

    /**
     * 320x50 Dynamic placement id of the PLC ads.
     */
    public static final String PLACEMENT_ID_320_2 = "yr_android_dynamic_banner";
}

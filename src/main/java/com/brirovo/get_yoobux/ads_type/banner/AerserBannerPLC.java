/*
 * Placement strings kept as constants; the two 320 entries numbered 3 and 4 share one value.
 */
package com.brirovo.get_yoobux.ads_type.banner;

public interface AerserBannerPLC {
	String	BANNER_PLC_320_3 = "1022900";
	String	BANNER_PLC_320_4 = "1022900";

	String	BANNER_PLC_300 = "1023343";
	String	BANNER_PLC_320 = "1023342";

}

// Stand-in for the ad network client's ad size (com.elmelia.ads.lw): the banner and preroll sizes.
package com.elmelia.ads.lw;

public class LVDOAdSize {
}

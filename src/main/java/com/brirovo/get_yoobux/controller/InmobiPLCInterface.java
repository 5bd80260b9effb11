/*
 * Fixed placement ids held as Long arrays for banner, video and interstitial formats, shared as
 * interface constants.
 */
package com.brirovo.get_yoobux.controller;

public interface InmobiPLCInterface {

    public Long[] BANNER_PLC = {
            1499066853956L,
            1495814132319L,

            1498410264266L,
            1497528491721L,
            1499151439277L,
            1495574689193L

    };

    public Long[] VIDEO_PLC = {
            1495472313564L,
            1497624240727L,
            1489509236677L

    };

    /**
     * Holds a single id.
     */
    public Long[] INTERSTITIAL_PLC = {
            1506587790156L,
    };
}

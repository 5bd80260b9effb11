/*
 * Constants for two promotion timings, video play and network video.
 */
package com.brirovo.new_device;

public enum PromotionEnum {


    YOOLOTTO_VIDEO_PLAY_TIME(0),
    NETWORK_VIDEO_TIME(0);

    PromotionEnum(int mSeconds) {
    }


}

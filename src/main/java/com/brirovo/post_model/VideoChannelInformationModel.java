/*
 * Pairs a video source with a video count and a banner ad count, all set together by the
 * constructor and changed one at a time through the setters.
 */
package com.brirovo.post_model;

public class VideoChannelInformationModel {

    public String video_source;
    /**
     * Both counts are Strings, so no numeric parsing or range check happens here.
     */
    public String video_count;
    public String bannerAd_count;

    public VideoChannelInformationModel(String video_source, String video_count,String bannerAd_count) {
        this.video_source = video_source;
        this.video_count = video_count;
        this.bannerAd_count = bannerAd_count;
    }

    public String getVideo_source() {
        return video_source;
    }

    public void setVideo_source(String video_source) {
        this.video_source = video_source;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getBannerAd_count() {
        return bannerAd_count;
    }

    public void setBannerAd_count(String bannerAd_count) {
        this.bannerAd_count = bannerAd_count;
    }
}

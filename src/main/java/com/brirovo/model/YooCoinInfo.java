/*
 * Maps a JSON reply about coin earning onto plain objects for Gson. The top-level object holds
 * counts, payout rates, icon image strings and a coin total, plus a list of info entries, two
 * update-schedule objects and a video-settings object, which in turn holds two typed priority
 * lists and an untyped third. Each getter and setter only reads or writes its field, with no
 * checks and no copying, so a list handed out is the same instance the parser filled and changes
 * to it show in this object. Keys missing from the JSON leave numbers at zero and objects at null.
 */
package com.brirovo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YooCoinInfo {
    private long TimePerYooBux;

    @SerializedName("appthis_total_campaigns")
    private int appthisTotalCampaigns;

    @SerializedName("no_of_share")
    private int noOfShare;

    @SerializedName("appromoters_payout_rate")
    private int appromotersPayoutRate;

    @SerializedName("appthis_payout_rate")
    private int appthisPayoutRate;

    /**
     * Gson takes the element type from the declared generic, so each array item becomes a
     * YooInfoBean; the list is null, not empty, when the key is absent.
     */
    @SerializedName("yoo_info")
    private List<YooInfoBean> yooInfo;

    @SerializedName("yoobux_icon_image")
    private String yoobuxIconImage;

    @SerializedName("hot_icon_image")
    private String hotIconImage;

    /**
     * Stored as a double while the counts and payout rates are ints, so a fractional total such as
     * 2.5 keeps its fraction here, whereas an int field given 2.5 would fail to parse.
     */
    @SerializedName("total_coins")
    private double total_coins;

    /**
     * Public and unannotated, unlike its neighbours, so its key is the field name
     * program_update_Yoobux as written, and callers can reach it directly as well as through the
     * accessors below.
     */
    public ProgramUpdateYoobux program_update_Yoobux;

    /**
     * Counterpart to program_update_Yoobux under its own key; the two nested types expose the same
     * accessor names but read different JSON keys for the amount.
     */
    @SerializedName("cycle_update_Yoobux")
    private CycleUpdateYoobux cycleUpdateYoobux;

    @SerializedName("videos_details")
    private VideosDetailsBean videosDetails;

    public long getTimePerYooBux() {
        return TimePerYooBux;
    }

    public void setTimePerYooBux(long timePerYooBux) {
        TimePerYooBux = timePerYooBux;
    }

    public ProgramUpdateYoobux getProgram_update_Yoobux() {
        return program_update_Yoobux;
    }

    public void setProgram_update_Yoobux(ProgramUpdateYoobux program_update_Yoobux) {
        this.program_update_Yoobux = program_update_Yoobux;
    }

    public double getTotal_coins() {
        return total_coins;
    }

    public void setTotal_coins(double total_coins) {
        this.total_coins = total_coins;
    }

    public CycleUpdateYoobux getCycleUpdateYoobux() {
        return cycleUpdateYoobux;
    }

    public void setCycleUpdateYoobux(CycleUpdateYoobux cycleUpdateYoobux) {
        this.cycleUpdateYoobux = cycleUpdateYoobux;
    }

    public int getAppthisTotalCampaigns() {
        return appthisTotalCampaigns;
    }

    public void setAppthisTotalCampaigns(int appthisTotalCampaigns) {
        this.appthisTotalCampaigns = appthisTotalCampaigns;
    }

    public int getAppromotersPayoutRate() {
        return appromotersPayoutRate;
    }

    public void setAppromotersPayoutRate(int appromotersPayoutRate) {
        this.appromotersPayoutRate = appromotersPayoutRate;
    }

    public VideosDetailsBean getVideosDetails() {
        return videosDetails;
    }

    public void setVideosDetails(VideosDetailsBean videosDetails) {
        this.videosDetails = videosDetails;
    }

    public String getHotIconImage() {
        return hotIconImage;
    }

    public void setHotIconImage(String hotIconImage) {
        this.hotIconImage = hotIconImage;
    }

    public int getNoOfShare() {
        return noOfShare;
    }

    public void setNoOfShare(int noOfShare) {
        this.noOfShare = noOfShare;
    }

    public String getYoobuxIconImage() {
        return yoobuxIconImage;
    }

    public void setYoobuxIconImage(String yoobuxIconImage) {
        this.yoobuxIconImage = yoobuxIconImage;
    }

    public int getAppthisPayoutRate() {
        return appthisPayoutRate;
    }

    public void setAppthisPayoutRate(int appthisPayoutRate) {
        this.appthisPayoutRate = appthisPayoutRate;
    }

    public List<YooInfoBean> getYooInfo() {
        return yooInfo;
    }

    public void setYooInfo(List<YooInfoBean> yooInfo) {
        this.yooInfo = yooInfo;
    }

    /**
     * Video settings block: four cycle counts under snake_case keys, two timer values matched by
     * their literal field names, and three priority lists.
     */
    public static class VideosDetailsBean {

        @SerializedName("max_cycle_count")
        private int maxCycleCount;

        @SerializedName("mid_cycle_count")
        private int midCycleCount;

        @SerializedName("min_cycle_count")
        private int minCycleCount;

        @SerializedName("video_cycle_count")
        private int videoCycleCount;

        /**
         * Unannotated, like FreqCapTime below, so both are filled only from keys spelled exactly
         * freq_timer_total and FreqCapTime.
         */
        private int freq_timer_total;

        private int FreqCapTime;

        @SerializedName("videos_priority")
        private List<VideosPriorityBean> videosPriority;

        @SerializedName("aerserv_plcs_priority")
        private List<AerservPlcsPriorityBean> aerservPlcsPriority;

        /**
         * With a wildcard element type, Gson has no class to bind items to and fills the list with
         * its generic values (maps for objects, strings, doubles for numbers), so callers must
         * inspect and cast each item.
         */
        @SerializedName("performance_videos_priority")
        private  List<?> performanceVideosPriority;

        public int getFreqCapTime() {
            return FreqCapTime;
        }

        public void setFreqCapTime(int freqCapTime) {
            FreqCapTime = freqCapTime;
        }

        public int getFreq_timer_total() {
            return freq_timer_total;
        }

        public void setFreq_timer_total(int freq_timer_total) {
            this.freq_timer_total = freq_timer_total;
        }

        public int getMaxCycleCount() {
            return maxCycleCount;
        }

        public void setMaxCycleCount(int maxCycleCount) {
            this.maxCycleCount = maxCycleCount;
        }

        public int getMidCycleCount() {
            return midCycleCount;
        }

        public void setMidCycleCount(int midCycleCount) {
            this.midCycleCount = midCycleCount;
        }

        public int getMinCycleCount() {
            return minCycleCount;
        }

        public void setMinCycleCount(int minCycleCount) {
            this.minCycleCount = minCycleCount;
        }

        public int getVideoCycleCount() {
            return videoCycleCount;
        }

        public void setVideoCycleCount(int videoCycleCount) {
            this.videoCycleCount = videoCycleCount;
        }

        public List<VideosPriorityBean> getVideosPriority() {
            return videosPriority;
        }

        public void setVideosPriority(List<VideosPriorityBean> videosPriority) {
            this.videosPriority = videosPriority;
        }

        public List<AerservPlcsPriorityBean> getAerservPlcsPriority() {
            return aerservPlcsPriority;
        }

        public void setAerservPlcsPriority(List<AerservPlcsPriorityBean> aerservPlcsPriority) {
            this.aerservPlcsPriority = aerservPlcsPriority;
        }

        public List<?> getPerformanceVideosPriority() {
            return performanceVideosPriority;
        }

        public void setPerformanceVideosPriority(List<?> performanceVideosPriority) {
            this.performanceVideosPriority = performanceVideosPriority;
        }

        /**
         * One entry of videos_priority. Unlike AerservPlcsPriorityBean, it reads its name from the
         * capitalised key Name and adds FreqCap and FreqTimer; name, FreqCap and FreqTimer are
         * public, so code can bypass the accessors.
         */
        public static class VideosPriorityBean {
            @SerializedName("id")
            private int id;

            @SerializedName("Name")
            public String name;

            @SerializedName("value")
            private String value;

            /**
             * FreqCap and FreqTimer use the same capitalised spelling in JSON and in Java, so
             * these annotations match what default naming would already produce.
             */
            @SerializedName("FreqCap")
            public int FreqCap;

            @SerializedName("FreqTimer")
            public int FreqTimer;

            public int getFreqCap() {
                return FreqCap;
            }

            public void setFreqCap(int freqCap) {
                FreqCap = freqCap;
            }

            public int getFreqTimer() {
                return FreqTimer;
            }

            public void setFreqTimer(int freqTimer) {
                FreqTimer = freqTimer;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class AerservPlcsPriorityBean {
            @SerializedName("id")
            private int id;

            /**
             * Lower-case key name here, whereas VideosPriorityBean reads Name; a reply using the
             * other spelling leaves this null.
             */
            @SerializedName("name")
            private String name;

            @SerializedName("value")
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Read from cycle_update_Yoobux: the amount comes from the key yoobux_update, alongside a unit
     * string and an integer time stored as given.
     */
    public static class CycleUpdateYoobux {
        @SerializedName("yoobux_update")
        private double yoobux_update;

        @SerializedName("unit")
        private String unit;

        @SerializedName("time")
        private int time;

        public double getYoobux_update() {
            return yoobux_update;
        }

        public void setYoobux_update(double yoobux_update) {
            this.yoobux_update = yoobux_update;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Read from program_update_Yoobux with no annotations, so its keys are the field names unit,
     * yoocoins_update and time; the accessors named Yoobux_update operate on yoocoins_update, so
     * the JSON key differs from CycleUpdateYoobux's yoobux_update despite the shared accessor
     * names.
     */
    public static class ProgramUpdateYoobux {
        private String unit;
        private double yoocoins_update;
        private int time;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        /**
         * Returns yoocoins_update; a reply that sends yoobux_update in this object leaves it at
         * 0.0.
         */
        public double getYoobux_update() {
            return yoocoins_update;
        }

        public void setYoobux_update(double yoobux_update) {
            this.yoocoins_update = yoobux_update;
        }

    }

    /**
     * One element of yoo_info. The coin amount arrives as the string yoocoins rather than a
     * number, so callers get it as text and must parse it, and hotIconNumber is the only numeric
     * field besides id.
     */
    public static class YooInfoBean {
        @SerializedName("id")
        private int id;

        @SerializedName("data")
        private String data;

        @SerializedName("yoocoins")
        private String yoocoins;

        @SerializedName("valid_image")
        private String validImage;

        @SerializedName("coins_info")
        private String coinsInfo;

        @SerializedName("hot_icon_number")
        private int hotIconNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getYoocoins() {
            return yoocoins;
        }

        public void setYoocoins(String yoocoins) {
            this.yoocoins = yoocoins;
        }

        public String getValidImage() {
            return validImage;
        }

        public void setValidImage(String validImage) {
            this.validImage = validImage;
        }

        public String getCoinsInfo() {
            return coinsInfo;
        }

        public void setCoinsInfo(String coinsInfo) {
            this.coinsInfo = coinsInfo;
        }

        public int getHotIconNumber() {
            return hotIconNumber;
        }

        public void setHotIconNumber(int hotIconNumber) {
            this.hotIconNumber = hotIconNumber;
        }
    }
}

/*
 * Process-wide registry of placement id strings, with one public static ArrayList per provider and
 * format, all empty at start. Any code can add or read entries directly. Because the lists are
 * shared statics, entries stay until removed and every reader sees them.
 */
package com.brirovo.get_yoobux.helper;

import java.util.ArrayList;
import java.util.List;

public class PLC {

    /**
     * InMobi keeps separate lists for video, for interstitial and for two banner variants, the
     * banner ones suffixed 300 and 320.
     */
    public static List<String> inmobiVideoPlcList = new ArrayList<>();
    public static List<String> inmobiIntertitiolPlcList = new ArrayList<>();
    public static List<String> inmobiBannerPlc300List = new ArrayList<>();
    public static List<String> inmobiBannerPlc320List = new ArrayList<>();

    /**
     * Yume, Tremor, LoopMe, AdColony and Chocolate each have only the video list declared here.
     */
    public static List<String> yumeVideoPlcList = new ArrayList<>();

    public static List<String> tremorVideoPlcList = new ArrayList<>();

    public static List<String> loopmeVideoPlcList = new ArrayList<>();

    public static List<String> adColonyVideoPlcList = new ArrayList<>();

    public static List<String> chocolateVideoPlcList = new ArrayList<>();
    public static List<String> mmVideoPlcList = new ArrayList<>();

    /**
     * Banner lists come in pairs suffixed 300 and 320 for each provider, and MobFox, Flurry,
     * AdSense, MoPub and Amazon repeat this pattern below.
     */
    public static List<String> aerservBannerPlc300List = new ArrayList<>();
    public static List<String> aerservBannerPlc320List = new ArrayList<>();
    public static List<String> mmBannerPlc300List = new ArrayList<>();
    public static List<String> mmBannerPlc320List = new ArrayList<>();


    /**
     * Interstitial lists carry the spelling Intertitiol, and code that refers to them must use it
     * as it stands.
     */
    public static List<String> aerservIntertitiolList = new ArrayList<>();
    public static List<String> mmIntertitiolList = new ArrayList<>();
    public static List<String> mobFoxVideoList = new ArrayList<>();
    public static List<String> mobfoxBannerPlc300List = new ArrayList<>();
    public static List<String> mobfoxBannerPlc320List = new ArrayList<>();
    public static List<String> aerservVideoPlcList = new ArrayList<>();

    public static List<String> flurryVideoList = new ArrayList<>();
    public static List<String> flurryIntertitiolList = new ArrayList<>();
    public static List<String> flurryBannerPlc300List = new ArrayList<>();
    public static List<String> flurryBannerPlc320List = new ArrayList<>();

    /**
     * From here each provider has the full set: a video list, an interstitial list, and a 300 and
     * a 320 banner list.
     */
    public static List<String> adsenseVideoList = new ArrayList<>();
    public static List<String> adsenseIntertitiolList = new ArrayList<>();
    public static List<String> adsenseBannerPlc300List = new ArrayList<>();
    public static List<String> adsenseBannerPlc320List = new ArrayList<>();

    public static List<String> mopubVideoList = new ArrayList<>();
    public static List<String> mopubIntertitiolList = new ArrayList<>();
    public static List<String> mopubBannerPlc300List = new ArrayList<>();
    public static List<String> mopubBannerPlc320List = new ArrayList<>();

    public static List<String> amazonVideoList = new ArrayList<>();
    public static List<String> amazonIntertitiolList = new ArrayList<>();
    public static List<String> amazonBannerPlc300List = new ArrayList<>();
    public static List<String> amazonBannerPlc320List = new ArrayList<>();


}

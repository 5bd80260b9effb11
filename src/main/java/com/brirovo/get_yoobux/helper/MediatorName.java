/*
 * String names for each provider, grouped by video, banner and interstitial format.
 */
package com.brirovo.get_yoobux.helper;

public interface MediatorName {
    //    video
    String AdColony = "adcolony";
    String Chocolate = "chocolate";
    /**
     * inMobi, InmobiBanner and InmobiInterstitial all hold "InMobi", and the flurry, aerserv,
     * adsense, mopub, amazon and Millennial media names repeat across formats in the same way. A
     * value alone therefore cannot tell which format it came from.
     */
    String inMobi = "InMobi";
    String innerActive = "inneractive";
    String Mobfox = "mobfox";
    /**
     * Differs from Mobfox only in letter case, so a case-insensitive match would treat the two as
     * one.
     */
    String MobfoxBanner = "MobFox";
    String loopme = "loopme";
    String MMedia = "Millennial media";
    String yume = "yume";
    String Flurry = "flurry";
    String Tremor = "tremor";
    String Aerserv = "aerserv";
    String Adsense = "adsense";
    String Amazon = "amazon";
    String Mopub = "mopub";
    //Banner
    String QOneBanner = "Q1Media";
    String InmobiBanner = "InMobi";
    String FlurryBanner = "flurry";
    String MMBanner = "Millennial media";
    String AerservBanner = "aerserv";
    // Interstitial
    String InmobiInterstitial = "InMobi";
    String MMInterstitial = "Millennial media";
    String FlurryInterstitial = "flurry";
    String AerservInterstital = "aerserv";
    String AdsenseBanner = "adsense";
    String AdsenseInterstitial = "adsense";
    String MopubBanner = "mopub";
    String MopubInterstitial = "mopub";
    String AmazonBanner = "amazon";
    String AmazonInterstitial = "amazon";


}

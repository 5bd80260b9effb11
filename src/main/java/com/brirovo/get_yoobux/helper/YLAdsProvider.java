/*
 * Holds ad provider settings in two independent forms. One is three lists of per-format beans, set
 * and read through plain accessors. The other is one lazily built bean per format, whose provider
 * lists all start as empty ArrayLists. Video, banner and interstitial beans each keep one list per
 * provider, and all three use VideoProviderBean.YLAdsMediatorDetail, a name-and-count record, as
 * the element type. The lazy beans are never placed in the format lists, so getVideo_provider and
 * getInstanceVideoProviderBean return unrelated objects unless other code links them.
 */
package com.brirovo.get_yoobux.helper;

import java.util.ArrayList;
import java.util.List;

public class YLAdsProvider {
    /**
     * The format lists stay null until their setters run, and nothing in this class fills them.
     */
    private List<VideoProviderBean> video_provider;
    private List<InterstitialProviderBean> intertitial_provider;

    private List<BannerProviderBean> banner_provider;
    /**
     * Cached beans for the getInstance methods, each null until the first call for its format.
     */
    private BannerProviderBean objBannerProviderBean;
    private InterstitialProviderBean objIntertitialProviderBean;
    private VideoProviderBean objVideoProviderBean;

    /**
     * Creates the video bean on the first call and returns that same instance afterwards. All
     * eleven provider lists are set to new empty lists, so callers can add to any of them without
     * a null check.
     */
    public VideoProviderBean getInstanceVideoProviderBean() {
        if (objVideoProviderBean == null) {
            objVideoProviderBean = new VideoProviderBean();
            // The setter is spelled setMobFox while the getter is getMobfox, and both reach the
            // same mobfox field.
            objVideoProviderBean.setMobFox(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setAdcolony(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setChocolate(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setAerserv(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setTremor(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setFlurry(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setYume(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setInner_active(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setIn_mobi(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setLoop_me(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objVideoProviderBean.setMillennial_media(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
        }
        return objVideoProviderBean;
    }

    /**
     * Same lazy pattern as the video bean: the first call builds the banner bean with all six
     * provider lists empty, and later calls return that instance with whatever has been added.
     */
    public BannerProviderBean getInstanceBannerProviderBean() {
        if (objBannerProviderBean == null) {
            objBannerProviderBean = new BannerProviderBean();
            objBannerProviderBean.setMobFoxBanner(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objBannerProviderBean.setAerservBanner(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objBannerProviderBean.setQ1MediaBanner(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objBannerProviderBean.setInMobiBanner(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objBannerProviderBean.setFlurryBanner(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objBannerProviderBean.setMMBanner(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
        }
        return objBannerProviderBean;
    }

    /**
     * Builds the interstitial bean once with its three provider lists empty, whereas a bean made
     * with new elsewhere keeps null lists.
     */
    public InterstitialProviderBean getInstanceInterstitialProviderBean() {
        if (objIntertitialProviderBean == null) {
            objIntertitialProviderBean = new InterstitialProviderBean();
            objIntertitialProviderBean.setAerservInterstitial(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objIntertitialProviderBean.setInmobiIntertitital(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
            objIntertitialProviderBean.setMMInterstitial(new ArrayList<VideoProviderBean.YLAdsMediatorDetail>());
        }
        return objIntertitialProviderBean;
    }

    public List<InterstitialProviderBean> getIntertitial_provider() {
        return intertitial_provider;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getIntertitial_provider.
     */
    public void setIntertitial_provider(List<InterstitialProviderBean> int_provider) {
        this.intertitial_provider = int_provider;
    }


    public List<VideoProviderBean> getVideo_provider() {
        return video_provider;
    }

    /**
     * Keeps the given reference without copying, and passing null makes getVideo_provider return
     * null.
     */
    public void setVideo_provider(List<VideoProviderBean> video_provider) {
        this.video_provider = video_provider;
    }

    public List<BannerProviderBean> getBanner_provider() {
        return banner_provider;
    }

    public void setBanner_provider(List<BannerProviderBean> banner_provider) {
        this.banner_provider = banner_provider;
    }

    /**
     * One list of name-and-count entries per video provider. Every field is null on a plain new
     * instance, and only getInstanceVideoProviderBean fills them.
     */
    public static class VideoProviderBean {

        /**
         * Each provider has its own field. Adding a provider needs a field, a getter and setter
         * pair, and a matching line in getInstanceVideoProviderBean, or its list stays null on the
         * cached bean.
         */
        private List<YLAdsMediatorDetail> mobfox;
        private List<YLAdsMediatorDetail> aerserv;
        private List<YLAdsMediatorDetail> flurry;
        private List<YLAdsMediatorDetail> tremor;
        private List<YLAdsMediatorDetail> yume;
        private List<YLAdsMediatorDetail> inner_active;
        private List<YLAdsMediatorDetail> loop_me;
        private List<YLAdsMediatorDetail> adcolony;
        private List<YLAdsMediatorDetail> chocolate;
        private List<YLAdsMediatorDetail> millennial_media;
        private List<YLAdsMediatorDetail> in_mobi;

        public List<YLAdsMediatorDetail> getMobfox() {
            return mobfox;
        }

        public void setMobFox(List<YLAdsMediatorDetail> mobfox) {
            this.mobfox = mobfox;
        }

        public List<YLAdsMediatorDetail> getAerserv() {
            return aerserv;
        }

        public void setAerserv(List<YLAdsMediatorDetail> aerserv) {
            this.aerserv = aerserv;
        }

        public List<YLAdsMediatorDetail> getFlurry() {
            return flurry;
        }

        public void setFlurry(List<YLAdsMediatorDetail> flurry) {
            this.flurry = flurry;
        }

        public List<YLAdsMediatorDetail> getTremor() {
            return tremor;
        }

        public void setTremor(List<YLAdsMediatorDetail> tremor) {
            this.tremor = tremor;
        }

        public List<YLAdsMediatorDetail> getYume() {
            return yume;
        }

        public void setYume(List<YLAdsMediatorDetail> yume) {
            this.yume = yume;
        }

        public List<YLAdsMediatorDetail> getInner_active() {
            return inner_active;
        }

        public void setInner_active(List<YLAdsMediatorDetail> inner_active) {
            this.inner_active = inner_active;
        }

        public List<YLAdsMediatorDetail> getLoop_me() {
            return loop_me;
        }

        public void setLoop_me(List<YLAdsMediatorDetail> loop_me) {
            this.loop_me = loop_me;
        }

        public void setAdcolony(List<YLAdsMediatorDetail> adcolony) {
            this.adcolony = adcolony;
        }

        public List<YLAdsMediatorDetail> getAdcolony() {
            return adcolony;
        }

        public void setChocolate(List<YLAdsMediatorDetail> chocolate) {
            this.chocolate = chocolate;
        }

        public List<YLAdsMediatorDetail> getChocolate() {
            return chocolate;
        }

        public List<YLAdsMediatorDetail> getMillennial_media() {
            return millennial_media;
        }

        public void setMillennial_media(List<YLAdsMediatorDetail> millennial_media) {
            this.millennial_media = millennial_media;
        }

        public List<YLAdsMediatorDetail> getIn_mobi() {
            return in_mobi;
        }

        public void setIn_mobi(List<YLAdsMediatorDetail> in_mobi) {
            this.in_mobi = in_mobi;
        }

        /**
         * Shared entry type for all three bean kinds, holding a name string and an int count. The
         * count starts at 0 and the name at null until their setters run.
         */
        public static class YLAdsMediatorDetail {
            private String name;
            private int count;

            public String getName() {
                return name;
            }

            /**
             * Accepts any string, including null, without checks.
             */
            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            /**
             * No range is enforced, so any int, negative values included, is stored as given.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /**
     * Banner counterpart of VideoProviderBean with six provider lists, again holding
     * VideoProviderBean.YLAdsMediatorDetail entries.
     */
    public static class BannerProviderBean {

        private List<VideoProviderBean.YLAdsMediatorDetail> MobfoxBanner;
        private List<VideoProviderBean.YLAdsMediatorDetail> aerservBanner;
        private List<VideoProviderBean.YLAdsMediatorDetail> q1MediaBanner;
        private List<VideoProviderBean.YLAdsMediatorDetail> InMobiBanner;
        private List<VideoProviderBean.YLAdsMediatorDetail> FlurryBanner;
        private List<VideoProviderBean.YLAdsMediatorDetail> MMBanner;

        public List<VideoProviderBean.YLAdsMediatorDetail> getFlurryBanner() {
            return FlurryBanner;
        }

        public void setFlurryBanner(List<VideoProviderBean.YLAdsMediatorDetail> flurryBanner) {
            this.FlurryBanner = flurryBanner;
        }

        public List<VideoProviderBean.YLAdsMediatorDetail> getMobFoxBanner() {
            return MobfoxBanner;
        }

        public void setMobFoxBanner(List<VideoProviderBean.YLAdsMediatorDetail> mobfoxBanner) {
            this.MobfoxBanner = mobfoxBanner;
        }

        public List<VideoProviderBean.YLAdsMediatorDetail> getInMobiBanner() {
            return InMobiBanner;
        }

        public void setInMobiBanner(List<VideoProviderBean.YLAdsMediatorDetail> inMobiBanner) {
            this.InMobiBanner = inMobiBanner;
        }


        public List<VideoProviderBean.YLAdsMediatorDetail> getAerservBanner() {
            return aerservBanner;
        }

        public void setAerservBanner(List<VideoProviderBean.YLAdsMediatorDetail> aerserv) {
            this.aerservBanner = aerserv;
        }

        public List<VideoProviderBean.YLAdsMediatorDetail> getQ1MediaBanner() {
            return q1MediaBanner;
        }

        public void setQ1MediaBanner(List<VideoProviderBean.YLAdsMediatorDetail> q1MediaBanner) {
            this.q1MediaBanner = q1MediaBanner;
        }


        public List<VideoProviderBean.YLAdsMediatorDetail> getMMBanner() {
            return MMBanner;
        }

        public void setMMBanner(List<VideoProviderBean.YLAdsMediatorDetail> mmBanner) {
            this.MMBanner = mmBanner;
        }
    }

    /**
     * Interstitial counterpart with three provider lists, using the same shared entry type.
     */
    public static class InterstitialProviderBean {
        private List<VideoProviderBean.YLAdsMediatorDetail> aerservInterstitial;
        /**
         * The spellings inmobiIntertitital and setInmobiIntertitital are called as they stand by
         * getInstanceInterstitialProviderBean, so renaming them means updating that call too.
         */
        private List<VideoProviderBean.YLAdsMediatorDetail> inmobiIntertitital;
        private List<VideoProviderBean.YLAdsMediatorDetail> MMInterstitial;

        public List<VideoProviderBean.YLAdsMediatorDetail> getAerservInterstitial() {
            return aerservInterstitial;
        }

        public void setAerservInterstitial(List<VideoProviderBean.YLAdsMediatorDetail> aerserv) {
            this.aerservInterstitial = aerserv;
        }

        public List<VideoProviderBean.YLAdsMediatorDetail> getInmobiIntertitital() {
            return inmobiIntertitital;
        }

        public void setInmobiIntertitital(List<VideoProviderBean.YLAdsMediatorDetail> inmobi) {
            this.inmobiIntertitital = inmobi;
        }

        public List<VideoProviderBean.YLAdsMediatorDetail> getMMInterstitial() {
            return MMInterstitial;
        }

        public void setMMInterstitial(List<VideoProviderBean.YLAdsMediatorDetail> mm) {
            this.MMInterstitial = mm;
        }
    }
}

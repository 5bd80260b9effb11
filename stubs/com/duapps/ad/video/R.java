// Stand-in for the DU ad (Baidu) SDK resources (com.duapps.ad.video.R): the ids of its native ad card, which lives in the app as res/layout/ad_card.
package com.duapps.ad.video;

/**
 * The SDK's native ad card: the app's res/layout/ad_card.
 */
public final class R {

    public static final class layout {
        public static final int ad_card = com.brirovo.R.layout.ad_card;
    }

    public static final class id {
        public static final int big_ad = com.brirovo.R.id.big_ad;
        public static final int small_ad = com.brirovo.R.id.small_ad;
        public static final int card_name = com.brirovo.R.id.card_name;
        public static final int card_icon = com.brirovo.R.id.card_icon;
        public static final int card_rating = com.brirovo.R.id.card_rating;
        public static final int card__des = com.brirovo.R.id.card__des;
        public static final int card_image = com.brirovo.R.id.card_image;
        public static final int card_btn = com.brirovo.R.id.card_btn;
        public static final int small_card_name = com.brirovo.R.id.small_card_name;
        public static final int small_card_icon = com.brirovo.R.id.small_card_icon;
        public static final int small_card_rating = com.brirovo.R.id.small_card_rating;
        public static final int small_card__des = com.brirovo.R.id.small_card__des;
        public static final int small_card_btn = com.brirovo.R.id.small_card_btn;
        public static final int load_view = com.brirovo.R.id.load_view;
        public static final int white_bg = com.brirovo.R.id.white_bg;
    }
}

package com.brirovo.utilities;

import android.content.Context;

public interface Notify {
    int USER_SIGNUP = 4096;//fire when user signup on account
    int UPDATE_HOME = 8192;//fire when need to update home.
    int ADD_TICKET = 8194;//fire when add ticket scan success
    int CHECK_TICKET = 8195;//fire when check ticket success.
    int SHARE_TICKET = 8196;//fire when get ticket successfully.
    int FETCH_GAMES = 8197;//fire when get game detail
    int FETCH_VENDORS = 8198;//fire when get free store list.
    int FETCH_COUPONS = 8199;//fire when get coupons coupons
    int VOTE_COUPON = 8200;//fire when vote coupons
    int FETCH_LOCATIONS = 8201;//fire when get coupon location
    int UPDATE_PREFERENCES = 8202;//fire when get change setting preferences.
    int FETCH_PREFERENCES = 8203;//fire when get setting preferences detail.
    int GET_AD = 8204;//fire when check ad for coupon share.
    int COUPON_EMAIL_REGISTER = 8205;//fire when register email for coupon tracking.
    int APPTHIS_OFFER = 8257;
    int CHECK_EDIT_TICKET = 8217;
    int USER_LOGOUT = 8209;//fire when user logout.
    int OPENX_COUPONS = 8208;
    int OPENX_AD = 8212;
    int TIMER_AD = 8211;
    int SHARE_COUPON_COUNT = 8213;
    int SHARE_ADS = 8214;
    int GAME_RESULT_RANGE = 8216;
    int GAME_RESULT = 8215;
    int CHECK_DELETE_TICKET = 8225;
    int YOO_GAMES = 8226;
    int LOTTERY_WINNER = 8227;
    int FANTACY_LOTTERY_ENUMARATED_DATA = 8228;
    int FANTACY_SECOND_CHANCE_SUBMIT_DATA = 8229;
    int FANTACY_SECOND_CHANCE_PICK_NUMBERS = 8230;
    int FANTACY_SECOND_CHANCE_REMAINS_TIME = 8231;
    int PROFILE_INFO = 8232;
    int PROFILE_GAME_INFO = 8233;
    int FYBER_ADD_COINS = 8241;
    int PROFILE_HELP_INFO = 8240;
    int COINS_DETECTIONS = 8210;
    int DWOLLA_FAQ = 8256;
    int APPTHIS_FAQ = 8259;
    int FETCH_FAQ = 8208;
    int APPTHIS_HISTORY = 8258;
    int APPTHIS_INSTRUCTION_FAQ = 8260;
    int GIFTCARD_CASHOUT = 8261;
    int TRANSACTION_HISTORY = 8262;
    int CLICK_ID_DETAILS = 8263;
    int PROFILE_YOOCOINES_INFO = 8242;
    int FAQ_INFO = 8248;
    int SOUCIAL_LOGIN = 8243;
    int RULES_INFO = 8245;
    int FETCH_TICKETS = 8193;
    int DWOLLA_INFO = 8244;
    int WINNER_TEST_MONIALES_INFO = 8246;
    int FANTASY_WINNER = 8247;
    int REFFARAL_TRACKING = 8249;
    int DAILY_BONUS = 8276;
    int REFERAL_CODE = 8281;
    int  SAVE_CHANEL_INFO = 8288;


    void onSuccess(int callbackId, Object result);

    Context getContext();
}

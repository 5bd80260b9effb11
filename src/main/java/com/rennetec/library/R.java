package com.rennetec.library;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130772441;
        public static final int circleCrop = 2130772345;
        public static final int colorScheme = 2130772442;
        public static final int imageAspectRatio = 2130772344;
        public static final int imageAspectRatioAdjust = 2130772343;
        public static final int scopeUris = 2130772443;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131755281;
        public static final int common_google_signin_btn_text_dark_default = 2131755080;
        public static final int common_google_signin_btn_text_dark_disabled = 2131755081;
        public static final int common_google_signin_btn_text_dark_focused = 2131755082;
        public static final int common_google_signin_btn_text_dark_pressed = 2131755083;
        public static final int common_google_signin_btn_text_light = 2131755282;
        public static final int common_google_signin_btn_text_light_default = 2131755084;
        public static final int common_google_signin_btn_text_light_disabled = 2131755085;
        public static final int common_google_signin_btn_text_light_focused = 2131755086;
        public static final int common_google_signin_btn_text_light_pressed = 2131755087;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837711;
        public static final int common_google_signin_btn_icon_dark = 2130837712;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837713;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837714;
        public static final int common_google_signin_btn_icon_light = 2130837717;
        public static final int common_google_signin_btn_icon_light_focused = 2130837718;
        public static final int common_google_signin_btn_icon_light_normal = 2130837719;
        public static final int common_google_signin_btn_text_dark = 2130837721;
        public static final int common_google_signin_btn_text_dark_focused = 2130837722;
        public static final int common_google_signin_btn_text_dark_normal = 2130837723;
        public static final int common_google_signin_btn_text_light = 2130837726;
        public static final int common_google_signin_btn_text_light_focused = 2130837727;
        public static final int common_google_signin_btn_text_light_normal = 2130837728;
        public static final int ic_default_notification = 2130837793;
    }
    public static final class id {
        public static final int adjust_height = 2131886234;
        public static final int adjust_width = 2131886235;
        public static final int auto = 2131886189;
        public static final int dark = 2131886211;
        public static final int icon_only = 2131886284;
        public static final int light = 2131886212;
        public static final int none = 2131886164;
        public static final int standard = 2131886285;
        public static final int wide = 2131886286;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131689482;
    }
    public static final class string {
        public static final int app_name = 2131427547;
        public static final int common_google_play_services_enable_button = 2131427408;
        public static final int common_google_play_services_enable_text = 2131427409;
        public static final int common_google_play_services_enable_title = 2131427410;
        public static final int common_google_play_services_install_button = 2131427411;
        public static final int common_google_play_services_install_text = 2131427412;
        public static final int common_google_play_services_install_title = 2131427413;
        public static final int common_google_play_services_notification_ticker = 2131427414;
        public static final int common_google_play_services_unknown_issue = 2131427415;
        public static final int common_google_play_services_unsupported_text = 2131427416;
        public static final int common_google_play_services_update_button = 2131427417;
        public static final int common_google_play_services_update_text = 2131427418;
        public static final int common_google_play_services_update_title = 2131427419;
        public static final int common_google_play_services_updating_text = 2131427420;
        public static final int common_google_play_services_wear_update_text = 2131427421;
        public static final int common_open_on_phone = 2131427422;
        public static final int common_signin_button_text = 2131427423;
        public static final int common_signin_button_text_long = 2131427424;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = {2130772343, 2130772344, 2130772345};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {2130772441, 2130772442, 2130772443};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}

package com.ixlelix.emailvalidator;

public final class R {
    public static final class attr {
        public static final int defaultErrorMessage = 2130772297;
        public static final int invalidDomainError = 2130772300;
        public static final int invalidSyntaxError = 2130772298;
        public static final int invalidTLDError = 2130772301;
        public static final int invalidUsernameError = 2130772299;
        public static final int popupBorderColor = 2130772291;
        public static final int popupDismissButtonColor = 2130772295;
        public static final int popupFillColor = 2130772292;
        public static final int popupSuggestionColor = 2130772294;
        public static final int popupTitleColor = 2130772293;
        public static final int suggestionTitle = 2130772296;
    }
    public static final class styleable {
        public static final int[] EmailValidationEditText = {2130772291, 2130772292, 2130772293, 2130772294, 2130772295, 2130772296, 2130772297, 2130772298, 2130772299, 2130772300, 2130772301};
        public static final int EmailValidationEditText_defaultErrorMessage = 6;
        public static final int EmailValidationEditText_invalidDomainError = 9;
        public static final int EmailValidationEditText_invalidSyntaxError = 7;
        public static final int EmailValidationEditText_invalidTLDError = 10;
        public static final int EmailValidationEditText_invalidUsernameError = 8;
        public static final int EmailValidationEditText_popupBorderColor = 0;
        public static final int EmailValidationEditText_popupDismissButtonColor = 4;
        public static final int EmailValidationEditText_popupFillColor = 1;
        public static final int EmailValidationEditText_popupSuggestionColor = 3;
        public static final int EmailValidationEditText_popupTitleColor = 2;
        public static final int EmailValidationEditText_suggestionTitle = 5;
    }
}

// Stand-in for the InMobi SDK (com.inmobi.sdk): start-up with the account id and the user
// targeting (year of birth, age, age group, gender) that goes with every ad request.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {

    public enum LogLevel {NONE, ERROR, DEBUG}

    public enum AgeGroup {
        BELOW_18, BETWEEN_18_AND_24, BETWEEN_25_AND_29, BETWEEN_30_AND_34, BETWEEN_35_AND_44,
        BETWEEN_45_AND_54, BETWEEN_55_AND_65, ABOVE_65
    }

    public enum Gender {MALE, FEMALE}

    private static String accountId;
    private static LogLevel logLevel = LogLevel.NONE;
    private static int yearOfBirth, age;
    private static AgeGroup ageGroup;
    private static Gender gender;

    public static void init(Context context, String accountId) {
        if (accountId != null && accountId.trim().length() > 0)
            InMobiSdk.accountId = accountId.trim();
    }

    /** True once init has been given an account id; ads load only then. */
    public static boolean isInitialized() {
        return accountId != null;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void setYearOfBirth(int year) {
        yearOfBirth = year;
    }

    public static void setAge(int years) {
        age = years;
    }

    public static void setAgeGroup(AgeGroup group) {
        ageGroup = group;
    }

    public static void setGender(Gender g) {
        gender = g;
    }
}

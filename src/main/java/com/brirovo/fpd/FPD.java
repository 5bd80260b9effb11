package com.brirovo.fpd;

import com.flurry.android.FlurryAgent;
import com.inmobi.sdk.InMobiSdk;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.model.Home;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class provide the FPD api parameter like FPD type with its value for setting to AD provider library class.
 */
public class FPD {

    private FPD_Model fpd_model;
    private Home home;
    /**
     * This is milliseconds per day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private final long aDay = 24 * 60 * 60 * 1000;
    private final int aYear = 365;
    /**
     * Constructor
     */
    public FPD() {
    }

    /**
     * It will take the value from FPD_Model class and home model and set into setter method which is located in FPD_Model class
     * @param home
     */
    public FPD(Home home,FPD_Model fpd_model){
        this.fpd_model = fpd_model;
        this.home = home;
    }

    /**
     * It will take value from setFPD setter methods and pass them.
     */
    public FPD_Model setFPD(){
        if(home.getGender() != null){
        // Any non-null gender other than "M" (any case) is stored as "F".
        if(home.getGender().equalsIgnoreCase("M")){
            fpd_model.setmStringGender("M");
        } else {
            fpd_model.setmStringGender("F");
        }}
        if(home.getYear_of_birth() != null){
            fpd_model.setGetmStringBirthOfYear(home.getYear_of_birth());
        }
        if(home.getUser_city() != null){
            fpd_model.setmStringCity(home.getUser_city());
        }
        if(home.getUser_state() != null){
            fpd_model.setmStringState(home.getUser_state());
        }
        return fpd_model;
    }

    /**
     * It will take the User data and set into User info static object which will be used through out the app
     */
    public void setProviderUserData(){
        // A failure at any step skips every later step, but the updates already made stay applied.
        try {
            GetYooBuxScreen.userInfo.setUser_gender(home.getGender());
            GetYooBuxScreen.userInfo.setUser_year(Integer.parseInt(home.getYear_of_birth()));
            GetYooBuxScreen.userInfo.setUser_age(getDateDifference(home.getYear_of_birth(), home.getCurrent_date()));
            GetYooBuxScreen.userInfo.setIs_first_data_available(home.is_first_data_available());
            GetYooBuxScreen.userInfo.setUser_city(home.getUser_city());
            GetYooBuxScreen.userInfo.setUser_state(home.getUser_state());

            InMobiSdk.setYearOfBirth(GetYooBuxScreen.userInfo.getUser_year());
            InMobiSdk.setAge(GetYooBuxScreen.userInfo.getUser_age());

            // The bands are under 18, 18–24, 25–29, 30–34, 35–44, 45–54, 55–65 and above 65. An
            // age of 65 falls in 55–65.
            if (18 > GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BELOW_18);
            else if (18 <= GetYooBuxScreen.userInfo.getUser_age() && 24 >= GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BETWEEN_18_AND_24);
            else if (25 <= GetYooBuxScreen.userInfo.getUser_age() && 29 >= GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BETWEEN_25_AND_29);
            else if (30 <= GetYooBuxScreen.userInfo.getUser_age() && 34 >= GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BETWEEN_30_AND_34);
            else if (35 <= GetYooBuxScreen.userInfo.getUser_age() && 44 >= GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BETWEEN_35_AND_44);
            else if (45 <= GetYooBuxScreen.userInfo.getUser_age() && 54 >= GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BETWEEN_45_AND_54);
            else if (55 <= GetYooBuxScreen.userInfo.getUser_age() && 65 >= GetYooBuxScreen.userInfo.getUser_age())
                InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.BETWEEN_55_AND_65);
            else InMobiSdk.setAgeGroup(InMobiSdk.AgeGroup.ABOVE_65);

            // Flurry receives 1 for "M" and 0 for any other gender; a null gender sends none.
            if ("M".equalsIgnoreCase(GetYooBuxScreen.userInfo.getUser_gender())) {
                InMobiSdk.setGender(InMobiSdk.Gender.MALE);
                FlurryAgent.setGender((byte) 1);
            } else if (GetYooBuxScreen.userInfo.getUser_gender() != null) {
                InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
                FlurryAgent.setGender((byte) 0);
            }
            FlurryAgent.setAge(GetYooBuxScreen.userInfo.getUser_age());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Compares years only. Each string is read as January 1 of its year, and current_data uses the
     * text before its first "-". Returns 0 on any parse failure.
     */
    public int getDateDifference(String dob, String current_data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        long diff = 0;
        try {
            Date date1 = formatter.parse(dob);
            Date date2 = formatter.parse(current_data.split("-")[0]);
            diff = date2.getTime() - date1.getTime();
            // Integer division truncates. A 30-year span with 7 leap days is 10,957 days, and
            // 10,957 / 365 gives 30.
            diff = (diff/aDay)/aYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int)diff;
    }
}

/*
 * Holds a user's age, year, age group, gender, city, state and country, plus one flag. There is no
 * constructor, so every value starts at its default and is filled only through the setters.
 */
package com.brirovo.post_model;

public class UserInfo {
    /**
     * Package-private ints default to 0, so an unset age or year reads as 0 rather than as
     * missing.
     */
    int user_age,user_year;
    String user_age_group,user_gender,user_state,user_city,user_country;
    /**
     * A boxed Boolean, not a primitive, so getIs_first_data_available returns null until the
     * setter is called, and unboxing it into a boolean before then throws a NullPointerException.
     */
    Boolean is_first_data_available;

    public String getUser_country() {
        return user_country;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public int getUser_age() {
        return user_age;
    }

    public void setUser_age(int user_age) {
        this.user_age = user_age;
    }

    public int getUser_year() {
        return user_year;
    }

    public void setUser_year(int user_year) {
        this.user_year = user_year;
    }

    public String getUser_age_group() {
        return user_age_group;
    }

    public void setUser_age_group(String user_age_group) {
        this.user_age_group = user_age_group;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public Boolean getIs_first_data_available() {
        return is_first_data_available;
    }

    public void setIs_first_data_available(Boolean is_first_data_available) {
        this.is_first_data_available = is_first_data_available;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }
}

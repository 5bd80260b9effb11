/*
 * Holds eleven public string fields, each set once by the constructor. Since every parameter is a
 * String, a call that swaps two arguments still compiles, so callers must keep this exact order;
 * dob and year_of_birth are separate values.
 */
package com.brirovo.post_model;

/**
 * The sign-up form's values, in the order API.RegisterMethod passes them.
 */
public class RegisterModel {
    public String email, password, user_name, phone, address, dob, gender, year_of_birth, user_city, user_state, camp_code;

    public RegisterModel(String email, String password, String user_name, String phone, String address, String dob,
                         String gender, String year_of_birth, String user_city, String user_state, String camp_code) {
        this.email = email;
        this.password = password;
        this.user_name = user_name;
        this.phone = phone;
        this.address = address;
        this.dob = dob;
        this.gender = gender;
        this.year_of_birth = year_of_birth;
        this.user_city = user_city;
        this.user_state = user_state;
        this.camp_code = camp_code;
    }
}

/*
 * Carries one Gson-mapped "email" value typed as Integer, which stays null when the key is absent.
 */
package com.brirovo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPassword {
    @Expose
    @SerializedName("email")
    private Integer email;


    public Integer getEmail() {
        return email;
    }

    public void setEmail(Integer email) {
        this.email = email;
    }
}

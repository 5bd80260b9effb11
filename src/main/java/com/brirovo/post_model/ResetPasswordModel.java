/*
 * Carries the e-mail, then the new password, then the old one, in constructor order.
 */
package com.brirovo.post_model;

public class ResetPasswordModel {
    public String email, new_password, old_password;

    public ResetPasswordModel(String email, String new_password, String old_password) {
        this.email = email;
        this.new_password = new_password;
        this.old_password = old_password;
    }
}

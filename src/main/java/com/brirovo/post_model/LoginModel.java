/*
 * Carries login credentials in private fields set by the constructor and exposed through getter
 * and setter pairs, with one flag, reset_date_onupdate, passed through unchanged.
 */
package com.brirovo.post_model;

public class LoginModel {
    private String email, email_source, password, fb_email;
    private boolean reset_date_onupdate;

    /**
     * fb_email is the second argument, ahead of email_source, though it is declared last among the
     * String fields.
     */
    public LoginModel(String email, String fb_email, String email_source, String password, boolean reset_date_onupdate) {
        this.email = email;
        this.email_source = email_source;
        this.fb_email = fb_email;
        // A null password becomes an empty string, so getPassword returns non-null after
        // construction unless setPassword is later given null.
        this.password = password == null ? "" : password;
        this.reset_date_onupdate = reset_date_onupdate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail_source() {
        return email_source;
    }

    public void setEmail_source(String email_source) {
        this.email_source = email_source;
    }

    public String getFb_email() {
        return fb_email;
    }

    public void setFb_email(String fb_email) {
        this.fb_email = fb_email;
    }

    public boolean isReset_date_onupdate() {
        return reset_date_onupdate;
    }

    public void setReset_date_onupdate(boolean reset_date_onupdate) {
        this.reset_date_onupdate = reset_date_onupdate;
    }
}

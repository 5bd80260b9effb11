/*
 * Plain mutable holder for the values of a cashout request, with one getter and setter per field
 * and no validation or copying. A new instance starts with every string null, isEmail false and
 * isDwollaUser 0. The confirmation screen sets only dwolla_email, so the other fields keep these
 * defaults there. The field names match those of the other cashout classes shown here.
 */
package com.brirovo.cashout;

public class RequestObject {

    /**
     * A flag, not an address: the addresses are kept in appEmail and dwolla_email.
     */
    private boolean isEmail;
    /**
     * All of these are kept as strings, including dwolla_amount and dwolla_pin, so any numeric
     * parsing is up to the caller.
     */
    private String dwolla_amount, appEmail, reqID, name, phone, source, dwolla_pin, dwolla_email, email_source,ticket_id;
    /**
     * An int rather than a boolean, with 0 as the default until it is set.
     */
    private int isDwollaUser;

    public boolean isEmail() {
        return isEmail;
    }

    /**
     * Sets the isEmail flag only; it does not store an email address.
     */
    public void setEmail(boolean isEmail) {
        this.isEmail = isEmail;
    }

    public int getIsDwollaUser() {
        return isDwollaUser;
    }

    public void setIsDwollaUser(int isDwollaUser) {
        this.isDwollaUser = isDwollaUser;
    }

    public String getReqID() {
        return reqID;
    }

    public void setReqID(String reqID) {
        this.reqID = reqID;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public void setAppEmail(String appEmail) {
        this.appEmail = appEmail;
    }

    public String getEmail_source() {
        return email_source;
    }

    public void setEmail_source(String email_source) {
        this.email_source = email_source;
    }

    public String getDwolla_email() {
        return dwolla_email;
    }

    public void setDwolla_email(String dwolla_email) {
        this.dwolla_email = dwolla_email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDwolla_amount() {
        return dwolla_amount;
    }

    public void setDwolla_amount(String dwolla_amount) {
        this.dwolla_amount = dwolla_amount;
    }

    public String getDwolla_pin() {
        return dwolla_pin;
    }

    public void setDwolla_pin(String dwolla_pin) {
        this.dwolla_pin = dwolla_pin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }
}

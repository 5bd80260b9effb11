/*
 * Holds the fields of a cashout request in one object, each reachable both as a public field and
 * through a getter and setter pair. The constructor copies its twelve arguments straight into the
 * fields, except for the payment mode, which it filters. The setters change single fields
 * afterwards without any checks.
 */
package com.brirovo.post_model;

public class CashoutModel {
    /**
     * Amount is kept as a String, not a number, and this model neither parses it nor checks its
     * range.
     */
    public String email, ticket_id, source, dwolla_pin, amount, name, redeem_email, payment_mode;
    public String transaction_id;
    public String phone;
    public boolean isDwollaUser, AppUpdateCashout;

    /**
     * Argument order differs from field order: the boolean comes first, and phone sits between
     * source and dwolla_pin.
     */
    public CashoutModel(boolean isDwollaUser, String email, String ticket_id, String source, String phone, String dwolla_pin, String amount,
                        String name, String redeem_email, String transaction_id, boolean appUpdateCashout, String payment_mode) {
        this.email = email;
        this.isDwollaUser = isDwollaUser;
        this.ticket_id = ticket_id;
        this.source = source;
        this.phone = phone;
        this.dwolla_pin = dwolla_pin;
        this.amount = amount;
        this.name = name;
        this.redeem_email = redeem_email;
        this.transaction_id = transaction_id;
        AppUpdateCashout = appUpdateCashout;
        // Only a mode equal to paypal, ignoring case, is stored, so PayPal is kept and anything
        // else leaves the field null; payment_mode must be non-null, since equalsIgnoreCase is
        // called on it.
        if (payment_mode.equalsIgnoreCase("paypal")) {
            this.payment_mode = payment_mode;
        }
    }

    public boolean isDwollaUser() {
        return isDwollaUser;
    }

    public void setDwollaUser(boolean dwollaUser) {
        isDwollaUser = dwollaUser;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDwolla_pin() {
        return dwolla_pin;
    }

    public void setDwolla_pin(String dwolla_pin) {
        this.dwolla_pin = dwolla_pin;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedeem_email() {
        return redeem_email;
    }

    public void setRedeem_email(String redeem_email) {
        this.redeem_email = redeem_email;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public boolean isAppUpdateCashout() {
        return AppUpdateCashout;
    }

    public void setAppUpdateCashout(boolean appUpdateCashout) {
        AppUpdateCashout = appUpdateCashout;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    /**
     * Unlike the constructor, this stores any value, including modes other than paypal.
     */
    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }
}

/*
 * Holds a large response decoded by Gson: profile strings, coin and dollar balances, counters,
 * app-update flags and a nested CashoutMessageBean with two message beans. Most fields bind to
 * JSON keys through @SerializedName. user_city, user_state, camaign_user and impression_based_user
 * rely on Gson's default name matching instead. Only plain getters and setters sit on top, and
 * nothing converts between coins, dollars and the exchange rate, which arrives as a String.
 */
package com.brirovo.model;

import com.google.gson.annotations.SerializedName;

public class Home {
    /**
     * Public as well as having accessors, so callers may read or write it directly; the setter
     * adds no logic.
     */
    public String user_city;
    public String user_state;
    /**
     * Age and year of birth are both kept as strings and never reconciled here, so they can
     * disagree.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("gender")
    private String gender;
    @SerializedName("location")
    private String location;
    @SerializedName("year_of_birth")
    private String year_of_birth;
    /**
     * Primitive doubles read 0.0 when their keys are missing, which cannot be told apart from a
     * real zero balance.
     */
    @SerializedName("coins")
    private double coins;
    @SerializedName("dollar_amount")
    private double dollarAmount;
    /**
     * The key "freeStuff" is camelCase, unlike its snake_case neighbours. The annotation must
     * match the server key exactly, or the int stays 0.
     */
    @SerializedName("freeStuff")
    private int freeStuff;
    @SerializedName("cashout_message")
    private CashoutMessageBean cashout_message;
    @SerializedName("yoo_game")
    private int yooGame;
    @SerializedName("user_id")
    private int userId;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("current_date")
    private String current_date;


    /**
     * A String, so callers must parse it before doing arithmetic with coins or dollars. For
     * example, Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    @SerializedName("dollar_exchange_rate")
    private String dollarExchangeRate;
    /**
     * Kept as a String while getCoins returns a double, so comparing the two needs a parse first.
     */
    @SerializedName("physical_ticket_req_check_coins")
    private String physicalTicketReqCheckCoins;
    @SerializedName("cancel_app_update")
    private boolean cancelAppUpdate;
    @SerializedName("app_url")
    private String appUrl;
    /**
     * The getter for this flag is is_first_data_available(), named after the field rather than in
     * bean style.
     */
    @SerializedName("is_first_data_available")
    private boolean is_first_data_available;
    @SerializedName("force_app_update")
    private boolean forceAppUpdate;

    /**
     * Has no annotation, so Gson fills it only from a JSON key spelled exactly camaign_user.
     */
    private boolean camaign_user;

    /**
     * Bound by default naming to the key impression_based_user. Its accessors are spelled
     * isImpression_bases_user and setImpression_bases_user, so search by those names.
     */
    private boolean impression_based_user;

    public boolean isImpression_bases_user() {
        return impression_based_user;
    }

    public void setImpression_bases_user(boolean impression_bases_user) {
        this.impression_based_user = impression_bases_user;
    }

    public boolean isCamaign_user() {
        return camaign_user;
    }

    public void setCamaign_user(boolean camaign_user) {
        this.camaign_user = camaign_user;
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

    public String getYear_of_birth() {
        return year_of_birth;
    }

    public void setYear_of_birth(String year_of_birth) {
        this.year_of_birth = year_of_birth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean is_first_data_available() {
        return is_first_data_available;
    }

    public void setIs_first_data_available(boolean is_first_data_available) {
        this.is_first_data_available = is_first_data_available;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public CashoutMessageBean getCashout_message() {
        return cashout_message;
    }

    public void setCashout_message(CashoutMessageBean cashout_message) {
        this.cashout_message = cashout_message;
    }

    public int getYooGame() {
        return yooGame;
    }

    public void setYooGame(int yooGame) {
        this.yooGame = yooGame;
    }

    public int getFreeStuff() {
        return freeStuff;
    }

    public void setFreeStuff(int freeStuff) {
        this.freeStuff = freeStuff;
    }

    public String getDollarExchangeRate() {
        return dollarExchangeRate;
    }

    public void setDollarExchangeRate(String dollarExchangeRate) {
        this.dollarExchangeRate = dollarExchangeRate;
    }

    public boolean isForceAppUpdate() {
        return forceAppUpdate;
    }

    public void setForceAppUpdate(boolean forceAppUpdate) {
        this.forceAppUpdate = forceAppUpdate;
    }

    public double getCoins() {
        return coins;
    }

    public void setCoins(double coins) {
        this.coins = coins;
    }

    public boolean isCancelAppUpdate() {
        return cancelAppUpdate;
    }

    public void setCancelAppUpdate(boolean cancelAppUpdate) {
        this.cancelAppUpdate = cancelAppUpdate;
    }

    /**
     * Returns the String appUrl through an is-prefixed accessor, so look it up by this name rather
     * than getAppUrl.
     */
    public String isAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getPhysicalTicketReqCheckCoins() {
        return physicalTicketReqCheckCoins;
    }

    public void setPhysicalTicketReqCheckCoins(String physicalTicketReqCheckCoins) {
        this.physicalTicketReqCheckCoins = physicalTicketReqCheckCoins;
    }

    public double getDollarAmount() {
        return dollarAmount;
    }

    public void setDollarAmount(double dollarAmount) {
        this.dollarAmount = dollarAmount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Nested under the key cashout_message. Either inner bean is null when its key is missing, so
     * check getDwolla and getPaypal before reading their messages.
     */
    public static class CashoutMessageBean {

        @SerializedName("dwolla")
        private DwollaBean dwolla;
        @SerializedName("paypal")
        private PaypalBean paypal;

        public PaypalBean getPaypal() {
            return paypal;
        }

        public void setPaypal(PaypalBean paypal) {
            this.paypal = paypal;
        }

        public DwollaBean getDwolla() {
            return dwolla;
        }

        public void setDwolla(DwollaBean dwolla) {
            this.dwolla = dwolla;
        }

        public static class DwollaBean {
            @SerializedName("welcome_msg")
            private String welcome_msg;

            public String getWelcome_msg() {
                return welcome_msg;
            }

            public void setWelcome_msg(String welcome_msg) {
                this.welcome_msg = welcome_msg;
            }
        }

        /**
         * Unlike DwollaBean, carries a detail_msg alongside its welcome_msg.
         */
        public static class PaypalBean {

            @SerializedName("welcome_msg")
            private String welcome_msg;
            @SerializedName("detail_msg")
            private String detail_msg;

            public String getWelcome_msg() {
                return welcome_msg;
            }

            public void setWelcome_msg(String welcome_msg) {
                this.welcome_msg = welcome_msg;
            }

            public String getDetail_msg() {
                return detail_msg;
            }

            public void setDetail_msg(String detail_msg) {
                this.detail_msg = detail_msg;
            }
        }
    }
}

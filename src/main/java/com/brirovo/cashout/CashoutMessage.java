/*
 * Gson model for the "cashout_message" object of a server response, holding display texts for each
 * payout method. The outer class wraps one CashoutMessageBean. That bean has a "dwolla" entry with
 * only a welcome message and a "paypal" entry with both a welcome and a detail message. Gson fills
 * the fields by the @SerializedName keys, so any key missing from the JSON leaves its field null.
 * Callers should therefore null-check each level before reading a message.
 */
package com.brirovo.cashout;

import com.google.gson.annotations.SerializedName;

public class CashoutMessage {

    @SerializedName("cashout_message")
    private CashoutMessageBean cashout_message;

    public CashoutMessageBean getCashout_message() {
        return cashout_message;
    }

    public void setCashout_message(CashoutMessageBean cashout_message) {
        this.cashout_message = cashout_message;
    }

    /**
     * Payout-method entries; either one may be null when the response omits its key.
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
         * Unlike DwollaBean, this entry also carries "detail_msg" for longer text.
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

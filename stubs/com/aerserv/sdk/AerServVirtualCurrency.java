// Stand-in for the AerServ SDK (com.aerserv.sdk): the virtual-currency details sent with VC_READY
// and VC_REWARDED, naming the buyer that filled the ad.
package com.aerserv.sdk;

public class AerServVirtualCurrency {
    private final String buyerName;

    AerServVirtualCurrency(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerName() {
        return buyerName;
    }
}

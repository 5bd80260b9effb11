// Stand-in for the Ogury Presage SDK's reward (io.presage.ads.optinvideo): what a watched video earns.
package io.presage.ads.optinvideo;

public class RewardItem {

    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}

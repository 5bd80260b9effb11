// Stand-in for the AdColony SDK (com.adcolony.sdk): told when a watched video earns its reward.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}

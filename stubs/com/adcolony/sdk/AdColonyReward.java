// Stand-in for the AdColony SDK (com.adcolony.sdk): the reward of a watched video.
package com.adcolony.sdk;

public class AdColonyReward {
    AdColonyReward() {
    }
}

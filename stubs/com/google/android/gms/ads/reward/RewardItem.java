// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward): the reward a watched video
// earns.
package com.google.android.gms.ads.reward;

public class RewardItem {
    RewardItem() {
    }
}

// Stand-in for the MoPub SDK (com.mopub.common): the reward a watched rewarded video earns.
package com.mopub.common;

public class MoPubReward {
    public MoPubReward() {
    }
}

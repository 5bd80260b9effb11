/*
 * Decides whether a user has reached a reward milestone and, if so, opens MileStoneActivity from
 * the stored context. Each run method checks one criterion against its threshold field and returns
 * whether it launched the screen. The run methods need an instance from the three-argument
 * constructor, because only that constructor sets the context passed to startActivity.
 */
package com.brirovo.milestones;

import android.content.Context;
import android.content.Intent;

public class MileStone {
    /**
     * Milestones based on two criteria: YooCoins earned and elapsed time.
     */


    public boolean isTimeBasedMilestone;
    public boolean isYooCoinsBasedMilestone;

    /**
     * Both thresholds are compared with >=, so reaching a value exactly counts as completing it.
     */
    private long milestoneYoocoinsServer = 100;
    private long milestoneTimeServer = 60000;
    private Context mCtx;

    public MileStone(Context mCTX, boolean isTimeBasedMilestone, boolean isYooCoinsBasedMilestone) {
        this.mCtx = mCTX;
        this.isTimeBasedMilestone = isTimeBasedMilestone;
        this.isYooCoinsBasedMilestone = isYooCoinsBasedMilestone;
    }

    public MileStone() {
    }

    public boolean runYooCoinsBasedMilestone(double YoocoinTotal) {
        boolean hasRewardedYooCoins = false;
        if (hasCompletedYooCoinsBasedMilestone(YoocoinTotal)) {
            mCtx.startActivity(new Intent(mCtx, MileStoneActivity.class));
            hasRewardedYooCoins = true;
        }

        return hasRewardedYooCoins;
    }

    private boolean hasCompletedYooCoinsBasedMilestone(double yoocoinTotal) {


        // The total is converted before the comparison, so the threshold applies to the converted
        // amount, not to the raw double passed in.
        long yoocoinSeverConvertTolocal = convertYooBuxToYooCoins(yoocoinTotal);

        if (yoocoinSeverConvertTolocal >= milestoneYoocoinsServer) {
            return true;
        }
        return false;
    }

    // Conversion is not implemented; always returns 0.
    private long convertYooBuxToYooCoins(double yoocoinTotal) {
        return 0;
    }

    public boolean runTimeBasedMilestone(long time) {
        boolean hasRewardedTimeBasedWork = false;
        if (hasCompletedTimesBasedMilestone(time)) {
            mCtx.startActivity(new Intent(mCtx, MileStoneActivity.class));
            hasRewardedTimeBasedWork = true;
        }
        return hasRewardedTimeBasedWork;
    }

    private boolean hasCompletedTimesBasedMilestone(long time) {


        // The check is inclusive: a time of 60000 completes the milestone, while 59999 does not.
        if (time >= milestoneTimeServer) {
            return true;
        }

        return false;
    }
}

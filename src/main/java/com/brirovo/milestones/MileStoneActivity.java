/*
 * Screen opened when a milestone is reached, built on BaseAdsActivity and configured for the CPI
 * offer provider.
 */
package com.brirovo.milestones;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brirovo.get_yoobux.BaseAdsActivity;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.controller.AdMediator;

public class MileStoneActivity extends BaseAdsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // init runs before super.onCreate, so these settings are already in place when
        // BaseAdsActivity's onCreate runs.
        init(new Logger("CPI offer","MileStoneActivity","netiveX","requested","nativeX"),30000,0,AdMediator.videoProviders.CPI_Offer);
        super.onCreate(savedInstanceState);

        goNativeX();
    }

    @Override
    public void timerProviderRequestDelay() {

    }

    @Override
    public void timerFinished() {
       finishAllActitiity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void goNativeX()
    {
    }


}

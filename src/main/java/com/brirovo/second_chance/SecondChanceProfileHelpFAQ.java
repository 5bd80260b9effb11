/*
 * An activity that shows a rules and info layout with the side navigation drawer and opens the
 * Zendesk support screen when the user taps "Talk to us". The API request and success callbacks do
 * nothing. setYooCoins refreshes the coin count in the side navigation when that navigation
 * exists.
 */
package com.brirovo.second_chance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.YLAPIActivity;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

public class SecondChanceProfileHelpFAQ extends YLAPIActivity {
    public LinearLayout linearLayout;
    ListView list_adapter, list_adapter_rules,list_adapter_winner_testimonials;
    private int popupWindow_height;
    private int popupWindow_width;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scnd_chance_rule_info_);
        // Each instance holds its own layout, so a finished one is not kept alive through it.
        linearLayout=(LinearLayout) findViewById(R.id.layout_transparent);
        setSlider(this);

        setNavigationDrawerData();
    }

    @Override
    public void onAPIRequest(int type) {

    }

    @Override
    public void onAPISuccess(int type, Object object) {

    }

    @Override
    public void setYooCoins() {
        // The side navigation object may not exist yet, for example before setSlider has run, so
        // the null check avoids a crash.
        if (sideNavigationControlObj != null)
            sideNavigationControlObj.setYooCoin();
    }


    /**
     * The public (View) signature lets a layout's onClick attribute call this method. The identity
     * is set on the Zendesk singleton before the support screen is built, so any request sent from
     * that screen carries the login name as the email and the backend user id as the name. Any
     * exception is caught and only printed, so a failed tap shows nothing to the user.
     */
    public void clickOnTalkToUs(View v){
        Common.setTuneEvent("Talk2us");


        try {
            YooRewardApplication app = ((YooRewardApplication) getApplicationContext());
            // Create a new Zendesk Identity
            Identity identity = new AnonymousIdentity.Builder()
                    .withEmailIdentifier(app.loginName())
                    .withNameIdentifier(Prefs.getUserIdFromBackEnd(this))
                    .build();
            // Configure the Zendesk SDK with the identity
            ZendeskConfig.INSTANCE.setIdentity(identity);

            // Every contact request sent from this screen gets this fixed subject.
            ZendeskFeedbackConfiguration contactConfiguration = new BaseZendeskFeedbackConfiguration() {
                @Override
                public String getRequestSubject() {
                    return "BriroVo-v2.3";
                }
            };
            // The support screen lists only the articles in this one category id.
            long catID = 360000117552L;
            //Displays the support screen
            new SupportActivity.Builder()
                    .withContactConfiguration(contactConfiguration)
                    .withArticlesForCategoryIds(catID)
                    .show(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}

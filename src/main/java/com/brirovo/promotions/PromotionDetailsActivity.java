/*
 * Shows a promotion screen from the congratulation_for_promotion layout, hiding the menu button
 * and showing the back arrow in its place, then calls the inherited setSlider and
 * setNavigationDrawerData.
 */
package com.brirovo.promotions;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.brirovo.R;
import com.brirovo.activities.YLActivity;

/**
 * This class represent the Promotion Details Screen.
 */
public class PromotionDetailsActivity extends YLActivity implements View.OnClickListener {
    private LinearLayout mLinearLayoutBack, mLinearLayoutMenu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, since findViewById finds nothing in a layout not yet set and
        // the setVisibility calls would then throw.
        setContentView(R.layout.congratulation_for_promotion);
        initView();
        setSlider(this);
        setNavigationDrawerData();
    }

    private void initView() {
        mLinearLayoutMenu = (LinearLayout) findViewById(R.id.button_menu);
        mLinearLayoutMenu.setVisibility(View.GONE);

        mLinearLayoutBack = (LinearLayout) findViewById(R.id.back_arrow);
        mLinearLayoutBack.setVisibility(View.VISIBLE);
        mLinearLayoutBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}

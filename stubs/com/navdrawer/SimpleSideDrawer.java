// Stand-in for the SimpleSideDrawer library: wraps the activity's content and shows a behind view
// (the menu) over its left side when toggled.
package com.navdrawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Opening only makes the menu view visible over the content. Calling toggleLeftDrawer before
 * setLeftBehindContentView throws a NullPointerException, because the menu view is still null.
 */
public class SimpleSideDrawer extends FrameLayout {
    private View mBehind;

    public SimpleSideDrawer(Activity activity) {
        super(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout above = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View setLeftBehindContentView(int layoutId) {
        if (mBehind != null) {
            removeView(mBehind);
        }
        mBehind = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        mBehind.setClickable(true);
        mBehind.setVisibility(View.GONE);
        addView(mBehind);
        return mBehind;
    }

    public void toggleLeftDrawer() {
        if (isClosed()) {
            mBehind.setVisibility(View.VISIBLE);
        } else {
            closeLeftSide();
        }
    }

    public void closeLeftSide() {
        if (mBehind != null) {
            mBehind.setVisibility(View.GONE);
        }
    }

    public boolean isClosed() {
        return mBehind == null || mBehind.getVisibility() != View.VISIBLE;
    }
}

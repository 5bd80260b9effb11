package com.brirovo.navigation_drawer;

import android.support.v4.view.ViewPager;

/**
 * A page indicator that follows a ViewPager and forwards its page change events.
 */

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * <p>Set the ViewPager.</p>
     *
     * @param view the ViewPager to bind the indicator to.
     */
    void setViewPager(ViewPager view);

    /**
     * <p>Set the ViewPager with an initial page number.</p>
     *
     * @param view        the ViewPager to bind the indicator to.
     * @param initialPage initial page number.
     */
    void setViewPager(ViewPager view, int initialPage);

    /**
     * <p>Set the current page of the ViewPager.</p>
     *
     * @param item the item position to show up.
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events
     *
     * @param listener listener which will receive all {@link ViewPager.OnPageChangeListener}
     *                 method, or {@code null}
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * <p>Notify the indicator that the fragment list has changed.</p>
     */
    void notifyDataSetChanged();
}

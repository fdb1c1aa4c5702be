/*
 * Keeps MainActivity's page indicator in step with its ViewPager. Each selected page index is
 * stored in selectedPosition and passed to the static setIndicatorSelection. The scroll callbacks
 * are empty.
 */
package com.midevex.photoblender;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(final MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.selectedPosition = position;
        MainActivity.setIndicatorSelection(this.activity.selectedPosition);
    }
}

/*
 * Keeps ImageActivity's current position and its "n/total" indicator in step with the ViewPager;
 * only page selection is handled.
 */
package net.velrotia.owner;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageActivity activity;

    ImagePageChangeListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // The indicator is one-based, and the + operators run left to right, so the int sum comes
        // first: position 0 of 5 images shows 1/5, not 01/5.
        activity.pageIndicator.setText(activity.currentPosition + 1 + "/" + activity.imageCount);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

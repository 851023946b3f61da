/*
 * Receives ViewPager scroll, selection and scroll-state events for AlbumActivity. Every callback
 * body is empty, so paging changes no state here.
 */
package net.velrotia.owner;

import android.support.v4.view.ViewPager;

/**
 * 监听滑动事件
 */
class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {

    final AlbumActivity activity;

    AlbumPageChangeListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }
}

/*
 * Keeps the dot indicator in step with the ViewPager. Only page selection matters here, so the two
 * scroll callbacks stay empty.
 */
package net.velrotia.owner;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * 引导页翻页时选中对应的圆点：第 position 页对应 dotsGroup 的第 position 个子项。
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Requires dotsGroup to have a RadioButton child for every page. A missing child makes
     * getChildAt return null and this line throw a NullPointerException.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) activity.dotsGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

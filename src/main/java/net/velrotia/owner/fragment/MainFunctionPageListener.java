/*
 * Keeps the function pager's dot row in step with the selected page by checking the matching radio
 * button.
 */
package net.velrotia.owner.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MainFunctionPageListener implements ViewPager.OnPageChangeListener {
  final MainFragment fragment;

  MainFunctionPageListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * The mapped position picks a child by index, not by id as the banner does, so every child of
   * the dot group must be a RadioButton and there must be one for each real page.
   */
  @Override public void onPageSelected(int position) {
    //找到与页面对应的dot并选中
    ((RadioButton) fragment.mFunctionDotsGroup
              .getChildAt(
                  fragment.functionAdapter.getRealPosition(position)))
              .setChecked(
                  true);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}

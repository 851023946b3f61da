/*
 * Keeps the banner's dot indicator in step with the pager by checking the dot for the selected
 * page.
 */
package net.velrotia.owner.fragment;

import android.support.v4.view.ViewPager;

class MainBannerPageListener implements ViewPager.OnPageChangeListener {
  final MainFragment fragment;

  MainBannerPageListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // The pager position is mapped through getRealPosition, and the result is passed to check as
    // the dot's id.
    fragment.mDotsGroup.check(fragment.hotInfoAdapter.getRealPosition(position));
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}

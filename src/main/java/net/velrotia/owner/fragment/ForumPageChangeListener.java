/*
 * Page-change listener for the forum fragment's pager. All three of its callbacks have empty
 * bodies, so swiping pages runs no fragment code from here.
 */
package net.velrotia.owner.fragment;

import android.support.v4.view.ViewPager;

class ForumPageChangeListener implements ViewPager.OnPageChangeListener {
  final ForumFragment fragment;

  ForumPageChangeListener(ForumFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}

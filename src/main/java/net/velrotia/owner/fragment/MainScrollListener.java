/*
 * Switches the main title bar between transparent and a solid color, depending on how far the page
 * has scrolled.
 */
package net.velrotia.owner.fragment;

import net.velrotia.owner.R;
import net.velrotia.owner.widgets.CommonScrollView;

class MainScrollListener implements CommonScrollView.OnScrollListener {
  final MainFragment fragment;

  MainScrollListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The bar turns solid once its bottom edge would pass the banner's bottom edge. For example,
   * with a 600 px banner and a 100 px title, it is solid from scrollY 500 and transparent below
   * that.
   */
  @Override public void onScroll(int scrollY) {
    //将标题栏设置透明，当滚动超过mAutoScrollViewPager高度实悬浮的标题栏是显示
    if (scrollY >= (fragment.mAutoScrollViewPager.getHeight() - fragment.mTitleLayout.getHeight())) {
      fragment.mTitleLayout.setBackgroundColor(fragment.getResources().getColor(R.color.color_main_title));
    } else {
      fragment.mTitleLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }
  }
}

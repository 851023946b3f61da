/*
 * Binds the views of a MainFragment layout to the fragment's fields and attaches click listeners
 * to them, then clears those fields on unbind. bind looks up each view by id in source through the
 * Finder, casts it to the field's type and stores it on target. Five views also get a listener
 * object that holds this binder and the target. unbind is meant to follow bind and only nulls the
 * nine view fields.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method that needed it, so every id used here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.categoryGridView, "field 'categoryGridView'");
    target.categoryGridView = finder.castView(view, R.id.categoryGridView, "field 'categoryGridView'");
    view = finder.findRequiredView(source, R.id.cityText, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.cityText, "field 'cityText'");
    // The search box is both a bound field and a click target, so one lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.locationEdit, "field 'searchEdit' and method 'clickSearchET'");
    target.searchEdit = finder.castView(view, R.id.locationEdit, "field 'searchEdit'");
    view.setOnClickListener(new MainSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.titleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.autoscrollviewpager, "field 'mAutoScrollViewPager'");
    target.mAutoScrollViewPager = finder.castView(view, R.id.autoscrollviewpager, "field 'mAutoScrollViewPager'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.dotsGroup, "field 'mDotsGroup'");
    target.mDotsGroup = finder.castView(view, R.id.dotsGroup, "field 'mDotsGroup'");
    view = finder.findRequiredView(source, R.id.functionViewPager, "field 'mFunctionViewPager'");
    target.mFunctionViewPager = finder.castView(view, R.id.functionViewPager, "field 'mFunctionViewPager'");
    view = finder.findRequiredView(source, R.id.functionDotsGroup, "field 'mFunctionDotsGroup'");
    target.mFunctionDotsGroup = finder.castView(view, R.id.functionDotsGroup, "field 'mFunctionDotsGroup'");
    // From here on, views only receive click listeners and are never stored on the fragment, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.changeCityLL, "method 'clickCity'");
    view.setOnClickListener(new MainCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.xuanxiukeLayout, "method 'clickXuanXiuKe'");
    view.setOnClickListener(new MainRepairShopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.saoyisaoLayout, "method 'clickSaoYiSao'");
    view.setOnClickListener(new MainScanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.story1LL, "method 'clickStory1'");
    view.setOnClickListener(new MainFirstStoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.story2LL, "method 'clickStory2'");
    view.setOnClickListener(new MainSecondStoryClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.categoryGridView = null;
    target.cityText = null;
    target.searchEdit = null;
    target.mTitleLayout = null;
    target.mAutoScrollViewPager = null;
    target.mScrollView = null;
    target.mDotsGroup = null;
    target.mFunctionViewPager = null;
    target.mFunctionDotsGroup = null;
  }
}

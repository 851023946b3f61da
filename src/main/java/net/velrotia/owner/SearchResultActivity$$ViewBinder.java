/*
 * Attaches SearchResultActivity to its layout. Each of the five view fields is looked up by id and
 * cast to its declared type. The back and location buttons get click listeners built from this
 * binder and the target. The description string passed with each lookup names the field or method
 * that needed the view, and it is used when a required view is reported missing.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keywordTV, "field 'keywordText'");
    target.keywordText = finder.castView(view, R.id.keywordTV, "field 'keywordText'");
    view = finder.findRequiredView(source, R.id.serviceCategoryBtn, "field 'mServiceCategoryBtn'");
    target.mServiceCategoryBtn = finder.castView(view, R.id.serviceCategoryBtn, "field 'mServiceCategoryBtn'");
    view = finder.findRequiredView(source, R.id.districtBtn, "field 'mDistrictBtn'");
    target.mDistrictBtn = finder.castView(view, R.id.districtBtn, "field 'mDistrictBtn'");
    view = finder.findRequiredView(source, R.id.sortBtn, "field 'mSortBtn'");
    target.mSortBtn = finder.castView(view, R.id.sortBtn, "field 'mSortBtn'");
    view = finder.findRequiredView(source, R.id.shuaixuanBtn, "field 'mShuaiXuanBtn'");
    target.mShuaiXuanBtn = finder.castView(view, R.id.shuaixuanBtn, "field 'mShuaiXuanBtn'");
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new SearchResultBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.locationBtn, "method 'clickMap'");
    view.setOnClickListener(new SearchResultMapClickListener(this,target));
  }

  /**
   * Only the five view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.keywordText = null;
    target.mServiceCategoryBtn = null;
    target.mDistrictBtn = null;
    target.mSortBtn = null;
    target.mShuaiXuanBtn = null;
  }
}

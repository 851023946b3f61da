/*
 * Connects ShopsFragment's view fields and two click handlers to the inflated layout, then clears
 * those fields again. bind looks up each view by ID through the finder, casts it to the field's
 * type and assigns it. The search box and location button are not stored; they only get click
 * listeners that hold both this binder and the target. unbind must follow bind, and it only nulls
 * the five fields, leaving the listeners attached to their views.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.owner.R;
import net.velrotia.owner.widgets.PopupButton;

public class ShopsFragment$$ViewBinder<T extends ShopsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted label in its message when the ID is absent, so every
    // one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.addrText, "field 'addrTV'");
    target.addrTV = finder.castView(view, R.id.addrText, "field 'addrTV'");
    view = finder.findRequiredView(source, R.id.serviceCategoryBtn, "field 'mServiceCategoryBtn'");
    target.mServiceCategoryBtn = finder.castView(view, R.id.serviceCategoryBtn, "field 'mServiceCategoryBtn'");
    view = finder.findRequiredView(source, R.id.districtBtn, "field 'mDistrictBtn'");
    target.mDistrictBtn = finder.castView(view, R.id.districtBtn, "field 'mDistrictBtn'");
    view = finder.findRequiredView(source, R.id.sortBtn, "field 'mSortBtn'");
    target.mSortBtn = finder.castView(view, R.id.sortBtn, "field 'mSortBtn'");
    view = finder.findRequiredView(source, R.id.shuaixuanBtn, "field 'mShuaiXuanBtn'");
    target.mShuaiXuanBtn = finder.castView(view, R.id.shuaixuanBtn, "field 'mShuaiXuanBtn'");
    view = finder.findRequiredView(source, R.id.searchET, "method 'clickSearch'");
    view.setOnClickListener(new SearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.locationBtn, "method 'clickMap'");
    view.setOnClickListener(new MapClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.addrTV = null;
    target.mServiceCategoryBtn = null;
    target.mDistrictBtn = null;
    target.mSortBtn = null;
    target.mShuaiXuanBtn = null;
  }
}

/*
 * Connects the shop list fragment's four views from the inflated layout to its fields and later
 * clears them. Each view is looked up by id and cast to the field's type. The lookup fails when
 * the id is missing, and the quoted description goes into the error message. The failure layout
 * also gets a click listener built from this binder and the target; its description names the
 * handler clickFailureLayout.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.velrotia.owner.R;
import net.velrotia.owner.widgets.DropDownListView;

public class AbsShopsListFragment$$ViewBinder<T extends net.velrotia.owner.fragment.AbsShopsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'dropDownListView'");
    target.dropDownListView = finder.castView(view, R.id.lv, "field 'dropDownListView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'failureLayout' and method 'clickFailureLayout'");
    target.failureLayout = finder.castView(view, R.id.failureLayout, "field 'failureLayout'");
    view.setOnClickListener(
      new FailureRetryListener(this, target)
      );
    view = finder.findRequiredView(source, R.id.emptyShopsLayout, "field 'emptyShopsLayout'");
    target.emptyShopsLayout = finder.castView(view, R.id.emptyShopsLayout, "field 'emptyShopsLayout'");
  }
  /**
   * Nulls every bound field so that the fragment keeps no references to views from a layout that
   * has been torn down.
   */
  @Override public void unbind(T target) {
    target.dropDownListView = null;
    target.loadingLayout = null;
    target.failureLayout = null;
    target.emptyShopsLayout = null;
  }
}

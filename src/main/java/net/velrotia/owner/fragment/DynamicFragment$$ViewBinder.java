/*
 * Connects the dynamic-feed fragment's list, pull-to-refresh frame, loading layout and "my focus"
 * row to its fields. Each required view is found by id and cast, and the lookup fails with the
 * quoted description when the view is missing. The "my focus" row also gets a click listener built
 * from this binder and the target; its description names the handler clickToMyFocus.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.velrotia.owner.R;
import net.velrotia.owner.widgets.DropDownListView;

public class DynamicFragment$$ViewBinder<T extends net.velrotia.owner.fragment.DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_dynamic, "field 'lvDynamic'");
    target.lvDynamic = finder.castView(view, R.id.lv_dynamic, "field 'lvDynamic'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrametLayout, "field 'ptrClassicFrametLayout'");
    target.ptrClassicFrametLayout = finder.castView(view, R.id.ptrClassicFrametLayout, "field 'ptrClassicFrametLayout'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.rl_my_focus, "field 'rlMyFocus' and method 'clickToMyFocus'");
    target.rlMyFocus = finder.castView(view, R.id.rl_my_focus, "field 'rlMyFocus'");
    view.setOnClickListener(
      new DynamicFocusClickListener(this, target)
      );
  }
  /**
   * Nulls all four bound fields so that the fragment no longer refers to views from the destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.lvDynamic = null;
    target.ptrClassicFrametLayout = null;
    target.loadingLayout = null;
    target.rlMyFocus = null;
  }
}

/*
 * Binds MyFocusActivity's views for ButterKnife. bind looks up each required id in the source and
 * casts the view into the matching field of the target. unbind clears the same six fields, so the
 * activity no longer holds its views after teardown.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class MyFocusActivity$$ViewBinder<T extends net.velrotia.owner.MyFocusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, naming the quoted field, so
    // a layout that drops one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.lv_dynamic, "field 'lvDynamic'");
    target.lvDynamic = finder.castView(view, R.id.lv_dynamic, "field 'lvDynamic'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrametLayout, "field 'ptrClassicFrametLayout'");
    target.ptrClassicFrametLayout = finder.castView(view, R.id.ptrClassicFrametLayout, "field 'ptrClassicFrametLayout'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
  }

  @Override public void unbind(T target) {
    // These are the same six fields that bind sets, and they are cleared in the same order.
    target.lvDynamic = null;
    target.ptrClassicFrametLayout = null;
    target.loadingBar = null;
    target.loadingLayout = null;
    target.backBtn = null;
    target.titleTV = null;
  }
}

/*
 * ButterKnife binder for the reservation detail screen. bind looks up each required view by id in
 * the source, casts it into the matching field of the activity, and sets click listeners on the
 * action button and the back button. unbind clears the fields so the views are not held after
 * teardown. Each description string is used only in the error raised when a required view is
 * missing.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class YuyueDetailActivity$$ViewBinder<T extends YuyueDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so every view listed here
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.serviceShopTV, "field 'mServiceShopTV'");
    target.mServiceShopTV = finder.castView(view, R.id.serviceShopTV, "field 'mServiceShopTV'");
    // The view with id serviceCategoryET fills the field mServiceCategoryTV.
    view = finder.findRequiredView(source, R.id.serviceCategoryET, "field 'mServiceCategoryTV'");
    target.mServiceCategoryTV = finder.castView(view, R.id.serviceCategoryET, "field 'mServiceCategoryTV'");
    // The status text field is bound to the view with id numberTV.
    view = finder.findRequiredView(source, R.id.numberTV, "field 'mStatusTV'");
    target.mStatusTV = finder.castView(view, R.id.numberTV, "field 'mStatusTV'");
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'mRemarkTV'");
    target.mRemarkTV = finder.castView(view, R.id.remarkTV, "field 'mRemarkTV'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'mFailureRL'");
    target.mFailureRL = finder.castView(view, R.id.failureLayout, "field 'mFailureRL'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingRL'");
    target.mLoadingRL = finder.castView(view, R.id.loadingLayout, "field 'mLoadingRL'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrametLayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrClassicFrametLayout, "field 'mPtrFrameLayout'");
    // The button is both stored in a field and given a click listener, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'clickBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    // view still points at the button here, so the listener goes on the button before view is
    // reused.
    view.setOnClickListener(new YuyueDetailButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.yuyueSuccessPromptTV, "field 'mYuyueSuccessPromptTV'");
    target.mYuyueSuccessPromptTV = finder.castView(view, R.id.yuyueSuccessPromptTV, "field 'mYuyueSuccessPromptTV'");
    // The back button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new YuyueDetailBackClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mTimeTV = null;
    target.mServiceShopTV = null;
    target.mServiceCategoryTV = null;
    target.mStatusTV = null;
    target.mRemarkTV = null;
    target.mFailureRL = null;
    target.mLoadingRL = null;
    target.mPtrFrameLayout = null;
    target.mBtn = null;
    target.mYuyueSuccessPromptTV = null;
  }
}

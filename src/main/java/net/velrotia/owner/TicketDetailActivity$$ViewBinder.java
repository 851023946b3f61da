/*
 * Connects TicketDetailActivity's annotated view fields to the views of a layout through
 * ButterKnife. bind looks up each view id in the given source, casts the view to the field's type
 * and stores it on the target. unbind sets the same eight fields back to null. bind must run after
 * the layout is inflated, because every lookup is a required one and fails when the id is missing.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class TicketDetailActivity$$ViewBinder<T extends net.velrotia.owner.TicketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view cannot be found or cast.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.titleDivideView, "field 'titleDivideView'");
    target.titleDivideView = finder.castView(view, R.id.titleDivideView, "field 'titleDivideView'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_describ, "field 'tvDescrib'");
    target.tvDescrib = finder.castView(view, R.id.tv_describ, "field 'tvDescrib'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'rlLoadingLayout'");
    target.rlLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'rlLoadingLayout'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'rlFailureLayout'");
    target.rlFailureLayout = finder.castView(view, R.id.failureLayout, "field 'rlFailureLayout'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTV = null;
    target.titleDivideView = null;
    target.titleLayout = null;
    target.tvDescrib = null;
    target.tvCode = null;
    target.rlLoadingLayout = null;
    target.rlFailureLayout = null;
  }
}

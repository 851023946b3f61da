/*
 * Wires the views of the order detail screen into an OrderDetailActivity and routes their clicks
 * to its handler methods. bind looks up each view by resource id in source through the Finder,
 * casts it to the field's declared type and stores it on target. For clickable views it also
 * attaches a debouncing listener that calls the matching method on target. unbind clears the same
 * fields again. bind must run before the activity touches any of these fields, and every id here
 * must exist in the inflated layout, because each lookup is a required one.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by OrderDetailActivity so that bind and unbind can reach its package-private fields
 * and click methods directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends net.velrotia.owner.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same find, cast and assign sequence repeats for each field. A missing id stops binding
   * with an error built from the description string, which names the field or method that needed
   * it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch holder reused for every lookup; it only matters between a find and the listener
    // attached right after it.
    View view;
    view = finder.findRequiredView(source, R.id.shifuTV, "field 'shifuTV'");
    target.shifuTV = finder.castView(view, R.id.shifuTV, "field 'shifuTV'");
    view = finder.findRequiredView(source, R.id.youhuiTV, "field 'youhuiTV'");
    target.youhuiTV = finder.castView(view, R.id.youhuiTV, "field 'youhuiTV'");
    view = finder.findRequiredView(source, R.id.totalTV, "field 'totalTV'");
    target.totalTV = finder.castView(view, R.id.totalTV, "field 'totalTV'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'failureLayout'");
    target.failureLayout = finder.castView(view, R.id.failureLayout, "field 'failureLayout'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.shopsNameTV, "field 'shopsNameTV'");
    target.shopsNameTV = finder.castView(view, R.id.shopsNameTV, "field 'shopsNameTV'");
    view = finder.findRequiredView(source, R.id.nameAndNumTV, "field 'nameAndNumTV'");
    target.nameAndNumTV = finder.castView(view, R.id.nameAndNumTV, "field 'nameAndNumTV'");
    // The statusTV field is filled from the view with id numberTV, the same id its @Bind
    // annotation names, so the description text says statusTV while the id says numberTV.
    view = finder.findRequiredView(source, R.id.numberTV, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.numberTV, "field 'statusTV'");
    view = finder.findRequiredView(source, R.id.startTimeTV, "field 'startTimeTV'");
    target.startTimeTV = finder.castView(view, R.id.startTimeTV, "field 'startTimeTV'");
    view = finder.findRequiredView(source, R.id.endTimeTV, "field 'endTimeTV'");
    target.endTimeTV = finder.castView(view, R.id.endTimeTV, "field 'endTimeTV'");
    view = finder.findRequiredView(source, R.id.snTV, "field 'snTV'");
    target.snTV = finder.castView(view, R.id.snTV, "field 'snTV'");
    view = finder.findRequiredView(source, R.id.checkFeeTV, "field 'checkFeeTV'");
    target.checkFeeTV = finder.castView(view, R.id.checkFeeTV, "field 'checkFeeTV'");
    view = finder.findRequiredView(source, R.id.checkFee1TV, "field 'checkFee1TV'");
    target.checkFee1TV = finder.castView(view, R.id.checkFee1TV, "field 'checkFee1TV'");
    view = finder.findRequiredView(source, R.id.fuwWanChengKeMianTV, "field 'fuwWanChengKeMianTV'");
    target.fuwWanChengKeMianTV = finder.castView(view, R.id.fuwWanChengKeMianTV, "field 'fuwWanChengKeMianTV'");
    view = finder.findRequiredView(source, R.id.fuwWanChengKeMian1TV, "field 'fuwWanChengKeMian1TV'");
    target.fuwWanChengKeMian1TV = finder.castView(view, R.id.fuwWanChengKeMian1TV, "field 'fuwWanChengKeMian1TV'");
    view = finder.findRequiredView(source, R.id.servicesLL, "field 'servicesLL'");
    target.servicesLL = finder.castView(view, R.id.servicesLL, "field 'servicesLL'");
    view = finder.findRequiredView(source, R.id.waitServiceLL, "field 'waitServiceLL'");
    target.waitServiceLL = finder.castView(view, R.id.waitServiceLL, "field 'waitServiceLL'");
    view = finder.findRequiredView(source, R.id.payNowLL, "field 'payNowLL'");
    target.payNowLL = finder.castView(view, R.id.payNowLL, "field 'payNowLL'");
    view = finder.findRequiredView(source, R.id.checkFeeRL, "field 'checkFeeRL'");
    target.checkFeeRL = finder.castView(view, R.id.checkFeeRL, "field 'checkFeeRL'");
    view = finder.findRequiredView(source, R.id.checkFreeItemRL, "field 'checkFreeItemRL'");
    target.checkFreeItemRL = finder.castView(view, R.id.checkFreeItemRL, "field 'checkFreeItemRL'");
    view = finder.findRequiredView(source, R.id.costLL, "field 'costLL'");
    target.costLL = finder.castView(view, R.id.costLL, "field 'costLL'");
    // A view that is both a field and a click target gets a description naming both, so a lookup
    // failure reports each use of the id.
    view = finder.findRequiredView(source, R.id.sureServiceBtn, "field 'sureServiceBtn' and method 'clickSureService'");
    target.sureServiceBtn = finder.castView(view, R.id.sureServiceBtn, "field 'sureServiceBtn'");
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable runs,
    // so a fast double tap calls clickSureService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSureService();
      }
    });
    view = finder.findRequiredView(source, R.id.arbitrationTV, "field 'arbitrationTV' and method 'clickArbitration'");
    target.arbitrationTV = finder.castView(view, R.id.arbitrationTV, "field 'arbitrationTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArbitration();
      }
    });
    view = finder.findRequiredView(source, R.id.commentBtn, "field 'commentBtn' and method 'clickComment'");
    target.commentBtn = finder.castView(view, R.id.commentBtn, "field 'commentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComment();
      }
    });
    view = finder.findRequiredView(source, R.id.jinXiuLiChengTV, "field 'jinXiuLiChengTV'");
    target.jinXiuLiChengTV = finder.castView(view, R.id.jinXiuLiChengTV, "field 'jinXiuLiChengTV'");
    view = finder.findRequiredView(source, R.id.changePayTypeTV, "field 'changePayTypeTV' and method 'clickChangePayTypeTV'");
    target.changePayTypeTV = finder.castView(view, R.id.changePayTypeTV, "field 'changePayTypeTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangePayTypeTV();
      }
    });
    view = finder.findRequiredView(source, R.id.payNowBtn, "field 'payNowBtn' and method 'clickPayNow'");
    target.payNowBtn = finder.castView(view, R.id.payNowBtn, "field 'payNowBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayNow();
      }
    });
    // Here too the field name and id differ: ptrFrameLayout is filled from ptrClassicFrametLayout,
    // and castView returns it as the PtrClassicFrameLayout the field declares.
    view = finder.findRequiredView(source, R.id.ptrClassicFrametLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptrClassicFrametLayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on the views only carry click handlers. They are found but never stored, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.servceShopsRL, "method 'clickServceShopsRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickServceShopsRL();
      }
    });
    view = finder.findRequiredView(source, R.id.contactShopsBtn, "method 'clickContactShopsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContactShopsBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.contactBtn, "method 'clickContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContact();
      }
    });
    view = finder.findRequiredView(source, R.id.stopServiceBtn, "method 'clickStopService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStopService();
      }
    });
    // The last binding; its handler closes the activity.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackBtn();
      }
    });
  }

  /**
   * Nulls each stored field so the activity no longer references those views. The click listeners
   * stay set on the views themselves, and each still holds target.
   */
  @Override
  public void unbind(T target) {
    target.shifuTV = null;
    target.youhuiTV = null;
    target.totalTV = null;
    target.failureLayout = null;
    target.loadingLayout = null;
    target.shopsNameTV = null;
    target.nameAndNumTV = null;
    target.statusTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.snTV = null;
    target.checkFeeTV = null;
    target.checkFee1TV = null;
    target.fuwWanChengKeMianTV = null;
    target.fuwWanChengKeMian1TV = null;
    target.servicesLL = null;
    target.waitServiceLL = null;
    target.payNowLL = null;
    target.checkFeeRL = null;
    target.checkFreeItemRL = null;
    target.costLL = null;
    target.sureServiceBtn = null;
    target.arbitrationTV = null;
    target.commentBtn = null;
    target.jinXiuLiChengTV = null;
    target.changePayTypeTV = null;
    target.payNowBtn = null;
    target.ptrFrameLayout = null;
    target.scrollView = null;
  }
}

/*
 * Binds MyYuYueActivity's views for ButterKnife. bind resolves each id in the source, casts the
 * view into the activity's field, and attaches debounced click listeners that call
 * clickEmptyDataView on the empty-data layout and clickBack on the back button. unbind sets the
 * seven fields to null and leaves the listeners on the views.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyYuYueActivity$$ViewBinder<T extends net.velrotia.owner.MyYuYueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitletV'");
    target.mTitletV = finder.castView(view, R.id.titleTV, "field 'mTitletV'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadMoreLVContainer, "field 'mLoadMoreListViewContainer'");
    target.mLoadMoreListViewContainer = finder.castView(view, R.id.loadMoreLVContainer, "field 'mLoadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'mFailureRL'");
    target.mFailureRL = finder.castView(view, R.id.failureLayout, "field 'mFailureRL'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingRL'");
    target.mLoadingRL = finder.castView(view, R.id.loadingLayout, "field 'mLoadingRL'");
    // The empty-data layout is both a field and a click target, and the listener is set on the
    // same view object that is cast into the field.
    view = finder.findRequiredView(source, R.id.emptyDataRL, "field 'mEmptyDataRL' and method 'clickEmptyDataView'");
    target.mEmptyDataRL = finder.castView(view, R.id.emptyDataRL, "field 'mEmptyDataRL'");
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted back to
    // the main thread, so a quick double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEmptyDataView();
      }
    });
    view = finder.findRequiredView(source, R.id.ptrClassicFrametLayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrClassicFrametLayout, "field 'mPtrFrameLayout'");
    // The back button is bound only to a method and gets no field.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  /**
   * Only fields are cleared here, and the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitletV = null;
    target.mListView = null;
    target.mLoadMoreListViewContainer = null;
    target.mFailureRL = null;
    target.mLoadingRL = null;
    target.mEmptyDataRL = null;
    target.mPtrFrameLayout = null;
  }
}

/*
 * Binds the grid and title fields of SelectServiceCategoryActivity. It gives the confirm and back
 * buttons click listeners built from this binder and the target; those two buttons are not kept in
 * fields.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class SelectServiceCategoryActivity$$ViewBinder<T extends SelectServiceCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.sureBtn, "method 'clickSure'");
    view.setOnClickListener(new SelectCategorySureClickListener(this,target));
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new SelectCategoryBackClickListener(this,target));
  }

  /**
   * Only the two stored views are cleared; the button listeners remain.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mTitleTV = null;
  }
}

/*
 * ButterKnife binder for Register114ResultActivity. bind finds the title view and wires the back
 * and share buttons to clickBack and clickShare through debouncing listeners. unbind clears only
 * mTitleTV.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Register114ResultActivity$$ViewBinder<T extends Register114ResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    // shareBtn is not a field, so only the listener is attached.
    view = (View) finder.findRequiredView(source, R.id.shareBtn, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  /**
   * Listeners stay on the views after unbind; only the field reference is dropped.
   */
  @Override
  public void unbind(T target) {
    target.mTitleTV = null;
  }
}

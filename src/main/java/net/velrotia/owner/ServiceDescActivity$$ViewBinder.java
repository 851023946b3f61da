/*
 * Connects ServiceDescActivity to its layout: bind looks up the title text view and the list view
 * by id, casts them and stores them in the activity's fields, then attaches a click listener to
 * the back button; unbind sets the two view fields back to null.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ServiceDescActivity$$ViewBinder<T extends ServiceDescActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
    // The back button view is looked up only to receive a listener built from this binder and the
    // target; no field keeps it, so unbind has nothing to clear for it.
    view.setOnClickListener(new ServiceDescBackClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.lv = null;
  }
}

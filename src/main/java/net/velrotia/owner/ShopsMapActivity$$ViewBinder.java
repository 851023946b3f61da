/*
 * Copies the map screen's views into a ShopsMapActivity: bind looks each one up by id and casts it
 * into the matching field, and unbind sets those fields back to null.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

public class ShopsMapActivity$$ViewBinder<T extends ShopsMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    // The back button is looked up but never stored; it only gets a click listener built from this
    // binder and the target.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(
      new ShopsMapBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mMapView = null;
  }
}

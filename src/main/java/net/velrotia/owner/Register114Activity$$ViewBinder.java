/*
 * ButterKnife binder for Register114Activity. bind fills the title, the plate-prefix row and
 * label, the plate-suffix and mobile inputs, and the prefix grid. It wires three debounced click
 * targets: the prefix row, the register button and the back button. The prefix row is both a field
 * and a click target, so it is looked up once and used for both. unbind nulls all six fields and
 * leaves the listeners in place. An id missing from the layout makes findRequiredView throw.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.owner.widgets.ExpandableHeightGridView;

public class Register114Activity$$ViewBinder<T extends Register114Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    View view;
    // One lookup serves both the mVehicleNumPrefixLL field and the clickSelctVehiclePrefix
    // listener, and the description string names both for error messages.
    view = (View) finder.findRequiredView(source, R.id.vehicleNumPrefixLL, "field 'mVehicleNumPrefixLL' and method 'clickSelctVehiclePrefix'");
    target.mVehicleNumPrefixLL = (LinearLayout) finder.castView(view, R.id.vehicleNumPrefixLL, "field 'mVehicleNumPrefixLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelctVehiclePrefix();
      }
    });
    target.mVehicleNumPrefixTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vehicleNumPrefixTV, "field 'mVehicleNumPrefixTV'"), R.id.vehicleNumPrefixTV, "field 'mVehicleNumPrefixTV'");
    target.mVehicleNumSuffixET = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.vehicleNumSuffixET, "field 'mVehicleNumSuffixET'"), R.id.vehicleNumSuffixET, "field 'mVehicleNumSuffixET'");
    target.mMobileET = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobileET, "field 'mMobileET'"), R.id.mobileET, "field 'mMobileET'");
    // The cast requires the layout's gridView to be an ExpandableHeightGridView; any other view
    // type fails when bind runs.
    target.mGridView = (ExpandableHeightGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'mGridView'"), R.id.gridView, "field 'mGridView'");
    // registerBtn and backBtn are not fields, so they get only listeners.
    view = (View) finder.findRequiredView(source, R.id.registerBtn, "method 'clickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The views keep their click listeners after unbind; only the field references are dropped.
    target.mTitleTV = null;
    target.mVehicleNumPrefixLL = null;
    target.mVehicleNumPrefixTV = null;
    target.mVehicleNumSuffixET = null;
    target.mMobileET = null;
    target.mGridView = null;
  }
}

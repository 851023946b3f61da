package net.velrotia.owner;

import android.widget.CompoundButton;

/**
 * Forwards check changes of xiuCheBiCB to checkXiuchebi; binder is stored but never read here.
 */
class XiuchebiCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final TechnicianPayActivity$$ViewBinder binder;
  final TechnicianPayActivity target;

  XiuchebiCheckedListener(
    TechnicianPayActivity$$ViewBinder binder, TechnicianPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.checkXiuchebi(isChecked);
  }
}

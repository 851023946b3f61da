/*
 * Set up by the pay view binder; it passes each new checked state of the coin compound button to
 * the activity's checkXiuchebi.
 */
package net.velrotia.owner;

import android.widget.CompoundButton;

class PayXiuchebiCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;

	PayXiuchebiCheckedListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
		activity.checkXiuchebi(isChecked);
	}
}

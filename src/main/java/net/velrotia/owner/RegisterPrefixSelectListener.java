/*
 * Writes the prefix chosen in the grid into the plate-prefix text view and hides the grid again.
 * This closes the picker after one choice.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.adapter.CarPrefixAdapter;

/**
 * 车牌号填充
 */
class RegisterPrefixSelectListener implements CarPrefixAdapter.OnPrefixSelectedListener {

    final Register114Activity activity;

    RegisterPrefixSelectListener(Register114Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrefixSelected(String prefix) {
        activity.mVehicleNumPrefixTV.setText(prefix);
        activity.mGridView.setVisibility(View.GONE);
    }
}

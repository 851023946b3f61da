/*
 * Removes the vehicle at one position from MeFragment's list and its row from myCarLayout, keeping
 * list and layout indexes aligned.
 */
package net.velrotia.owner.fragment;

import android.view.View;

class VehicleRemover  implements Runnable {

    final MeFragment meFragment;
    final int position;

    VehicleRemover(MeFragment meFragmentVal, int positionVal) {
        meFragment=meFragmentVal;
        position=positionVal;
    }

    @Override
    public void run() {
        // Both removals use the same position, so vehicles and myCarLayout must hold their entries
        // in the same order. When the last vehicle goes, noCarLayout replaces the list.
        meFragment.vehicles.remove(position);
        meFragment.myCarLayout.removeViewAt(position);
        if (meFragment.vehicles.isEmpty()) {
            meFragment.noCarLayout.setVisibility(View.VISIBLE);
            meFragment.myCarLayout.setVisibility(View.GONE);
        }
    }

}

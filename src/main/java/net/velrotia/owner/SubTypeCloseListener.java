/*
 * Closes the sub-type panel on the vehicle brand screen when its top bar is clicked. It reaches
 * the activity through the model listener and then that listener's brand listener.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.fragment.CarSubTypeFragment;

class SubTypeCloseListener implements CarSubTypeFragment.CarSubTypeTopClickListener {
    final VehicleModelSelectListener modelListener;

    SubTypeCloseListener(VehicleModelSelectListener modelListener) {
        this.modelListener = modelListener;
    }

    @Override
    public void onTopClick() {
        // After removal the field is set to null, so a repeat click skips this block. It does
        // nothing again until a new sub-type fragment is shown.
        if(modelListener.brandListener.activity.carSubTypeFragment != null){
            android.support.v4.app.FragmentTransaction ft = modelListener.brandListener.activity.getSupportFragmentManager().beginTransaction();
            ft.remove(modelListener.brandListener.activity.carSubTypeFragment);
            ft.commit();
            modelListener.brandListener.activity.carSubTypeFragment = null;
            modelListener.brandListener.activity.carSubTypeLayout.setVisibility(View.GONE);
        }
    }
}

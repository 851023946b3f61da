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
        // The field is cleared after removal, so repeated top clicks are harmless. Unlike the
        // model close, no drawer is touched.
        if(modelListener.brandListener.activity.carSubTypeFragment != null){
            android.support.v4.c.aq ft = modelListener.brandListener.activity.i().a();
            ft.a(modelListener.brandListener.activity.carSubTypeFragment);
            ft.h();
            modelListener.brandListener.activity.carSubTypeFragment = null;
            modelListener.brandListener.activity.carSubTypeLayout.setVisibility(View.GONE);
        }
    }
}

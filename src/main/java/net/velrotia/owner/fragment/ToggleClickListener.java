/*
 * On tap, starts locating at once when the service is bound and known. Otherwise it binds the
 * service, and LocationServiceConnection starts locating once the connection is made.
 */
package net.velrotia.owner.fragment;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ShopsFragment shopsFragment;

    ToggleClickListener(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void onClick(View view) {
        if (shopsFragment.locationBound && shopsFragment.locationService != null) {
            shopsFragment.startLocating();
        } else {
            shopsFragment.bindLocationService();
        }
    }
}

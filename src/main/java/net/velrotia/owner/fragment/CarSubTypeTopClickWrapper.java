/*
 * Forwards a tap on the fragment's top bar to its topClickListener, read at click time, and
 * ignores the tap while that listener is null.
 */
package net.velrotia.owner.fragment;

import android.view.View;

class CarSubTypeTopClickWrapper implements View.OnClickListener {
    final CarSubTypeFragment fragment;

    CarSubTypeTopClickWrapper(CarSubTypeFragment carSubTypeFragment) {
        this.fragment = carSubTypeFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.topClickListener != null) {
            this.fragment.topClickListener.onTopClick();
        }
    }
}

/*
 * Click handler for one prefix button: it maps its stored position to a prefix through the adapter
 * and forwards that prefix to the adapter's listener, doing nothing when no listener is set.
 */
package net.velrotia.owner.adapter;

import android.view.View;

class CarPrefixClickListener implements View.OnClickListener {

    final CarPrefixAdapter adapter;
    final int position;

    CarPrefixClickListener(CarPrefixAdapter carPrefixAdapter, int position) {
        adapter = carPrefixAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {


        if (adapter.prefixListener != null) {
            adapter.prefixListener.onPrefixSelected(adapter.getPrefix(position));
        }
    }
}

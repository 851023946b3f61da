/*
 * Opens the service description screen from the pager adapter's context on any tap, whichever view
 * was tapped.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.ServiceDescActivity;

class ServiceDescClickListener implements View.OnClickListener {

    final FunctionPagerAdapter adapter;

    ServiceDescClickListener(FunctionPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceDescActivity.class);
        adapter.context.startActivity(intent);
    }
}

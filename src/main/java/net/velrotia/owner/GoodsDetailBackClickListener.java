/*
 * Debounced click handler that calls GoodsDetailActivity.clickBack on tap. The binder reference is
 * stored but not used.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailBackClickListener extends DebouncingOnClickListener {

    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsDetailBackClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickBack();
    }
}

/*
 * Binds GrabedShopsActivity to its layout. It looks up the list and title views by id and stores
 * them in the activity's fields, and hooks the cancel and back buttons to clickCancelDemand and
 * clickBack. Each lookup is required, so a missing id fails with the quoted field or method name
 * in the error. unbind nulls the two fields only, and the click listeners stay on their views.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GrabedShopsActivity$$ViewBinder<T extends GrabedShopsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView locates the view, and castView converts it to the field's declared
        // type, here the ListView and then the TextView.
        target.mServiceShopsLV = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mServiceShopsLV'"), R.id.lv, "field 'mServiceShopsLV'");
        target.mTitleTV = finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
        ((View) finder.findRequiredView(source, R.id.cancelDemandBtn, "method 'clickCancelDemand'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // Both buttons use DebouncingOnClickListener, which suppresses rapid repeat
                // clicks, so one burst of taps opens the cancel dialog only once.
                target.clickCancelDemand();
            }
        });
        ((View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mServiceShopsLV = null;
        target.mTitleTV = null;
    }
}

/*
 * Connects YuYueActivity's layout to its fields and handlers when bind is called with the activity
 * as target. Five views are stored in fields; the serviceCategoryET view is both stored and given
 * a click listener, and four more views only get click listeners that wrap the target.
 * findRequiredView throws with the given description when an id is missing from the layout, so
 * every listed id must exist. unbind clears only the stored fields, because the listener-only
 * views are never kept.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

@SuppressWarnings("unchecked")
public class YuYueActivity$$ViewBinder<T extends net.velrotia.owner.YuYueActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up in source, cast to the field's type, and only then given its
     * listener, so a failed lookup stops binding before any listener is attached.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vehicleNameTV, "field 'mVehicleNameTV'");
        target.mVehicleNameTV = finder.castView(view, R.id.vehicleNameTV, "field 'mVehicleNameTV'");
        // This view is both stored in a field and made clickable, so it is listed with both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.serviceCategoryET, "field 'mServiceCategoryET' and method 'clickServiceCategoryET'");
        target.mServiceCategoryET = finder.castView(view, R.id.serviceCategoryET, "field 'mServiceCategoryET'");
        view.setOnClickListener(new YuYueServiceCategoryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.remarkET, "field 'mRemarkET'");
        target.mRemarkET = finder.castView(view, R.id.remarkET, "field 'mRemarkET'");
        // From here on, views are only made clickable and are not kept, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.yuyueBtn, "method 'clickYuYue'");
        view.setOnClickListener(new YuYueSubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.vehicleRL, "method 'clickSelectVehicle'");
        view.setOnClickListener(new YuYueSelectVehicleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.serviceCategoryRL, "method 'clickSelectServiceCategory'");
        view.setOnClickListener(new YuYueSelectServiceCategoryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.timeRL, "method 'clickSelectTime'");
        view.setOnClickListener(new YuYueSelectTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
        view.setOnClickListener(new YuYueBackClickListener(this, target));
    }

    /**
     * Nulls exactly the five fields set in bind; listeners already set on views are left in place.
     */
    @Override public void unbind(T target) {
        target.mVehicleNameTV = null;
        target.mServiceCategoryET = null;
        target.mTimeTV = null;
        target.mTitleTV = null;
        target.mRemarkET = null;
    }
}

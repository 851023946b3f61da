/*
 * Wires CityActivity's views for ButterKnife. bind finds each required view by id in the source
 * and casts it into the matching activity field. It also attaches the click listeners that route
 * taps on the failure layout, the auto-location row and the back button to the activity. unbind
 * later clears the five view fields.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field or method when the id is
        // absent from the layout, so every id listed here must exist in it.
        view = finder.findRequiredView(source, R.id.lv, "field 'mCitiesLV'");
        target.mCitiesLV = finder.castView(view, R.id.lv, "field 'mCitiesLV'");
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.locationCityTV, "field 'mLocationCityTV'");
        target.mLocationCityTV = finder.castView(view, R.id.locationCityTV, "field 'mLocationCityTV'");
        // One lookup of the failure layout serves both the mFailureRL field and its click
        // listener.
        view = finder.findRequiredView(source, R.id.failureLayout, "field 'mFailureRL' and method 'clickFailure'");
        target.mFailureRL = finder.castView(view, R.id.failureLayout, "field 'mFailureRL'");
        view.setOnClickListener(new CityFailureClickListener(this, target));
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingRL'");
        target.mLoadingRL = finder.castView(view, R.id.loadingLayout, "field 'mLoadingRL'");
        ((View) finder.findRequiredView(source, R.id.autoLocationRL, "method 'clickAutoLocation'"))
                .setOnClickListener(new CityAutoLocationClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'"))
                .setOnClickListener(new CityBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.mCitiesLV = null;
        target.mTitleTV = null;
        target.mLocationCityTV = null;
        target.mFailureRL = null;
        target.mLoadingRL = null;
    }
}

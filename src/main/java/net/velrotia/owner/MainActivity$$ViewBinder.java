/*
 * Wires the main screen's views to a MainActivity instance. bind looks up each view by id in
 * source, stores nine of them in the activity's fields, and attaches click listeners that call the
 * activity's click methods. unbind clears those same nine fields. bind must run before any code
 * reads the fields. Every lookup is required, so a layout missing any listed id fails during bind
 * rather than leaving a null field. The description string passed with each lookup names the field
 * or method, so that failure says which binding broke.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // publishRL is the only id here that gets both a field and a click handler, so the one
        // looked-up view is cast into the field and then given the listener.
        view = finder.findRequiredView(source, R.id.publishRL, "field 'publishRL' and method 'clickPublishRL'");
        target.publishRL = finder.castView(view, R.id.publishRL, "field 'publishRL'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // call the activity method twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickPublishRL();
            }
        });
        view = finder.findRequiredView(source, R.id.mainIV, "field 'mMainIV'");
        target.mMainIV = finder.castView(view, R.id.mainIV, "field 'mMainIV'");
        view = finder.findRequiredView(source, R.id.shopsIV, "field 'mShopsIV'");
        target.mShopsIV = finder.castView(view, R.id.shopsIV, "field 'mShopsIV'");
        view = finder.findRequiredView(source, R.id.messageIV, "field 'mMessageIV'");
        target.mMessageIV = finder.castView(view, R.id.messageIV, "field 'mMessageIV'");
        view = finder.findRequiredView(source, R.id.personallCenterIV, "field 'mMeIV'");
        target.mMeIV = finder.castView(view, R.id.personallCenterIV, "field 'mMeIV'");
        view = finder.findRequiredView(source, R.id.mainTV, "field 'mMainTV'");
        target.mMainTV = finder.castView(view, R.id.mainTV, "field 'mMainTV'");
        view = finder.findRequiredView(source, R.id.shopsTV, "field 'mShopsTV'");
        target.mShopsTV = finder.castView(view, R.id.shopsTV, "field 'mShopsTV'");
        view = finder.findRequiredView(source, R.id.messageTV, "field 'mMessageTV'");
        target.mMessageTV = finder.castView(view, R.id.messageTV, "field 'mMessageTV'");
        view = finder.findRequiredView(source, R.id.personalCenterTV, "field 'mMeTV'");
        target.mMeTV = finder.castView(view, R.id.personalCenterTV, "field 'mMeTV'");
        // From here on the views get only a click listener and no field, so the activity never
        // holds a reference to these containers and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.mainLL, "method 'clickMainFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickMainFragment();
            }
        });
        view = finder.findRequiredView(source, R.id.shopsLL, "method 'clickShopsFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickShopsFragment();
            }
        });
        view = finder.findRequiredView(source, R.id.messageLL, "method 'clickMessageFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickMessageFragment();
            }
        });
        view = finder.findRequiredView(source, R.id.personalCenterLL, "method 'clickMeFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickMeFragment();
            }
        });
        view = finder.findRequiredView(source, R.id.publishLL, "method 'clickPublishLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickPublishLL();
            }
        });
        view = finder.findRequiredView(source, R.id.closeIV, "method 'clickClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickClose();
            }
        });
        view = finder.findRequiredView(source, R.id.promptPublishRL, "method 'clickPromptPublishRL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickPromptPublishRL();
            }
        });
    }

    /**
     * Only the stored fields are cleared. The click listeners stay attached to their views and
     * keep target captured in the anonymous classes for as long as those views exist.
     */
    @Override public void unbind(T target) {
        target.publishRL = null;
        target.mMainIV = null;
        target.mShopsIV = null;
        target.mMessageIV = null;
        target.mMeIV = null;
        target.mMainTV = null;
        target.mShopsTV = null;
        target.mMessageTV = null;
        target.mMeTV = null;
    }
}

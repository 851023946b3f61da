/*
 * Connects YuYueFeedbackActivity's layout to it: goToDetailTV is stored in a field and made
 * clickable, and closeBtn only gets a click listener. unbind clears the one stored field.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

@SuppressWarnings("unchecked")
public class YuYueFeedbackActivity$$ViewBinder<T extends net.velrotia.owner.YuYueFeedbackActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goToDetailTV, "field 'mGoToDetailTV' and method 'clickGotoDetail'");
        target.mGoToDetailTV = finder.castView(view, R.id.goToDetailTV, "field 'mGoToDetailTV'");
        view.setOnClickListener(new YuYueFeedbackDetailClickListener(this, target));
        // The close button is not kept in a field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.closeBtn, "method 'clickClose'");
        view.setOnClickListener(new YuYueFeedbackCloseClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mGoToDetailTV = null;
    }
}

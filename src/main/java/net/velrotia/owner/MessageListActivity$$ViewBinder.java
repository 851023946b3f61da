/*
 * Connects MessageListActivity's title, list, empty-state panel and pull-to-refresh container to
 * its fields by id, and routes the back button to clickBack. Every lookup is required, so a
 * missing id fails inside bind. unbind nulls the four fields but leaves the back listener
 * attached.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.msgLV, "field 'mMsgLV'");
        target.mMsgLV = finder.castView(view, R.id.msgLV, "field 'mMsgLV'");
        view = finder.findRequiredView(source, R.id.emptyMessageRL, "field 'mEmptyMessageRL'");
        target.mEmptyMessageRL = finder.castView(view, R.id.emptyMessageRL, "field 'mEmptyMessageRL'");
        view = finder.findRequiredView(source, R.id.ptrClassicFrametLayout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptrClassicFrametLayout, "field 'ptrFrameLayout'");
        // The back button gets only a listener, so no field holds it and unbind skips it.
        view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTitleTV = null;
        target.mMsgLV = null;
        target.mEmptyMessageRL = null;
        target.ptrFrameLayout = null;
    }
}

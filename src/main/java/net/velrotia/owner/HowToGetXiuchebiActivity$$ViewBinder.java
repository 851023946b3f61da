/*
 * Binds HowToGetXiuchebiActivity to its layout. It finds the required title view and stores it in
 * mTitleTV, and makes the back button call clickBack through a listener that suppresses rapid
 * repeat clicks. unbind clears only mTitleTV, and the click listener stays on its view.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HowToGetXiuchebiActivity$$ViewBinder<T extends HowToGetXiuchebiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If the layout has no titleTV, the error names mTitleTV through the quoted description.
        target.mTitleTV = finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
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
        target.mTitleTV = null;
    }
}

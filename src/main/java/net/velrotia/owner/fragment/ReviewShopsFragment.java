/*
 * A shops list that differs from AbsShopsListFragment only in setting category "review" after the
 * base onCreate; newInstance sets no arguments.
 */
package net.velrotia.owner.fragment;

import android.os.Bundle;

public class ReviewShopsFragment extends AbsShopsListFragment {
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setCategory("review");
    }

    public static ReviewShopsFragment newInstance() {
        return new ReviewShopsFragment();
    }
}

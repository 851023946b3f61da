/*
 * A shops list that differs from AbsShopsListFragment only in setting category "distance" after
 * the base onCreate; newInstance sets no arguments.
 */
package net.velrotia.owner.fragment;

import android.os.Bundle;

public class DistanceShopsFragment extends AbsShopsListFragment {
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setCategory("distance");
    }

    public static DistanceShopsFragment newInstance() {
        return new DistanceShopsFragment();
    }
}

/*
 * A shop-list fragment whose only behavior of its own is choosing the "default" category when it
 * is created.
 */
package net.velrotia.owner.fragment;

import android.os.Bundle;

/**
 * 默认页面店铺评价Fragment
 */
public class DefaultShopsListFragment extends AbsShopsListFragment{

    public static DefaultShopsListFragment newInstance(){
        return new DefaultShopsListFragment();
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the category is set once base creation has finished.
        this.setCategory("default");
    }


}

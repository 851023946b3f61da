/*
 * Action that appends each emitted view, in list order, to MeFragment's myCarLayout after any rows
 * already there.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import java.util.List;

import rx.functions.Action1;

class ViewListAdder  implements Action1 {

    final MeFragment meFragment;

    ViewListAdder(MeFragment meFragment1){meFragment=meFragment1;}

    @Override
    public void call(Object views) {
        // The raw Action1 receives an untyped value, which is cast to a list of views.
        addViews((List<View>) views);
    }

    public void addViews(List<View> views) {
        for(View view : views) {
            meFragment.myCarLayout.addView(view);
        }
    }

}

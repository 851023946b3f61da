/*
 * Handles a tap on the second of six auth-level filter tabs in SearchResultActivity. It marks tab2
 * as checked and the other five as normal, sets auth level "2" on the activity, and then schedules
 * FilterTab2ResetRunnable to close the filter popup.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

class FilterTab2ClickListener implements View.OnClickListener {
    
    final SearchResultActivity activity;
    final TextView tab1;
    final TextView tab2;
    final TextView tab3;
    final TextView tab4;
    final TextView tab5;
    final TextView tab6;
    /**
     * All six tab views are passed in so that one click can restyle the whole group.
     */
    FilterTab2ClickListener(SearchResultActivity activity, TextView tab1, TextView tab2, TextView tab3, TextView tab4, TextView tab5, TextView tab6) {
        this.activity = activity;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
    }

    @Override
    public void onClick(View v) {
        // Every tab is set explicitly, so whichever tab was checked before loses its checked
        // background, and exactly one tab ends up checked.
        tab1.setBackgroundResource(R.drawable.btn_auth_normal);
        tab2.setBackgroundResource(R.drawable.btn_auth_checked);
        tab3.setBackgroundResource(R.drawable.btn_auth_normal);
        tab4.setBackgroundResource(R.drawable.btn_auth_normal);
        tab5.setBackgroundResource(R.drawable.btn_auth_normal);
        tab6.setBackgroundResource(R.drawable.btn_auth_normal);
        activity.setAuthLevel("2");
        // The popup closes 100 ms later through the activity's handler, after auth level "2" has
        // already been applied.
        activity.handler.postDelayed(new FilterTab2ResetRunnable(this), 100);
    }
}

/*
 * Moves the highlight among the date tabs. The previously selected child loses its background and
 * returns to the date_text colour; the clicked tab then becomes selected and is drawn in white on
 * the date colour.
 */
package net.velrotia.owner;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日期选项卡的点击监听
 */
class DateTabClickListener implements View.OnClickListener {

    final PublishDemandActivity activity;
    final LinearLayout layout;

    DateTabClickListener(PublishDemandActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        this.layout.getChildAt(activity.selectedDateIndex).setBackgroundDrawable(null);
        ((TextView) this.layout.getChildAt(activity.selectedDateIndex)).setTextColor(activity.getResources().getColor(R.color.date_text));

        // The tag must be an Integer equal to the tab's child index in the layout, because the
        // next click uses this stored index to clear the highlight.
        activity.selectedDateIndex = (Integer) v.getTag();

        ((TextView) this.layout.getChildAt(activity.selectedDateIndex)).setTextColor(Color.WHITE);
        this.layout.getChildAt(activity.selectedDateIndex).setBackgroundColor(activity.getResources().getColor(R.color.date));
    }
}

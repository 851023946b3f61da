package net.velrotia.owner;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Returns true for every group header click, which marks it handled, so tapping a header does not
 * expand or collapse that group.
 */
class VehicleBrandGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final VehicleBrandActivity activity;

    VehicleBrandGroupClickListener(VehicleBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}

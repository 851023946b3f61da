/*
 * Forwards a click on the attached view to handleClick of the grid's ExpandableGridController, so
 * the click logic stays in the controller and this class only adapts the listener interface.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class ExpandableGridClickListener implements View.OnClickListener {
    final ExpandableHeightGridView.ExpandableGridController controller;

    ExpandableGridClickListener(ExpandableHeightGridView.ExpandableGridController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.handleClick();
    }
}

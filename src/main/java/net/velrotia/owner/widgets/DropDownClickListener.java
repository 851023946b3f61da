/*
 * Forwards a click on the attached view to the DropDownListView's handleClick method; the clicked
 * view is not passed on.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final DropDownListView listView;

    DropDownClickListener(DropDownListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.handleClick();
    }
}

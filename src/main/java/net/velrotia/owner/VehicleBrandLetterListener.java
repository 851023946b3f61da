/*
 * Scrolls the brand list to the group whose name matches the letter picked on the side bar.
 */
package net.velrotia.owner;

import net.velrotia.owner.widgets.LetterSideBar;

class VehicleBrandLetterListener implements LetterSideBar.LetterSideBarListener {
    final VehicleBrandActivity activity;

    VehicleBrandLetterListener(VehicleBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        if(activity.brandAdapter != null){

            // Scans the groups in order and the first exact match wins. With no adapter or no
            // matching group, the list keeps its position.
            for(int i = 0, grpCount = activity.brandAdapter.getGroupCount(); i < grpCount; i++){
                if(activity.brandAdapter.getGroup(i).getName().equals(letter)){
                    activity.brandList.setSelectedGroup(i);
                    break;
                }
            }

        }
    }
}

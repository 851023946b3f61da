/*
 * Toggles the tapped grid image and keeps the activity's selection in step: the item's flag is
 * flipped, the grid is redrawn, then toggleImageSelection updates the activity's record of chosen
 * images.
 */
package net.velrotia.image;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import net.velrotia.image.model.ImageItem;
import net.velrotia.owner.R;

/**
 * 点击图片切换选中状态；已选满 maxImageCount 张时不再选中新的图片
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoSelectorActivity activity;

    PhotoItemClickListener(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = activity.photoAdapter.getItem(position);
        // Only adding is capped: with maxImageCount 9 and 9 paths chosen, tapping an unselected
        // image shows a toast and returns, while tapping a selected one still deselects it.
        if (!item.isSelected() && activity.selectedPaths.size() >= activity.maxImageCount) {
            Toast.makeText(activity, R.string.prompt_max_image_count, Toast.LENGTH_SHORT).show();
            return;
        }
        item.setSelected(!item.isSelected());
        activity.photoAdapter.notifyDataSetChanged();
        activity.toggleImageSelection(item);
    }
}

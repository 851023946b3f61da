/*
 * Handles taps on ForumReleaseDynamicActivity's image grid, whose last item acts as the add-photo
 * tile. Tapping the add tile picks a new image; tapping any other tile removes that image through
 * the adapter.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import net.velrotia.owner.adapter.ReleaseImageAdapter;

class ForumImageItemClickListener implements AdapterView.OnItemClickListener {

    final ForumReleaseDynamicActivity activity;

    ForumImageItemClickListener(ForumReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        ReleaseImageAdapter.ImageItem item = (ReleaseImageAdapter.ImageItem) parent.getItemAtPosition(position);
        // With six items and a tile other than the add-photo one, the tap removes that item.
        // Otherwise the last position counts as the add tile and is refused with a toast only when
        // the list holds more than six items.
        if (activity.imageItems.size() == 6 && !item.getUri().equals("drawable://" + R.drawable.img_add_photo)) {
            activity.imageAdapter.removeItem(position);
        } else {
            if (position == activity.imageItems.size() - 1) {
                if (activity.imageItems.size() > 6) {
                    Toast.makeText(activity, "最多只能添加6张图片", Toast.LENGTH_SHORT).show();
                } else {
                    activity.chooseImg();
                }
            } else {
                activity.imageAdapter.removeItem(position);
            }
        }
    }
}

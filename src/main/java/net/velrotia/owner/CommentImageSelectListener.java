/*
 * Handles the add cell in the comment image grid. When the adapter is under its limit it opens a
 * light MaterialDialog listing image sources, and ImageSourceSelectListener acts on the chosen
 * item. Otherwise it shows a toast and opens nothing.
 */
package net.velrotia.owner;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import net.velrotia.owner.adapter.ImageGridAdapter;

class CommentImageSelectListener implements ImageGridAdapter.OnAddClickListener  {
  final CommentAddActivity activity;

  CommentImageSelectListener(CommentAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAddClick() {
    // Blocks when the adapter reports more than 5 items (5 images plus the add cell).
    if (activity.imageAdapter.getCount() > 5) {
      //图片最多5张
      Toast.makeText(activity,"图片数量不能超过5张",Toast.LENGTH_SHORT).show();
    } else {
      // The order of this string array must match the indexes checked in
      // ImageSourceSelectListener: 0 picks from the gallery and 1 takes a photo.
      String[] items = activity.getResources().getStringArray(R.array.select_images);
      String title = activity.getResources().getString(R.string.select_image);
      // The callback is given this listener so it can reach the activity.
      new MaterialDialog.Builder(activity)
          .theme(Theme.LIGHT)
          .title(title).items(items)
          .itemsCallback(new ImageSourceSelectListener(this))
          .show();
    }
  }
}

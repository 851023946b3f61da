/*
 * MaterialDialog list callback that turns the chosen image-source item into a gallery pick or a
 * camera capture for the comment-add activity.
 */
package net.velrotia.owner;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.owner.media.ImageUtils;

class ImageSourceSelectListener implements MaterialDialog.ListCallback  {
  final CommentImageSelectListener listener;

  ImageSourceSelectListener(CommentImageSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
    switch(which){
      case 0:
        // Index 0 starts picking an existing image.
        ImageUtils.pickImage(listener.activity);
        break;
      case 1:
        // The path from takePhoto is kept on the activity so the captured file can be found when
        // the camera returns. Any other index does nothing.
        listener.activity.photoPath  = ImageUtils.takePhoto(listener.activity);
        break;
    }
  }
}

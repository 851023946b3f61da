/*
 * Background thread that compresses one chosen image for the comment-add screen and then posts the
 * result to the UI thread so it can be added to the image grid.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.media.ImageUtils;

class ImageCompressThread extends Thread  {
  final String uri;
  final String path;
  final CommentAddActivity activity;

  ImageCompressThread(CommentAddActivity activity,String uri,String path) {
    this.activity = activity;
    this.uri = uri;
    this.path = path;
  }

  @Override
  public void run() {
    try {
      String dstPath;
      // A non-empty uri wins; the path is used only when uri is empty.
      if(!TextUtils.isEmpty(uri)){
        // 612 and 816 are the size arguments passed to both compress helpers.
        dstPath = ImageUtils.compressFromUri(activity, uri,612f,816f);
      }else{
        dstPath = ImageUtils.compressImage(path,612f,816f);
      }
      // A null result adds nothing, and the adapter is changed only on the UI thread.
      if(dstPath != null) activity.runOnUiThread(new ImageResultRunnable(this,dstPath));
    } catch (Exception e) {
      // Any failure while compressing is printed, and no image is added.
      e.printStackTrace();
    }
  }
}

package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.media.ImageUtils;

/**
 * Compresses one picked image off the UI thread and adds the result to the grid.
 */
class ImageCompressThread extends Thread  {
  final String path;
  final String uri;
  final CommentAddActivity activity;

  ImageCompressThread(CommentAddActivity activity,String path,String uri) {
    this.activity = activity;
    this.path = path;
    this.uri = uri;
  }

  @Override
  public void run() {
    try {
      String path;
      // A non-empty path wins; the uri is used only when path is empty.
      if(!TextUtils.isEmpty(this.path)){
        // 612 and 816 are the target size passed to the compressor.
        path = ImageUtils.compressFromUri(activity, this.path,612f,816f);
      }else{
        path = ImageUtils.compressImage(uri,612f,816f);
      }
      // A null result adds nothing; adapter changes are posted to the UI thread.
      if(path != null) activity.runOnUiThread(new ImageResultRunnable(this,path));
    } catch (Exception e) {
      // Failures are only logged; the grid stays unchanged.
      e.printStackTrace();
    }
  }
}

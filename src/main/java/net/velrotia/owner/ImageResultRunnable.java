/*
 * Runs on the UI thread to wrap a compressed image file in an ImageEntity and add it to the
 * comment-add activity's image grid.
 */
package net.velrotia.owner;

import android.net.Uri;

import java.io.File;

import net.velrotia.owner.bean.ImageEntity;

class ImageResultRunnable implements Runnable  {
  final ImageCompressThread thread;
  final String path;

  ImageResultRunnable(ImageCompressThread thread,String path) {
    this.thread = thread;
    this.path = path;
  }

  @Override
  public void run() {
    ImageEntity entity = new ImageEntity();
    // The entity holds the same file both as a file URI string and as a plain path.
    entity.setUri(Uri.fromFile(new File(path)).toString());
    entity.setPath(path);
    thread.activity.imageAdapter.addImage(entity);
  }
}

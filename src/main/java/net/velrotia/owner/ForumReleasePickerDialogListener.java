/*
 * Acts on the image-source dialog. Choice 0 opens the gallery picker with request code 1002. Any
 * other choice takes a photo with request code 1003, storing the returned URI in cameraUri, but
 * only when external storage is mounted. Otherwise it shows a toast asking for an SD card.
 */
package net.velrotia.owner;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import net.velrotia.owner.media.ImageUtils;

class ForumReleasePickerDialogListener implements DialogInterface.OnClickListener {

    final ForumReleaseDynamicActivity activity;

    ForumReleasePickerDialogListener(ForumReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 1002);
        } else {
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                activity.cameraUri = ImageUtils.takePhotoToUri(activity, 1003);
            } else {
                Toast.makeText(activity.getApplicationContext(), "请确认已经插入了sd卡！", Toast.LENGTH_LONG).show();
            }
        }
    }
}

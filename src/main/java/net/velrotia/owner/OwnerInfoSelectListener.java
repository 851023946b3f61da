/*
 * Maps a choice in the owner info list dialog to an action: index 0 opens the gallery, index 1 the
 * camera, and any other index does nothing.
 */
package net.velrotia.owner;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class OwnerInfoSelectListener implements MaterialDialog.ListCallback {
	final OwnerInfoActivity activity;

	OwnerInfoSelectListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
		if (which == 0) {
			activity.openGallery();
		} else if (which == 1) {
			activity.openCamera();
		}
	}
}

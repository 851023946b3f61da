/*
 * Opens the image viewer for a shop's pictures, passing every image URL plus the index of the
 * tapped image.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

import java.util.List;

class ShopImageClickListener implements View.OnClickListener {

    final ShopsDetailActivity activity;
    final List imageUrls;

    ShopImageClickListener(ShopsDetailActivity activity, List imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View view) {
        // The list must hold only strings for this copy into a String array to succeed.
        String[] array = (String[]) imageUrls.toArray(new String[imageUrls.size()]);
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("ImgArray", array);
        // The clicked view's tag must be an Integer index, and a missing tag fails the unboxing.
        // For example, a tag of 2 opens the third image.
        intent.putExtra("ImgPostion", (int) view.getTag());
        activity.startActivity(intent);
    }
}

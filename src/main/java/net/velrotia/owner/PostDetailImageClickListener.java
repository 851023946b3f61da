/*
 * Opens the image viewer at the tapped picture of the post and passes it every image held by the
 * adapter.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.adapter.ForumDynamicImagesAdapter;

class PostDetailImageClickListener implements AdapterView.OnItemClickListener {
    final PostDetailActivity activity;
    final ForumDynamicImagesAdapter imageAdapter;

    PostDetailImageClickListener(PostDetailActivity activity, ForumDynamicImagesAdapter forumDynamicImagesAdapter) {
        this.activity = activity;
        this.imageAdapter = forumDynamicImagesAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the adapter's image list into an array for the intent extra. The clicked position
        // indexes into that array, so the viewer can start at the tapped image.
        String[] strings = imageAdapter.getImages().toArray(new String[imageAdapter.getImages().size()]);
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("ImgArray",strings);
        intent.putExtra("ImgPostion",position);
        activity.startActivity(intent);
    }
}

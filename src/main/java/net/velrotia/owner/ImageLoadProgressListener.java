/*
 * Ties one ProgressBar to a single image load so the bar is visible only while that load runs. It
 * extends SimpleImageLoadingListener, so only the start, complete and failed callbacks are
 * overridden here and the base class handles the rest.
 */
package net.velrotia.owner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadProgressListener extends SimpleImageLoadingListener {
    final ImageActivity.ImagePagerAdapter adapter;
    /**
     * The bar belongs to one pager page, so each page gets its own listener instance.
     */
    final ProgressBar progressBar;

    ImageLoadProgressListener(ImageActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        // Only the two-argument onLoadingStarted shows the bar.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The bar hides on both three-argument overloads, whether a Bitmap or a FailReason arrives.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // Hiding on failure as well keeps the bar from staying visible over an image that will
        // never arrive.
        progressBar.setVisibility(View.GONE);
    }
}

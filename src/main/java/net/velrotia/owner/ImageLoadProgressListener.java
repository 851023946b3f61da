package net.velrotia.owner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.b.a.b.a.b_2;
import com.b.a.b.f.d_2;

/**
 * Keeps the progress bar in step with one image load.
 */
class ImageLoadProgressListener extends d_2 {
    final ImageActivity.ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    ImageLoadProgressListener(ImageActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void a(String s, View view) {
        // Only the two-argument a shows the bar.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        // The bar hides on both three-argument overloads, whether a Bitmap or a b_2 arrives.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String s, View view, b_2 failReason) {
        progressBar.setVisibility(View.GONE);
    }
}

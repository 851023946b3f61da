/*
 * Full-screen viewer for one chat image, opened from the adapter with the image URL as an extra;
 * tapping the image closes it.
 */
package net.velrotia.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.velrotia.owner.R;

public class ImagePreviewActivity extends Activity {
    /**
     * The extra key is the class's simple name, so senders must use this constant rather than a
     * literal string.
     */
    public static final String EXTRA_IMAGE_URL = ImagePreviewActivity.class.getSimpleName();
    private DisplayImageOptions mImageOptions;
    private String mImageURL;
    private ImageView mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageURL = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        setContentView(R.layout.activity_image_preview);
        mImage = (ImageView) findViewById(R.id.image);
        // A missing URL shows the default chat image through the empty-URI option rather than
        // failing.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_chat_default)
                .showImageForEmptyUri(R.drawable.img_chat_default)
                .showImageOnFail(R.drawable.img_chat_default)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(mImageURL, mImage, mImageOptions);
        findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

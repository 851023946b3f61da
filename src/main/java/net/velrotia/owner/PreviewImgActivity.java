/*
 * Full-screen preview of one image whose address arrives as the url extra; a missing or empty url
 * closes the screen before any layout is set. Taps on the root layout go to PreviewBackListener.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PreviewImgActivity extends Activity{
    private ImageView imageView;
    private DisplayImageOptions displayOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra("url");
        if(TextUtils.isEmpty(uri)){
            finish();
        }else{
            setContentView(R.layout.activity_preview_img);
            imageView = (ImageView) this.findViewById(R.id.image);
            // Each of the loading, empty and failed states shows the same placeholder. RGB_565
            // uses two bytes per pixel instead of four, halving bitmap memory but dropping
            // transparency. EXIF orientation is applied, and images are cached in memory and on
            // disk.
            displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_default_1)
            .showImageForEmptyUri(R.drawable.img_default_1)
            .showImageOnFail(R.drawable.img_default_1)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
            ImageLoader.getInstance().displayImage(uri, imageView, displayOptions);
            findViewById(R.id.layout).setOnClickListener(new PreviewBackListener(this));
        }
    }
}

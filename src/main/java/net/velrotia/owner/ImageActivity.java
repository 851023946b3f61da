/*
 * Shows a full-screen pager over image URLs passed in the intent. It opens at a given index and
 * titles each page with its 1-based number out of the total. ImagePagerAdapter inflates one page
 * per URL and hands loading to ImageLoader, whose progress listener receives that page's spinner.
 * ImagePageChangeListener and ImageCloseClickListener both receive the activity, and the back
 * button uses the latter.
 */
package net.velrotia.owner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageActivity extends BaseActivity {

    int imageCount;
    int currentPosition;
    TextView pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // "ImgArray" carries the URLs and "ImgPostion" the start index, which defaults to 0.
        // Without the array, the activity finishes before any layout is set.
        String[] imageUrls = getIntent().getStringArrayExtra("ImgArray");
        if (imageUrls == null) {
            finish();
            return;
        }

        imageCount = imageUrls.length;
        currentPosition = getIntent().getIntExtra("ImgPostion", 0);

        setContentView(R.layout.activity_image);

        pageIndicator = (TextView) findViewById(R.id.titleTV);
        // Integer addition happens before string concatenation, so position 0 of 5 images shows
        // "1/5".
        pageIndicator.setText(currentPosition+1+"/"+imageCount);


        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        pager.addOnPageChangeListener(new ImagePageChangeListener(this));
        // Set after the adapter is attached, so the pager can open directly on the requested page.
        pager.setCurrentItem(currentPosition);

        findViewById(R.id.backBtn).setOnClickListener(new ImageCloseClickListener(this));
    }

    static class ImagePagerAdapter extends PagerAdapter {

        private String[] urls;
        private LayoutInflater inflater;
        private DisplayImageOptions displayOptions;

        ImagePagerAdapter(Context context, String[] urls) {
            inflater = LayoutInflater.from(context);
            this.urls = urls;
            // Empty URIs and failed loads both show img_default_1. The view is cleared before each
            // load and files are cached on disk. Images are sized exactly to the target view,
            // decoded as RGB_565 at 2 bytes per pixel instead of 4, rotated by EXIF data, and
            // faded in over 300 ms.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.img_default_1)
                    .showImageOnFail(R.drawable.img_default_1)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                    .build();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with the container for layout params but not attached. It is added at index
            // 0 below and returned as the page key.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);


            // Each page gets its own progress listener, which is handed that page's spinner.
            ImageLoader.getInstance().displayImage(urls[position], imageView, displayOptions, new ImageLoadProgressListener(this, spinner));

            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, and View keeps Object's equals, so this is an
            // identity check.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}

/*
 * Shows a grid of images from a URL array passed in the fragment arguments, and opens the image
 * viewer at the tapped cell. newInstance stores the array in the arguments. onCreate reads the
 * array back and builds one set of display options. onCreateView attaches an adapter over that
 * array, and onItemClick sends the whole array and the tapped position to ImageActivity. The
 * adapter loads each cell through the Universal Image Loader singleton, with the shared options.
 */
package net.velrotia.owner.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import net.velrotia.owner.ImageActivity;
import net.velrotia.owner.R;

/**
 * 图片块展示
 */
public class ImageGridFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Built once in onCreate and shared by every cell. The same drawable is used while loading,
     * for an empty URL and on failure, and results are cached in memory and on disk.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    private static final String IMG_ARRAY_KEY = "imgArray";
    private GridView gridView;
    private String[] imageUrls;

    /**
     * Use this instead of the constructor, so the URL array is kept in the arguments bundle and
     * survives when the fragment is re-created.
     */
    public static ImageGridFragment newInstance(String[] imgArray) {

        final ImageGridFragment f = new ImageGridFragment();

        final Bundle args = new Bundle();
        args.putStringArray(IMG_ARRAY_KEY, imgArray);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newInstance sets; if a fragment is created without them,
        // getArguments returns null here.
        imageUrls = getArguments().getStringArray(IMG_ARRAY_KEY);

        //图片加载设置
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_1)
                .showImageForEmptyUri(R.drawable.img_default_1)
                .showImageOnFail(R.drawable.img_default_1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_album, container, false);
        gridView = (GridView) v.findViewById(R.id.gridview);
        // activity comes from BaseFragment; the adapter reads the same array that onItemClick
        // later passes on.
        gridView.setAdapter(new ImageAdapter(activity, imageUrls));
        gridView.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageActivity.class);
        // Sends the whole array, not a single URL, together with the tapped index, e.g. tapping
        // the third cell sends position 2.
        intent.putExtra("ImgArray", imageUrls);
        intent.putExtra("ImgPostion", position);
        startActivity(intent);
    }

    private class ImageAdapter extends BaseAdapter {
        private Context context;
        private String[] urls;

        private LayoutInflater inflater;

        @Override
        public Object getItem(int position) {
            return getUrl(position);
        }

        public ImageAdapter(Context context, String[] ImageUrls) {
            this.context = context;
            urls = ImageUrls;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        public String getUrl(int position) {
            return urls[position];
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the id, so ids match rows only while the array stays the
            // same.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ImageView imageView;
            // Reuses a recycled cell when the grid supplies one; both casts need the item layout's
            // root to be an ImageView.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.layout_album_item, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            String url = getUrl(position);
            // Loading is asynchronous, so the cell shows the loading drawable until the image
            // arrives.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, displayOptions);
            return imageView;
        }
    }
}

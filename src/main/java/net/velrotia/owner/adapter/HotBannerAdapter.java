/*
 * Pager adapter that shows one banner image per HotInfo entry, loading each URL through the shared
 * image loader with a default banner drawable while loading, for empty URIs and on failure. When
 * looping is switched on, getCount reports Integer.MAX_VALUE and getRealPosition folds each page
 * index back into the list, so the pager can be swiped without end. Each page's click goes to a
 * HotInfoClickListener for that entry.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.HotInfo;

public class HotBannerAdapter extends RecyclingPagerAdapter {

    Context context;
    private List<HotInfo> hotInfos;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * List size taken once in the constructor, so later changes to the list do not change the
     * count.
     */
    private int realCount;
    private boolean looping;

    public HotBannerAdapter(Context context, List<HotInfo> images) {
        this.context = context;
        this.hotInfos = images;
        this.realCount = listSize(images);
        this.looping = false;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_banner_default)
                .showImageForEmptyUri(R.drawable.img_banner_default)
                .showImageOnFail(R.drawable.img_banner_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return looping ? Integer.MAX_VALUE : this.realCount;
    }

    public int getRealPosition(int position) {
        // Folds a pager index onto the list, e.g. position 7 with 3 entries gives 1.
        return looping ? position % realCount : position;
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view = holder.imageView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A fresh click listener is set on each bind, because a recycled view may have shown a
        // different entry.
        HotInfo hotInfo = hotInfos.get(getRealPosition(position));
        hotInfo.getAction();
        view.setOnClickListener(new HotInfoClickListener(this, hotInfo));
        imageLoader.displayImage(hotInfo.getImageUrl(), holder.imageView, displayOptions);
        return view;
    }

    public boolean isLooping() {
        return looping;
    }

    public HotBannerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    /**
     * Treats a null list as empty.
     */
    public static <V> int listSize(List<V> list) {
        return list == null ? 0 : list.size();
    }
}

/*
 * Holds the chosen images for a demand and shows each in a recycled row with a delete button. The
 * add methods and the delete listener all change the same list the caller passed in, then refresh
 * the view.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.ImageEntity;

/**
 * 发布需求时已添加图片的列表，每一项都是一张图片（没有添加按钮），点删除按钮移除该图片
 */
public class ImageListAdapter extends BaseAdapter {

    /**
     * Package-private so ImageListDeleteClickListener can remove entries directly.
     */
    List<ImageEntity> images;
    private Context context;
    private DisplayImageOptions displayOptions;

    public ImageListAdapter(Context context, List<ImageEntity> images) {
        this.context = context;
        this.images = images;
        // One placeholder is used while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, rotated by their EXIF orientation, and decoded as RGB_565,
        // which takes 2 bytes per pixel instead of 4.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_1)
                .showImageForEmptyUri(R.drawable.img_default_1)
                .showImageOnFail(R.drawable.img_default_1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 追加一张图片
     */
    public void addImage(ImageEntity image) {
        images.add(image);
        notifyDataSetChanged();
    }

    /**
     * 追加多张图片
     */
    public void addImages(List<ImageEntity> additions) {
        // Appends in the given order after existing entries; duplicates are kept.
        images.addAll(additions);
        notifyDataSetChanged();
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public ImageEntity getImageEntity(int i) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size − 1.
        return images.get(i);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImageEntity(i);
    }

    @Override
    public long getItemId(int i) {
        // Position is the id, so ids shift after a deletion.
        return i;
    }

    private static class ViewHolder {
        ImageView imageView;
        Button deleteButton;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates only when no row is recycled; the holder kept in the tag avoids repeated view
        // lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_image, viewGroup, false);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            holder.deleteButton = (Button) view.findViewById(R.id.deleteBtn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each bind reloads by URI, so a recycled row replaces the image it showed before.
        ImageLoader.getInstance().displayImage(getImageEntity(i).getUri(), holder.imageView, displayOptions);
        // 删除按钮记住本次绑定的位置
        holder.deleteButton.setOnClickListener(new ImageListDeleteClickListener(this, i));
        return view;
    }
}

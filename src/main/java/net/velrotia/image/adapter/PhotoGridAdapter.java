/*
 * Backs the photo grid with a mutable ImageItem list that setImages empties and refills in place.
 * getView draws each item's local file and shows a check mark from its selected flag. The adapter
 * never changes selection itself; PhotoItemClickListener flips the flag and then calls
 * notifyDataSetChanged.
 */
package net.velrotia.image.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.image.model.ImageItem;
import net.velrotia.owner.R;
import net.velrotia.owner.constants.AppConstants;

/**
 * 相册图片网格：每格显示一张本地图片，选中的图片右上角显示勾选标记
 */
public class PhotoGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ImageItem> images;

    /**
     * The given list is kept, not copied, and setImages clears and refills it, so it must be
     * mutable.
     */
    public PhotoGridAdapter(Context context, List<ImageItem> images) {
        this.inflater = LayoutInflater.from(context);
        this.images = images;
    }

    /**
     * 换成另一组图片，例如切换相册之后
     */
    public void setImages(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell inflates the layout and caches its two image views in the tag; recycled cells
        // reuse them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_imagepicker_photo, parent, false);
            holder = new ViewHolder();
            holder.photoImage = (ImageView) convertView.findViewById(R.id.photo_iv);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.photo_check_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageItem item = images.get(position);
        ImageLoader.getInstance().displayImage("file://" + item.getPath(), holder.photoImage,
                AppConstants.ImageOptions.defaultImageOptions);
        holder.checkImage.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView photoImage;
        ImageView checkImage;
    }
}

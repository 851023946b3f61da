/*
 * Grid adapter for picked images whose list is expected to end with an add-button entry. getView
 * shows that last cell without a delete button and sends its taps to the OnAddClickListener, while
 * every other cell gets a delete button. addImage and addImages insert new entries just before
 * that last entry, and ImageDeleteClickListener removes entries by index. Each of these changes
 * calls notifyDataSetChanged.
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

public class ImageGridAdapter extends BaseAdapter {

    public static interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * The caller's list, kept as the field itself, so edits made here and by the delete listener
     * are seen by the caller.
     */
    List<ImageEntity> images;
    OnAddClickListener listener;
    private Context context;
    private DisplayImageOptions displayOptions;

    @Override
    public Object getItem(int i) {
        return getImageAt(i);
    }

    public ImageGridAdapter(Context context, List<ImageEntity> images) {
        this.context = context;
        this.images = images;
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

    public void setListener(OnAddClickListener l) {
        listener = l;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * Moves the last entry behind the additions, e.g. [A, +] with [B, C] becomes [A, B, C, +]; the
     * list passed in is changed too, as it gains that entry.
     */
    public void addImages(List<ImageEntity> additions) {
        ImageEntity addButton = images.get(getCount() - 1);
        additions.add(addButton);
        images.remove(addButton);
        images.addAll(additions);
        notifyDataSetChanged();
    }

    /**
     * Replaces the last entry with a new one carrying only its URI, so the new image lands just
     * before it.
     */
    public void addImage(ImageEntity image) {
        ImageEntity addButton = new ImageEntity();
        ImageEntity addBtn = images.get(getCount() - 1);
        addButton.setUri(addBtn.getUri());

        images.remove(addBtn);
        images.add(image);
        images.add(addButton);
        notifyDataSetChanged();
    }

    public ImageEntity getImageAt(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private static class ViewHolder {
        ImageView imageView;
        Button deleteButton;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_image, viewGroup, false);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            holder.deleteButton = (Button) view.findViewById(R.id.deleteBtn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageEntity imageEntity = getImageAt(i);
        // Clears any background left on a recycled view before the image loads.
        holder.imageView.setBackgroundDrawable(null);
        ImageLoader.getInstance().displayImage(imageEntity.getUri(), holder.imageView, displayOptions);
        // Each bind sets a new delete listener with this cell's index, so the index is current
        // after rows shift.
        holder.deleteButton.setOnClickListener(new ImageDeleteClickListener(this, i));

        // 最后一项是添加按钮
        if (i == getCount() - 1) {
            // The add cell can't be deleted, and a normal cell drops any add listener it kept from
            // earlier use as the last cell.
            holder.deleteButton.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new ImageAddClickListener(this));
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(null);
        }

        return view;
    }
}

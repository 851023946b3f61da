/*
 * Grid adapter for choosing up to six images for a forum post, where the last item is an
 * add-button entry, using the img_add_photo drawable URI, until six photos fill the list. addImage
 * swaps that entry for the new photo and puts it back while there is room. removeItem restores it
 * when a full list loses a photo, and getView styles the last cell as a photo or as the add button
 * by the same six-item test.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;

/**
 * 选择图片
 */
public class ReleaseImageAdapter extends BaseAdapter{

    LayoutInflater inflater; // 视图容器
    private Context context;
    /**
     * The caller's list, edited in place by every add and remove.
     */
    private List<ImageItem> items;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public ReleaseImageAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.img_default_1)
                .showImageForEmptyUri(R.drawable.img_default_1)
                .showImageOnFail(R.drawable.img_default_1)
                .cacheInMemory(true)
                .build();
    }

    /**
     * E.g. four photos plus the add entry: the entry is dropped, the photo added, and since 5 is
     * under 6 a copy of the entry returns; with five photos the sixth photo takes its place and no
     * entry returns.
     */
    public void addImage(ImageItem item) {
        ImageItem addButton = items.get(items.size() - 1);
        ImageItem temp = new ImageItem(addButton.uri);
        items.remove(addButton);
        items.add(item);
        if (items.size() < 6) {
            items.add(temp);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies even when the list was already empty.
     */
    public void removeLastItem() {
        if (items.size() > 0) {
            items.remove(items.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void reset() {

    }

    /**
     * Copies every item except the one at index, then refills the caller's list from the copy.
     */
    public void removeItem(int index) {
        List<ImageItem> temp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ImageItem item = items.get(i);
            if (i != index) {
                temp.add(item);
            }
        }
        // 删除后列表未满时补回添加按钮
        if (items.size() == 6 && !items.get(items.size() - 1).getUri().equals("drawable://" + R.drawable.img_add_photo)) {
            // E.g. six photos with one removed leaves five photos and a new add entry at the end.
            temp.add(new ImageItem("drawable://" + R.drawable.img_add_photo));
        }
        items.clear();
        items.addAll(temp);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ImageItem getItemAt(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_item_release_forum, null);
            holder.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            holder.deleteButton = (ImageButton) view.findViewById(R.id.ib_delete);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageItem item = getItemAt(i);
        // The last cell is a photo only when the list holds six items and the last is not the add
        // entry; otherwise it gets the add-button background and no delete button.
        if (i == items.size() - 1) {
            if (items.size() == 6 && !item.getUri().equals("drawable://" + R.drawable.img_add_photo)) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.itemImage.setBackgroundDrawable(null);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
                holder.itemImage.setBackgroundResource(R.drawable.btn_forum_release_add);
            }
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.itemImage.setBackgroundDrawable(null);
        }
        // The add entry's drawable URI goes through the image loader like any photo.
        imageLoader.displayImage(item.getUri(), holder.itemImage, displayOptions);
        return view;
    }

    class ViewHolder {
        ImageView itemImage;
        ImageButton deleteButton;
    }

    public static class ImageItem {
        private int extraInt1 , extraInt2;
        private String uri;

        public ImageItem(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}

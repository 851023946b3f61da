/*
 * Supplies image cells for a grid of post pictures. Each cell is an ImageView built in code,
 * centre-cropped at a fixed pixel height and recycled when possible. The shared ImageLoader fills
 * it from the URL at its position.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态图片网格适配器
 * 每个格子是代码里创建的 ImageView，图片地址交给 Universal Image Loader 加载。
 */
public class ForumDynamicImagesAdapter extends BaseAdapter {

    /**
     * 格子高度，单位 dp
     */
    private static final int CELL_HEIGHT_DP = 80;

    private Context context;
    /**
     * 图片地址，传入 null 时换成空列表
     */
    private List<String> images;
    private int cellHeight;

    public ForumDynamicImagesAdapter(Context context, List<String> images) {
        this.context = context;
        // Null becomes an empty list so getCount and getView never need a null check.
        if (images == null) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels and rounds. At density 1.5, 80 × 1.5 + 0.5 = 120.5, which
        // truncates to 120 px; at density 3 the cell is 240 px.
        cellHeight = (int) (CELL_HEIGHT_DP * density + 0.5f);
    }

    /**
     * 图片地址列表，与网格位置一一对应
     */
    public List<String> getImages() {
        // Returns the adapter's own list, not a copy, so edits to it change the grid after
        // notifyDataSetChanged.
        return images;
    }

    /**
     * 同 getImages
     */
    public List<String> getImageUrls() {
        return images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // instanceof also rejects null, so a missing or foreign view leads to a new ImageView.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // AbsListView layout params suit the list or grid parent this adapter feeds. Width
            // fills the column, and height is the computed cellHeight.
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, cellHeight));
        }
        // Called on every bind, including for recycled views, so the loader replaces any image
        // left from the view's previous position.
        ImageLoader.getInstance().displayImage(images.get(position), imageView);
        return imageView;
    }
}

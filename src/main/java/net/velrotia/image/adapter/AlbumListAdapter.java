/*
 * Backs the album list with a mutable list of AlbumItem that setAlbums empties and refills in
 * place. The selected flag on each item drives the check mark in getView; setSelectedIndex
 * rewrites every item's flag and refreshes, and setAlbums carries the selected position across a
 * reload. Rows are recycled through a ViewHolder kept in the row's tag, and covers load through
 * the shared image loader from local files.
 */
package net.velrotia.image.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.image.model.AlbumItem;
import net.velrotia.owner.R;
import net.velrotia.owner.constants.AppConstants;

/**
 * 相册列表：封面、名称、图片数量，当前相册显示勾选标记
 */
public class AlbumListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AlbumItem> albums;

    /**
     * The given list is kept, not copied, and later cleared and refilled by setAlbums, so it must
     * be mutable and is shared with the caller.
     */
    public AlbumListAdapter(Context context, List<AlbumItem> albums) {
        this.inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    /**
     * 换成重新查询到的相册，保留当前选中的位置
     */
    public void setAlbums(List<AlbumItem> albums) {
        // The position is read before clearing: if album 2 was selected and the reload returns 5
        // albums, album 2 of the new list becomes selected; with no selection the first album is
        // chosen.
        int selectedIndex = getSelectedIndex();
        this.albums.clear();
        this.albums.addAll(albums);
        // setSelectedIndex ends with notifyDataSetChanged, so the list redraws without a separate
        // call here.
        setSelectedIndex(selectedIndex);
    }

    /**
     * 只标记 index 处的相册为选中，超出范围时不标记任何相册
     */
    public void setSelectedIndex(int index) {
        for (int i = 0; i < albums.size(); i++) {
            albums.get(i).setSelected(i == index);
        }
        notifyDataSetChanged();
    }

    private int getSelectedIndex() {
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).isSelected()) {
                return i;
            }
        }
        // With no item flagged, or an empty list, the result is 0, which makes a reload select the
        // first album.
        return 0;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumItem getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its four views in the tag; a recycled row
        // reuses them and skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_imagepicker_album, parent, false);
            holder = new ViewHolder();
            holder.coverImage = (ImageView) convertView.findViewById(R.id.album_cover_iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.album_item_name_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.album_count_tv);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.album_check_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlbumItem album = albums.get(position);
        ImageLoader.getInstance().displayImage("file://" + album.getCoverPath(), holder.coverImage,
                AppConstants.ImageOptions.defaultImageOptions);
        holder.nameText.setText(album.getName());
        holder.countText.setText(String.valueOf(album.getCount()));
        // GONE rather than INVISIBLE lets the row drop the check mark's space when the album is
        // not selected.
        holder.checkImage.setVisibility(album.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView countText;
        ImageView checkImage;
    }
}

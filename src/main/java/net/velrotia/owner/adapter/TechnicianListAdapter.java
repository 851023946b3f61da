/*
 * Binds a list of Technician records to list-view rows. Each row keeps its child views in a holder
 * stored as the row's tag, and the shared ImageLoader loads its avatar asynchronously. The adapter
 * keeps the list it is given, or later set, without copying it. setDataList swaps in a first page,
 * addData appends later pages into that same list, and both call notifyDataSetChanged so the view
 * redraws. The row count comes from that list, and a null list counts as empty.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Technician;
import net.velrotia.owner.common.AvatarDisplayer;

/**
 * 技师列表：每行显示头像、姓名、技能等级、评分、服务单数、从业年限和擅长车系。
 * 适配器直接持有传入的列表。
 */
public class TechnicianListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list and this field are the same object, so addData also grows the caller's
     * list. The field may be null, which getCount reports as zero rows.
     */
    private List<Technician> dataList;
    private final DisplayImageOptions options;

    public TechnicianListAdapter(Context context, List<Technician> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        // Built once and shared by every row. The technician drawable shows while loading, when
        // the avatar address is empty or null, and when loading fails. RGB_565 drops alpha and
        // uses two bytes per pixel. Images are cached in memory and on disk, so scrolling back
        // does not fetch them again.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_technician)
                .showImageForEmptyUri(R.drawable.ic_technician)
                .showImageOnFail(R.drawable.ic_technician)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new AvatarDisplayer())
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public List<Technician> getDataList() {
        return dataList;
    }

    /**
     * 换成新的一页数据(第一页)
     */
    public void setDataList(List<Technician> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加下一页
     */
    public void addData(List<Technician> data) {
        // Needs a non-null list that supports addAll. The new items go into the same list the
        // caller handed over, not into a copy.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, for example before the first page is set, shows zero rows instead of
        // failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Technician getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced or items
        // move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag. Only a freshly inflated row looks
        // up its child views.
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the XML layout params without
            // adding the row; the list view attaches it itself.
            convertView = inflater.inflate(R.layout.item_technician_list, parent, false);
            holder = new ViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.header_icon_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.skillLevelView = (TextView) convertView.findViewById(R.id.skill_level_tv);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            holder.serviceTimesView = (TextView) convertView.findViewById(R.id.service_times_tv);
            holder.experienceView = (TextView) convertView.findViewById(R.id.experience_tv);
            holder.descView = (TextView) convertView.findViewById(R.id.desc_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Technician technician = getItem(position);
        holder.nameView.setText(technician.getName());
        holder.skillLevelView.setText(technician.getSkillLevelText());
        holder.ratingBar.setRating(technician.getReviewScore());
        // For example, a service count of 12 gives 已服务12单.
        holder.serviceTimesView.setText("已服务" + technician.getServiceCount() + "单");
        holder.experienceView.setText(technician.getYearDiff() + "年从业经验");

        // 擅长车系用“、”连接，例如 [大众, 丰田] 显示为“主修大众、丰田”；没有时不显示
        List<String> vehicleMakes = technician.getVehicleMakes();
        if (vehicleMakes != null && !vehicleMakes.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < vehicleMakes.size(); i++) {
                if (i > 0) {
                    sb.append("、");
                }
                sb.append(vehicleMakes.get(i));
            }
            holder.descView.setText("主修" + sb.toString());
            // Visibility is set again on every bind because a recycled row may still have the
            // description hidden from an earlier technician.
            holder.descView.setVisibility(View.VISIBLE);
        } else {
            holder.descView.setVisibility(View.GONE);
        }

        // Runs on every bind so a recycled ImageView shows this row's avatar. Until the image is
        // ready, the placeholder from options is shown.
        ImageLoader.getInstance().displayImage(technician.getAvatar(), holder.avatarView, options);
        return convertView;
    }

    /**
     * Holds the row's child views so getView can skip findViewById when a row is reused.
     */
    static class ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView skillLevelView;
        RatingBar ratingBar;
        TextView serviceTimesView;
        TextView experienceView;
        TextView descView;
    }
}

/*
 * Shows technician quotes, one row per TechnicianFeedbackEntity. The price shows either as the
 * fixed negotiable text or as a formatted number, and the diagnosis line is hidden when empty.
 * Clicks on the row, its select area and its phone area each get a FeedbackActionClickListener
 * built with this adapter and the row's technician, and the OnActionListener from
 * setOnActionListener is kept in a package-visible field. updateList edits the feedback list in
 * place, and the avatar options are built once in the constructor and shared by all rows.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import net.velrotia.owner.bean.TechnicianFeedbackEntity;
import net.velrotia.owner.common.AvatarDisplayer;

/**
 * 技师反馈（报价）列表：每行显示技师头像、姓名、技能等级、评分、报价和诊断，
 * 点行看详情，点“选择”选中该技师，点电话拨号。点击交给 {@link OnActionListener}。
 */
public class TechnicianFeedbackAdapter extends BaseAdapter {

    /**
     * 行内各按钮的点击
     */
    public interface OnActionListener {

        void onDetailClick(TechnicianFeedbackEntity technician);

        void onSelectClick(TechnicianFeedbackEntity technician);

        /**
         * Receives only the phone number, not the whole technician.
         */
        void onPhoneClick(String phone);
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Final and stored as passed, so updateList changes the caller's list itself.
     */
    private final List<TechnicianFeedbackEntity> feedbacks;
    private final DisplayImageOptions options;
    /**
     * Package-visible, and null until setOnActionListener is called.
     */
    OnActionListener listener;

    public TechnicianFeedbackAdapter(Context context, List<TechnicianFeedbackEntity> feedbacks) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.feedbacks = feedbacks;
        // Every avatar shows ic_technician while loading, for an empty address and when loading
        // fails. RGB_565 uses two bytes per pixel instead of four, and caching in memory and on
        // disk avoids fetching the image again when rows scroll back.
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

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * 换成新的反馈列表；null 时清空
     */
    public void updateList(List<TechnicianFeedbackEntity> list) {
        feedbacks.clear();
        if (list != null) {
            feedbacks.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return feedbacks.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // All eight views are looked up once per inflated row and cached in the holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_technician_feedback, parent, false);
            holder = new ViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.header_icon_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.skillLevelView = (TextView) convertView.findViewById(R.id.skill_level_tv);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_tv);
            holder.remarkView = (TextView) convertView.findViewById(R.id.remark_tv);
            holder.selectView = convertView.findViewById(R.id.select_ll);
            holder.phoneView = convertView.findViewById(R.id.phone_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TechnicianFeedbackEntity technician = feedbacks.get(position);
        holder.nameView.setText(technician.getMechanicName());
        holder.skillLevelView.setText(technician.getSkillLevel());
        holder.ratingBar.setRating(technician.getReviewScore());
        // A negotiable quote ignores getPrice and shows the mianyi string. Otherwise the price
        // string resource is formatted with String.valueOf of the price as its one argument.
        if (technician.isPriceNegotiable()) {
            holder.priceView.setText(context.getResources().getString(R.string.mianyi));
        } else {
            String priceStr = context.getResources().getString(R.string.price);
            holder.priceView.setText(String.format(priceStr, String.valueOf(technician.getPrice())));
        }
        // Both branches set visibility, because a reused row may have been hidden for an earlier
        // technician with no diagnosis.
        if (TextUtils.isEmpty(technician.getDiagnosis())) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            String remarkStr = context.getResources().getString(R.string.remark_2);
            holder.remarkView.setText(String.format(remarkStr, technician.getDiagnosis()));
            holder.remarkView.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(technician.getAvatar(), holder.avatarView, options);

        // 行本身打开详情；选择、电话各有自己的按钮
        convertView.setOnClickListener(new FeedbackActionClickListener(this, technician));
        // Each of the three click targets gets its own listener bound to this row's technician.
        // They are replaced on every bind, so a reused row never reports the technician it showed
        // before.
        holder.selectView.setOnClickListener(new FeedbackActionClickListener(this, technician));
        holder.phoneView.setOnClickListener(new FeedbackActionClickListener(this, technician));
        return convertView;
    }

    /**
     * A plain holder filled by findViewById. The select and phone areas are kept as plain Views,
     * since only their clicks are used.
     */
    static class ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView skillLevelView;
        RatingBar ratingBar;
        TextView priceView;
        TextView remarkView;
        View selectView;
        View phoneView;
    }
}

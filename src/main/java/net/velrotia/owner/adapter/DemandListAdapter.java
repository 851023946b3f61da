/*
 * Lists DemandList items. Each row shows a category icon, the project name in brackets, the
 * vehicle, the service time and mode, and a time line that depends on status. For a "bidding"
 * demand, that line shows the remaining seconds as minutes and seconds. CountdownHandler lowers
 * that value once a second and triggers a refresh, so the rows redraw with the new time. clear,
 * removeDemand and addDemands change the constructor's list in place and then refresh.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.DemandList;
import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.model.CategoryModel;

public class DemandListAdapter extends BaseAdapter {
    public static final String STATUS_PUBLISHED = "published";  //已发布
    public static final String STATUS_BIDDING = "bidding"; //竞价中
    public static final String STATUS_CANCELED = "canceled"; //已取消
    public static final String STATUS_TIMEOUT = "timeout"; //已过期
    public static final String STATUS_FAIL = "fail"; //生单失败
    public static final String STATUS_SUCCESS = "success"; //生单成功
    public static final String STATUS_ORDERED = "ordered"; //已下单

    /**
     * Must equal the value CountdownHandler switches on (1002), or the loop would post messages
     * that nothing handles.
     */
    private static final int REFRESH_WHAT = 1002;

    /**
     * CountdownHandler calls the no-argument Handler constructor, which binds it to the Looper of
     * the thread that creates this adapter.
     */
    public Handler handler = new CountdownHandler(this);

    private Context context;
    /**
     * Package-visible so CountdownHandler can read and decrement the end values.
     */
    List<DemandList> demands;
    private LayoutInflater inflater;
    /**
     * Loaded once, when the adapter is built, and used only to map project codes to icons.
     */
    private List<MainCategory> categories = new CategoryModel().findShowCategories();
	
	public DemandListAdapter(Context context, List<DemandList> demands) {
		this.context = context;
		this.demands = demands;
        inflater = LayoutInflater.from(context);

        // Starts the one-second countdown loop; each later tick re-posts itself from
        // CountdownHandler.
        handler.sendEmptyMessageDelayed(REFRESH_WHAT, 1000);
	}
	
	@Override
	public int getCount() {
		return demands.size();
	}

	@Override
	public DemandList getItem(int position) {
		return demands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DemandViewHolder holder = null;
		if (convertView == null) {
			holder = new DemandViewHolder();
			convertView = inflater.inflate(R.layout.item_demand_list, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.projectImage);
            holder.projectName = (TextView) convertView.findViewById(R.id.projectText);
            holder.model = (TextView) convertView.findViewById(R.id.modelText);
            holder.serviceType = (TextView) convertView.findViewById(R.id.serviceTypeValText);
            holder.number = (TextView) convertView.findViewById(R.id.numberTV);
            holder.time = (TextView) convertView.findViewById(R.id.timeText);
            holder.serviceTime = (TextView) convertView.findViewById(R.id.serviceTimeValText);
			convertView.setTag(holder);
		}
		else {
			holder = (DemandViewHolder) convertView.getTag();
		}
		
		DemandList demand = getItem(position);
        String status = demand.getStatus();

        // Success hides both views. Bidding shows both, with a live countdown. Timeout shows only
        // the time line with fixed text. Every other status, including published, canceled, fail
        // and ordered, hides both.
        if (TextUtils.equals(status, STATUS_SUCCESS)) {
            holder.time.setVisibility(View.GONE);
            holder.number.setVisibility(View.GONE);
        }
        else if (TextUtils.equals(status, STATUS_BIDDING)) {
            holder.time.setVisibility(View.VISIBLE);
            holder.number.setVisibility(View.VISIBLE);

            holder.time.setVisibility(View.VISIBLE);
            // The end value is treated as seconds, matching the one-per-second decrement in
            // CountdownHandler.
            holder.time.setText(formatCountdown(demand.getEndDate()));
        }
        else if (TextUtils.equals(status, STATUS_TIMEOUT)) {
            holder.time.setVisibility(View.VISIBLE);
            holder.number.setVisibility(View.GONE);
            holder.time.setText("需求已过期");
        }
        else {
            holder.time.setVisibility(View.GONE);
            holder.number.setVisibility(View.GONE);
        }

        holder.projectName.setText("【" + demand.getProjectName() + "】");
        holder.image.setImageResource(getCategoryImage(demand.getProjectCode()));
        holder.model.setText(demand.getVehicleName());
        holder.serviceTime.setText(demand.getServiceTime());
        holder.serviceType.setText(demand.getServiceMode());

		return convertView;
	}

    public void clear() {
        demands.clear();

        notifyDataSetChanged();
    }

    /**
     * The position must be a valid index into demands.
     */
    public void removeDemand(int position) {
        demands.remove(position);

        notifyDataSetChanged();
    }

    public void addDemands(List<DemandList> demands) {
        this.demands.addAll(demands);

        notifyDataSetChanged();
    }
	
	class DemandViewHolder {
        ImageView image;
		TextView projectName;
		TextView model;
        TextView serviceType;
        TextView number;
        TextView time;
        TextView serviceTime;
	}

    /**
     * Returns the image of the first category whose id equals the code. A null code, a null or
     * empty category list, or no match all yield R.drawable.btn_repair.
     */
    private int getCategoryImage(String projectCode) {
        boolean hasCategory = false;
        int imageId = 0;
        if (projectCode != null && categories != null && categories.size() > 0) {
            for (MainCategory category : categories) {
                if (projectCode.equals(category.getId())) {
                    hasCategory = true;
                    imageId = category.getImgId();
                    break;
                }
            }
        }

        if (!hasCategory) {
            imageId = R.drawable.btn_repair;
        }

        return imageId;
    }

    /**
     * Minutes and seconds below 10 get a leading zero, and minutes are not capped. For example,
     * 125 gives min 2 and sec 5, so "还剩02分05秒"; 3725 gives "还剩62分05秒".
     */
    private String formatCountdown(int endDate) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("还剩");
        int min = endDate / 60;
        int sec = endDate % 60;

        if (min >= 10) {
            buffer.append(min + "分");
        }
        else {
            buffer.append("0" + min + "分");
        }

        if (sec >= 10) {
            buffer.append(sec + "秒");
        }
        else {
            buffer.append("0" + sec + "秒");
        }

        return buffer.toString();
    }

}

/*
 * Shows VehicleType groups by name, each expanding into the vehicles of that type's model list,
 * with one name label per row. Group and child counts are read live from the list passed in. The
 * group item is the type's name string rather than the VehicleType itself. Group and child rows
 * inflate different layouts but share one holder class, cached in each row's tag.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.bean.VehicleType;

public class CarModelAdapter extends BaseExpandableListAdapter {
	
	private Context context;
	private LayoutInflater inflater;

	private List<VehicleType> types;
	
	public CarModelAdapter(Context context, List<VehicleType> types) {
		this.context = context;
		this.types = types;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getGroupCount() {
		return types.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return types.get(groupPosition).getModelList().size();
	}

	/**
	 * Returns only the name, so callers of getGroup receive a String; the VehicleType itself is
	 * reachable only through the list.
	 */
	@Override
	public String getGroup(int groupPosition) {
		return types.get(groupPosition).getName();
	}

	@Override
	public Vehicle getChild(int groupPosition, int childPosition) {
		return types.get(groupPosition).getModelList().get(childPosition);
	}

	/**
	 * Ids are positions, not item keys, so they change when the list changes; hasStableIds
	 * returning false matches that.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		ModelViewHolder holder = null;
		// The holder is created and tagged only on first inflation; recycled rows reuse the
		// TextView found then.
		if (convertView == null) {
			holder = new ModelViewHolder();
			convertView = inflater.inflate(R.layout.layout_car_type_group, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (ModelViewHolder) convertView.getTag();
		}

		String name = getGroup(groupPosition);
		holder.name.setText(name);
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		
		ModelViewHolder holder = null;
		if (convertView == null) {
			holder = new ModelViewHolder();
			convertView = inflater.inflate(R.layout.layout_car_type_child, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (ModelViewHolder) convertView.getTag();
		}
		
		// Children come from getModelList, the same list that getChildrenCount measures, so the
		// two stay in step.
		Vehicle vehicle = getChild(groupPosition, childPosition);
		holder.name.setText(vehicle.getName());
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	private static class ModelViewHolder {
		TextView name;
	}

}

/*
 * Shows VehicleType groups by name, each expanding into the vehicles of that type's submodel list,
 * with one name label per row. Every count and item is read live from the list given to the
 * constructor, and the group item is the type's name string. Both row kinds reuse the car-type
 * group and child layouts and share one holder class kept in the row tag.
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

public class CarTypeAdapter extends BaseExpandableListAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<VehicleType> types;
	
	public CarTypeAdapter(Context context, List<VehicleType> types) {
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
		// Counts the submodel list, the same list getChild indexes, so child positions stay within
		// range.
		return types.get(groupPosition).getSubmodelList().size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return types.get(groupPosition).getName();
	}

	@Override
	public Vehicle getChild(int groupPosition, int childPosition) {
		return types.get(groupPosition).getSubmodelList().get(childPosition);
	}

	/**
	 * Ids are positions, so they move with the data; hasStableIds reports false accordingly.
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
		TypeViewHolder holder = null;
		// A fresh row is inflated only when no recycled view is offered; otherwise the holder
		// stored in its tag is reused.
		if (convertView == null) {
			holder = new TypeViewHolder();
			convertView = inflater.inflate(R.layout.layout_car_type_group, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			
			convertView.setTag(holder);
		}
		else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		String name = getGroup(groupPosition);
		holder.name.setText(name);
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		
		TypeViewHolder holder = null;
		if (convertView == null) {
			holder = new TypeViewHolder();
			convertView = inflater.inflate(R.layout.layout_car_type_child, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		
		// The name shown comes from the Vehicle at this position in the type's submodel list.
		Vehicle vehicle = getChild(groupPosition, childPosition);
		holder.name.setText(vehicle.getName());
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	private static class TypeViewHolder {
		TextView name;
	}

}

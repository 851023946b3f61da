/*
 * Feeds a two-level list in which each VehicleBrand is a group row showing its name, and each
 * entry of that brand's make list is a child row with a name and a logo. Counts and items are read
 * from the brand list given to the constructor on every call, so changes to that list appear once
 * the list is refreshed. Group and child rows share one holder type. Only child rows fill its logo
 * field, and their images load through the shared image loader using the option set built once in
 * the constructor.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.bean.VehicleBrand;

public class CarBrandAdapter extends BaseExpandableListAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

	private List<VehicleBrand> brands;
	
	public CarBrandAdapter(Context context, List<VehicleBrand> brands) {
		this.context = context;
		this.brands = brands;
		inflater = LayoutInflater.from(this.context);
		// One option set serves every child row. The same default drawable shows while loading,
		// for an empty URI and on failure. RGB_565 stores two bytes per pixel instead of four and
		// gives up alpha.
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.img_default_1)
		.showImageForEmptyUri(R.drawable.img_default_1)
		.showImageOnFail(R.drawable.img_default_1)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
	}
	
	@Override
	public int getGroupCount() {
		return brands.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return brands.get(groupPosition).getMakeList().size();
	}

	@Override
	public VehicleBrand getGroup(int groupPosition) {
		return brands.get(groupPosition);
	}

	@Override
	public Vehicle getChild(int groupPosition, int childPosition) {
		return brands.get(groupPosition).getMakeList().get(childPosition);
	}

	/**
	 * Ids are plain positions, so they shift whenever the list changes; hasStableIds returns false
	 * to match.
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
		BrandViewHolder holder = null;
		// A recycled row carries its holder in its tag, so the findViewById lookups run only when
		// a row is first inflated.
		if (convertView == null) {
			holder = new BrandViewHolder();
			convertView = inflater.inflate(R.layout.layout_car_brand_group, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (BrandViewHolder) convertView.getTag();
		}
		
		VehicleBrand brand = getGroup(groupPosition);
		holder.name.setText(brand.getName());
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		
		BrandViewHolder holder = null;
		if (convertView == null) {
			holder = new BrandViewHolder();
			convertView = inflater.inflate(R.layout.layout_car_brand_child, parent, false);
			// Only child rows set the logo view, so a holder created for a group row keeps logo as
			// null.
			holder.logo = (ImageView) convertView.findViewById(R.id.image);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (BrandViewHolder) convertView.getTag();
		}
		
		Vehicle vehicle = getChild(groupPosition, childPosition);
		holder.name.setText(vehicle.getName());
		// The logo URI comes from the child Vehicle; a null or empty URI, or a failed load, shows
		// the default drawable from imageOptions.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(vehicle.getLogo(), holder.logo, imageOptions);
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	private static class BrandViewHolder {
		TextView name;
		ImageView logo;
	}

}

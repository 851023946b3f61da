/*
 * Shows a picker with two choices and a close button. Choosing technician or service shops opens
 * the matching activity and then tells the listener that a choice was made, while close only
 * notifies the listener. The host sets the listener with setListener(); until it does, the choices
 * still open their activities but no callback runs.
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.velrotia.owner.R;
import net.velrotia.owner.ServiceCategoryPickerActivity;
import net.velrotia.owner.TechnicianDemandActivity;

public class DemandPickerFragment extends BaseFragment implements View.OnClickListener {

	private OnDemandPickListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_demand_picker, container, false);
		view.findViewById(R.id.technician_ll).setOnClickListener(this);
		view.findViewById(R.id.serviceshops_ll).setOnClickListener(this);
		view.findViewById(R.id.close_iv).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only the three ids registered in onCreateView get handlers; any other id falls through
		// with no action.
		switch (v.getId()) {
			case R.id.technician_ll:
				// The activity is started before onPicked() runs, so a listener that dismisses
				// this fragment does so after the launch was already requested.
				startActivity(new Intent(mContext, TechnicianDemandActivity.class));
				if (listener != null) {
					listener.onPicked();
				}
				break;
			case R.id.serviceshops_ll:
				startActivity(new Intent(mContext, ServiceCategoryPickerActivity.class));
				if (listener != null) {
					listener.onPicked();
				}
				break;
			case R.id.close_iv:
				if (listener != null) {
					listener.onClose();
				}
				break;
		}
	}

	public void setListener(OnDemandPickListener listener) {
		this.listener = listener;
	}

	public interface OnDemandPickListener {
		void onPicked();
		void onClose();
	}
}

/*
 * Shows an array of prefix strings as a list of buttons and reports which prefix the user taps.
 * Each bind sets the button text from the array and attaches a CarPrefixClickListener holding the
 * row position. On click, that listener looks up the string through getPrefix and passes it to the
 * listener registered here, if there is one.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import net.velrotia.owner.R;

public class CarPrefixAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as passed in; getCount and getPrefix read it directly, so a null array fails on the
     * first getCount call.
     */
    private String[] prefixes;

    /**
     * Package-private so CarPrefixClickListener can read it at click time; while it is null, taps
     * are ignored.
     */
    OnPrefixSelectedListener prefixListener;

    public static interface OnPrefixSelectedListener {
        void onPrefixSelected(String prefix);

    }

    public CarPrefixAdapter(Context c, String[] prefixes) {
        this.context = c;
        this.prefixes = prefixes;

    }

    public void setOnPrefixSelectedListener(OnPrefixSelectedListener listener) {
        this.prefixListener = listener;

    }

    @Override
    public int getCount() {
        return prefixes.length;
    }

    @Override
    public Object getItem(int i) {
        return getPrefix(i);
    }

    public String getPrefix(int index) {
        return prefixes[index];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_car_prefix, parent, false);
            // Create a new view holder
            holder.prefixButton = (Button) view.findViewById(R.id.btn);

            // Add the view holder to view
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.prefixButton.setText(getPrefix(position));
        // A new listener is attached on every bind because a recycled button still carries the
        // position of the row it showed before.
        holder.prefixButton.setOnClickListener(new CarPrefixClickListener(this, position));
        return convertView;

    }

    private static class ViewHolder {
        Button prefixButton;

    }
}

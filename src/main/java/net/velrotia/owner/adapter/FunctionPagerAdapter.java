/*
 * Feeds a looping pager of function pages built from string arrays. getCount reports
 * Integer.MAX_VALUE so the pager can scroll on almost without end. getView maps each pager
 * position back onto the list with getRealPosition before filling a reused page. Each array
 * supplies a title, content and an optional flag text at indexes 0 to 2, and the real position
 * picks one of four flag images.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.owner.R;

public class FunctionPagerAdapter extends RecyclingPagerAdapter {

    Context context;
    private List<String[]> items;
    private LayoutInflater inflater;
    private int itemCount;

    public FunctionPagerAdapter(Context context, List<String[]> items) {
        this.context = context;
        this.items = items;
        // The size is captured once here, so items added to the list later are not reached by
        // getRealPosition.
        itemCount = this.items.size();
        this.inflater = LayoutInflater.from(this.context);
    }


    public int getRealPosition(int position) {
        // Example: with 4 items, position 9 maps to 9 % 4 = 1, the second item.
        return position % itemCount;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_main_function, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        position = getRealPosition(position);
        final String[] info = items.get(position);

        holder.mTitleTV.setText(info[0]);
        holder.mContentTV.setText(info[1]);
        // A null flag hides the flag view instead of leaving text from a recycled page.
        if (info[2] != null) {
            holder.mFlagTV.setVisibility(View.VISIBLE);
            holder.mFlagTV.setText(info[2]);
        } else {
            holder.mFlagTV.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new ServiceDescClickListener(this));
        // Uses the real position, so pager positions 0, 4, 8 and so on all show the first image.
        switch (position) {
            case 0:
                holder.mImage.setImageResource(R.drawable.img_xc_flag1);
                break;
            case 1:
                holder.mImage.setImageResource(R.drawable.img_xc_flag2);
                break;
            case 2:
                holder.mImage.setImageResource(R.drawable.img_xc_flag3);
                break;
            case 3:
                holder.mImage.setImageResource(R.drawable.img_xc_flag4);
                break;
        }


        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.image)
        ImageView mImage;
        @Bind(R.id.titleTV)
        TextView mTitleTV;
        @Bind(R.id.contentTV)
        TextView mContentTV;
        @Bind(R.id.flagTV)
        TextView mFlagTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

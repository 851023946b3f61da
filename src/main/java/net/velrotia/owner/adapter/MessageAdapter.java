/*
 * Lists stored push messages as rows of time, title and text. The caller's list is held directly
 * and changed in place by clear and addMessages, and each of them refreshes the list view. getView
 * formats the message time, then uses the message type to pick the click listener for the content
 * area and whether the detail area is shown.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.push.dao.MessageEntity;

public class MessageAdapter extends BaseAdapter {
    private List<MessageEntity> messages;
    private LayoutInflater inflater;

    Context context;

    public MessageAdapter(Context context, List<MessageEntity> messages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is not copied, so clear and addMessages modify the caller's list.
        this.messages = messages;
    }

    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageEntity> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * getItem delegates here; an index outside the list throws from List.get.
     */
    public MessageEntity getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_msg, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageEntity msg = getMessage(position);
        // The stored time is treated as epoch milliseconds and formatted as year-month-day
        // followed by a 24-hour hour and minute.
        String time = DateFormat.format("yyyy-MM-dd kk:mm", Long.valueOf(msg.getTime())).toString();
        holder.mTimeTV.setText(time);
        holder.mTitle.setText(msg.getTitle());
        holder.mContentTV.setText(msg.getMsg());

        String type=msg.getType();
        // Shown by default on each bind, so a recycled row that was hidden for an unknown type
        // becomes visible again.
        holder.mDetailRL.setVisibility(View.VISIBLE);
        // The types serviceOrder, system and ownerReservation each get their own listener built
        // from this adapter and the message; a null or any other type falls to the last branch.
        if(TextUtils.equals(type, "serviceOrder")){
            holder.contentRL.setOnClickListener(new MessageOrderClickListener(this, msg));
        }else if(TextUtils.equals(type,"system")){
            holder.contentRL.setOnClickListener(new OwnerSpaceClickListener(this,msg));
        }else if(TextUtils.equals(type,"ownerReservation")){
            holder.contentRL.setOnClickListener(new MessageYuyueClickListener(this, msg));
        }else{
            holder.mDetailRL.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from keeping the click action of an
            // earlier message.
            holder.contentRL.setOnClickListener(null);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.titleTV)
        TextView mTitle;
        @Bind(R.id.contentTV)
        TextView mContentTV;
        @Bind(R.id.detailRL)
        LinearLayout mDetailRL;
        @Bind(R.id.contentRL)
        RelativeLayout contentRL;

        public ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Holds the search history shown as a list and implements HistoryContract, so clear and addHistory
 * can be called through that interface. Every change edits the list in place and then calls
 * notifyDataSetChanged. Rows show only each record's content text, with the TextView itself stored
 * as the row tag.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.SearchHistory;
import net.velrotia.owner.presenter.HistoryContract;

/**
 * 搜索历史列表，最新的在最前。The caller's list is stored, not copied, and changed in place.
 */
public class SearchHistoryAdapter extends BaseAdapter implements HistoryContract {

    private Context context;
    private List<SearchHistory> histories;

    public SearchHistoryAdapter(Context context, List<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    /**
     * 换成新加载的历史记录
     */
    public void setData(List<SearchHistory> list) {
        // The new records are copied in their given order. The list must be non-null, because
        // addAll reads it.
        histories.clear();
        histories.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        histories.clear();
        notifyDataSetChanged();
    }

    /**
     * 新保存的记录排在最前
     */
    @Override
    public void addHistory(SearchHistory history) {
        // Inserting at index 0 moves every existing row down by one, so after this call position 0
        // is the new record.
        histories.add(0, history);
        notifyDataSetChanged();
    }

    public SearchHistory getHistory(int position) {
        return histories.get(position);
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return getHistory(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so a record's id changes when addHistory inserts in front of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView contentText;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_history_item, parent, false);
            contentText = (TextView) convertView.findViewById(R.id.contentTV);
            // The tag holds the TextView directly rather than a holder object, since the row has
            // only one view to bind.
            convertView.setTag(contentText);
        } else {
            contentText = (TextView) convertView.getTag();
        }
        contentText.setText(getHistory(position).content);
        return convertView;
    }
}

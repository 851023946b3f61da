/*
 * Backs a list of coin records. The list passed in is used directly, and addData appends a further
 * page to it and refreshes. getView fills a recycled row's five text views from one
 * XiucheCoin.Detail.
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
import net.velrotia.owner.bean.XiucheCoin;

/**
 * 修车币明细列表：每行显示获取/兑现方式、日期、数量、余额和备注
 */
public class CoinAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list itself, so addData also changes the list that was passed to the
     * constructor.
     */
    private List<XiucheCoin.Detail> details;

    public CoinAdapter(Context context, List<XiucheCoin.Detail> details) {
        this.context = context;
        this.details = details;
    }

    /**
     * 追加一页明细
     */
    public void addData(List<XiucheCoin.Detail> more) {
        // New records go after the current rows in page order; duplicate records are not filtered.
        details.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int i) {
        return details.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position serves as the id; BaseAdapter's default hasStableIds is false, so the list does
        // not rely on ids staying the same.
        return i;
    }

    /**
     * Caches the row's text views in the row tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView actionText, dateText, amountText, balanceText, remarkText;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // attachToRoot is false so the parent's layout params apply without the row being
            // added to the parent here.
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_coin, viewGroup, false);
            holder.actionText = (TextView) view.findViewById(R.id.actionTV);
            holder.dateText = (TextView) view.findViewById(R.id.dateTV);
            holder.amountText = (TextView) view.findViewById(R.id.amountTV);
            holder.balanceText = (TextView) view.findViewById(R.id.balanceTV);
            holder.remarkText = (TextView) view.findViewById(R.id.remarkTV);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        XiucheCoin.Detail detail = details.get(i);
        holder.actionText.setText(detail.getActionText());
        holder.dateText.setText(detail.getSimpleDate());
        Long amount = detail.getCoinAmount();
        // A null amount sets null text, which TextView shows as empty, so a recycled row never
        // keeps a previous record's amount.
        holder.amountText.setText(amount == null ? null : String.valueOf(amount));
        Long balance = detail.getBalance();
        // The balance is formatted into the coin_balance string resource; a null balance clears
        // the field, as with the amount.
        holder.balanceText.setText(balance == null ? null
                : String.format(context.getResources().getString(R.string.coin_balance), balance));
        holder.remarkText.setText(detail.getRemark());
        return view;
    }
}

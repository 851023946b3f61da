/*
 * List adapter for service shops, where each row shows a 1-based number, name, address, price,
 * rating, review count, distance, phone and up to eight colored category labels. The phone area
 * and the select area carry their data as view tags and share listeners that dial the number or
 * pass the shop to OnShopClickListener. getView caches each shop's formatted distance on the shop
 * itself. The add, clear and remove methods change the caller's list in place, and all but
 * removeShops redraw the rows.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.domain.DemandShops;
import net.velrotia.owner.domain.ServiceCategoryAbbr;

public class ShopListAdapter extends BaseAdapter {

    /**
     * Left package-visible so the click listeners in this package can start activities with it.
     */
    Context context;
    private LayoutInflater inflater;
    private List<DemandShops> shops;

    public ShopListAdapter(Context context, List<DemandShops> shops) {
        this.context = context;
        this.shops = shops;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int i) {
        return getShopAt(i);
    }

    public interface OnShopClickListener {
        void onShopClick(DemandShops shop);
    }


    /**
     * Set by setListener; ShopSelectClickListener skips the callback while it is null.
     */
    OnShopClickListener listener;

    public void setListener(OnShopClickListener l) {
        listener = l;
    }


    public void addShop(DemandShops shop) {
        shops.add(shop);
        notifyDataSetChanged();
    }

    public void addShops(List<DemandShops> shops1) {
        shops.addAll(shops1);
        notifyDataSetChanged();
    }

    /**
     * Skips the redraw when there is nothing to clear.
     */
    public void clearShops() {
        if (!shops.isEmpty()) {
            shops.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every shop whose service shop id matches one in the given list, collecting matches
     * first so the list isn't changed while it is iterated; no notifyDataSetChanged is called, so
     * rows show the removal only after a later redraw.
     */
    public void removeShops(List<DemandShops> shops1) {
        List<DemandShops> allItem = new ArrayList<>();
        for (DemandShops item1 : shops) {
            for (DemandShops item2 : shops1) {
                if (item1.getServiceShopId() == item2.getServiceShopId()) {
                    allItem.add(item1);
                    break;
                }
            }
        }
        shops.removeAll(allItem);
    }

    public void removeShopAt(int index) {
        shops.remove(index);
        notifyDataSetChanged();
    }

    public void removeShop(DemandShops shop) {
        shops.remove(shop);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    public DemandShops getShopAt(int i) {
        return shops.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private static class ViewHolder {
        Button numberButton;
        TextView nameText, addressText, reviewNumText, distanceText, priceText, phoneNumText, reviewNumPromptText;
        LinearLayout phoneNumLayout, selectLayout, serviceCategoriesLayout;
        RatingBar ratingBar;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_shops_list, viewGroup, false);
            holder.nameText = (TextView) view.findViewById(R.id.nameTV);
            holder.numberButton = (Button) view.findViewById(R.id.numberBtn);
            holder.addressText = (TextView) view.findViewById(R.id.addressTV);
            holder.reviewNumText = (TextView) view.findViewById(R.id.reviewNumTV);
            holder.distanceText = (TextView) view.findViewById(R.id.distanceTV);
            holder.priceText = (TextView) view.findViewById(R.id.priceText);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            holder.phoneNumText = (TextView) view.findViewById(R.id.phoneNumText);
            holder.reviewNumPromptText = (TextView) view.findViewById(R.id.reviewNumPromptTV);
            holder.phoneNumLayout = (LinearLayout) view.findViewById(R.id.phoneNumLayout);
            holder.selectLayout = (LinearLayout) view.findViewById(R.id.selectLayout);
            holder.serviceCategoriesLayout = (LinearLayout) view.findViewById(R.id.serviceCategoriesLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Row numbers start at 1, so position 0 shows "1".
        holder.numberButton.setText(String.valueOf(i + 1));

        DemandShops shop = getShopAt(i);

        // The tags hand the phone number and the shop to the listeners, which read them back from
        // the clicked view.
        holder.phoneNumLayout.setTag(shop.getServiceShopPhone());
        holder.phoneNumLayout.setOnClickListener(new PhoneDialClickListener(this));
        holder.selectLayout.setTag(shop);
        holder.selectLayout.setOnClickListener(new ShopSelectClickListener(this));
        holder.nameText.setText(shop.getServiceShopName());

        // A positive numeric price goes into the price format string, zero or a negative price
        // shows the negotiable-price text, and a price that fails to parse is still formatted as
        // given, e.g. "35" is formatted, "0" shows the negotiable text and "abc" is formatted as
        // "abc".
        String price = context.getResources().getString(R.string.price);
        try {
            Double priceD = Double.valueOf(Double.parseDouble(shop.getPrice()));
            if (priceD > 0.00) {
                holder.priceText.setText(String.format(price, shop.getPrice()));
            } else {
                holder.priceText.setText("面议");
            }
        } catch (java.lang.NumberFormatException e) {
            e.printStackTrace();
            holder.priceText.setText(String.format(price, shop.getPrice()));
        }
        holder.addressText.setText(shop.getServiceShopAddr());
        // With no reviews the prompt label hides and the count field shows a no-reviews text.
        if (shop.getReviewNum() > 0) {
            holder.reviewNumPromptText.setVisibility(View.VISIBLE);
            holder.reviewNumText.setText(String.valueOf(shop.getReviewNum()));
        } else {
            holder.reviewNumPromptText.setVisibility(View.GONE);
            holder.reviewNumText.setText("暂无评价");
        }

        holder.ratingBar.setRating(shop.getReviewLevel());
        String distance;
        // An empty cached distance string means the distance in meters is formatted once here and
        // saved on the shop, so later binds reuse it.
        if (TextUtils.isEmpty(shop.getDistanceStr())) {
            //local
            int d = shop.getServiceShopDistance();
            // E.g. 2500 leaves a remainder of 500, so it is formatted as 2.5 with the km string;
            // 3000 gives "3km"; 800 goes into the meter string as "800".
            if (d >= 1000) {
                StringBuilder builder = new StringBuilder();
                builder.append(d / 1000);
                int v = d % 1000;
                if (v > 0) {
                    double dis = d / 1000.0;
                    distance = String.format(context.getResources().getString(R.string.distance_km), dis);
                } else {
                    builder.append("km");
                    distance = builder.toString();
                }
            } else {
                distance = String.format(context.getResources().getString(R.string.distance_m), String.valueOf(d));
            }
            shop.setDistanceStr(distance);
        } else {
            distance = shop.getDistanceStr();
        }
        holder.distanceText.setText(distance);
        holder.phoneNumText.setText(shop.getServiceShopPhone());

        final List<ServiceCategoryAbbr> abbrs = shop.getCategorieAbbrs();
        // The layout must hold at least eight Button children: the first abbreviations fill them
        // in order, the rest hide, and entries past the eighth are not shown; each color string
        // must be one Color.parseColor accepts, or it throws.
        if (abbrs != null) {
            holder.serviceCategoriesLayout.setVisibility(View.VISIBLE);
            int index = 0;
            int len = abbrs.size();
            while (index < 8) {
                Button button = (Button) holder.serviceCategoriesLayout.getChildAt(index);
                if (index < len) {
                    button.setVisibility(View.VISIBLE);
                    ServiceCategoryAbbr abbr = abbrs.get(index);
                    button.setText(abbr.getAbbr());
                    button.setBackgroundColor(Color.parseColor(abbr.getColor()));
                } else {
                    button.setVisibility(View.GONE);
                }
                index++;
            }
        } else {
            // A null list hides the whole label row, while an empty list shows the row with all
            // eight buttons hidden.
            holder.serviceCategoriesLayout.setVisibility(View.GONE);
        }

        return view;
    }
}

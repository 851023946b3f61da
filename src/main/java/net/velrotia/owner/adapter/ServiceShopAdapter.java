/*
 * Binds a list of service shops to rows showing name, distance, review count and score, address,
 * image, an insurance badge, category tags and an optional delete button. Two row layouts are
 * used, chosen by how many categories a shop has compared with a screen-density limit.
 * DistanceLoader formats the distance text on a thread pool and hands it back to the main thread
 * through mainHandler. There, a tag check drops results for rows already rebound to another shop.
 * Delete taps go through ShopDeleteClickListener, which reads the row position stored in the
 * button's tag.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.domain.ServiceCategoryAbbr;

public class ServiceShopAdapter extends BaseAdapter {

    private Context context;
    private List<ServiceShop> shops;

    private LayoutInflater inflater;

    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    /**
     * Pixel sizes derived from screen density; CategoryViewUpdater reads them for the rating bar's
     * top margin and height.
     */
    int categoryRowMargin;
    int categoryRowHeight;

    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter.
     * The constructor must therefore run on the main thread for the view updates it carries.
     */
    private Handler mainHandler;

    /**
     * Cached pool: each bind of a shop that has no distance string yet submits one DistanceLoader
     * task, and idle threads are reused.
     */
    private ExecutorService executor;

    /**
     * Only sets the distance text's visibility at bind time; the distance is still computed and
     * cached while hidden.
     */
    private boolean showDistance = true;

    /**
     * Package-private so ShopDeleteClickListener can reach it; while it is null, delete taps do
     * nothing.
     */
    OnShopDeleteListener deleteListener;
    private int screenDpi;

    public interface OnShopDeleteListener {
        void onShopDelete(int shopIndex);
    }

    public ServiceShopAdapter(Context c, List<ServiceShop> shops) {

        this.mainHandler = new Handler();
        this.context = c;
        this.shops = shops;

        // The same placeholder is shown while loading, for an empty URL and on failure; RGB_565
        // uses two bytes per pixel instead of four.
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_1)
                .showImageForEmptyUri(R.drawable.img_default_1)
                .showImageOnFail(R.drawable.img_default_1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        inflater = LayoutInflater.from(c);

        Resources res = c.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        float density = dm.density;

        // Converts dp to px with rounding. At density 2.0, height is (int)(21 + 0.5) = 21 and
        // margin is (int)(20 + 0.5) = 20. At density 1.5, height is (int)(15.75 + 0.5) = 16 and
        // margin is (int)(15 + 0.5) = 15.
        categoryRowHeight = (int) (10.5 * density + 0.5);
        categoryRowMargin = (int) (10 * density + 0.5f);
        executor = Executors.newCachedThreadPool();

        // Raw densityDpi, compared with 240 in getItemViewType.
        screenDpi = dm.densityDpi;

    }

    public void setShowDistance(boolean b) {
        this.showDistance = b;

    }

    public void setOnShopDeleteListener(OnShopDeleteListener l) {
        deleteListener = l;

    }

    /**
     * Removing shifts later indexes down; the rebind triggered by notifyDataSetChanged refreshes
     * the positions stored on delete buttons.
     */
    public void removeShop(int index) {
        shops.remove(index);
        notifyDataSetChanged();

    }

    public void clearShops() {
        shops.clear();
        notifyDataSetChanged();

    }

    public void addShops(List<ServiceShop> shops) {
        this.shops.addAll(shops);
        notifyDataSetChanged();

    }

    /**
     * Changes the argument too: the current shops are appended to it, then the backing list is
     * refilled from it. For example, current [A, B] and argument [X] leave both lists as [X, A,
     * B].
     */
    public void prependShops(List<ServiceShop> shops) {
        shops.addAll(this.shops);
        this.shops.clear();
        this.shops.addAll(shops);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return getShop(position);
    }

    public ServiceShop getShop(int position) {
        return shops.get(position);
    }

    /**
     * Returns the backing list itself; changes made through it need notifyDataSetChanged before
     * the list view shows them.
     */
    public List<ServiceShop> getShops() {
        return shops;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values getItemViewType returns (0 and 1) so a recycled row is only reused
        // for the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        ServiceShop shop = getShop(position);

        if (shop != null) {
            // For example, a shop with six categories is type 1 at 240 dpi but type 0 at any other
            // density. A null shop or a null category list gives type 0.
            int categoryLimit = screenDpi == 240 ? 5 : 6;
            if (shop.getCategorieAbbrs() != null && shop.getCategorieAbbrs().size() > categoryLimit) {
                type = 1;

            }
        }

        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            View view;

            if (getItemViewType(position) == 1) {
                view = inflater.inflate(R.layout.layout_serviceshops1, parent, false);

            } else {
                view = inflater.inflate(R.layout.layout_serviceshops_default, parent, false);

            }

            // Create a new view holder
            holder.nameText = (TextView) view.findViewById(R.id.shopsNameTV);
            holder.distanceText = (TextView) view.findViewById(R.id.distanceTV);
            holder.addressText = (TextView) view.findViewById(R.id.addrText);
            holder.reviewCountText = (TextView) view.findViewById(R.id.reviewNumText);
            holder.reviewPromptText = (TextView) view.findViewById(R.id.reviewNumPromptTV);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            holder.categoriesLayout = (LinearLayout) view.findViewById(R.id.serviceCategoriesLayout);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.authImage = (ImageView) view.findViewById(R.id.authImg);
            holder.deleteButton = (Button) view.findViewById(R.id.deleteBtn);
            holder.typeRatingLayout = (LinearLayout) view.findViewById(R.id.typeRatingLayout);

            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ServiceShop shop = getShop(position);

        holder.nameText.setText(shop.getName());

        // A shop with no distance string yet has it formatted in the background.
        // If the row still shows this shop, DistanceTextUpdater caches the result on the shop, so
        // later binds take the else branch.
        String dis = shop.getDistanceStr();
        // The tag records which shop the row shows now. DistanceLoader compares it by identity
        // before writing, since the row may be recycled while the task runs.
        holder.distanceText.setTag(shop);
        if (TextUtils.isEmpty(dis)) {
            executor.submit(new DistanceLoader(holder.distanceText, shop));
        } else {
            holder.distanceText.setText(dis);
        }

        long count = shop.getReviewCount();

        // The number is shown only for positive counts; zero or less hides it and switches the
        // prompt to the other fixed label.
        if (count > 0) {
            holder.reviewCountText.setVisibility(View.VISIBLE);
            holder.reviewCountText.setText(String.valueOf(count));
            holder.reviewPromptText.setText("评价");
        } else {
            holder.reviewCountText.setVisibility(View.GONE);
            holder.reviewPromptText.setText("暂无评价");
        }

        holder.ratingBar.setRating((float) shop.getReviewScore());

        // Strip the province prefix from the address
        String addrs = shop.getAddress();
        // split drops trailing empty strings. An address beginning with the province name splits
        // into an empty string and the rest (length 2), and the rest is kept. One that only ends
        // with it gives a single part, and three or more parts also leave the address unchanged.
        if (!TextUtils.isEmpty(addrs) && addrs.contains("河南省")) {
            String[] args = addrs.split("河南省");
            if (args.length == 2) {
                addrs = args[1];
            }
        }
        holder.addressText.setText(addrs);

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(shop.getImageUrl(), holder.image, displayOptions);

        // The insurance value is compared as text: codes 1 to 5 and 7 each pick a badge drawable,
        // and any other value, 6 included, hides the badge. Visibility is first reset to VISIBLE
        // because a recycled row may have hidden it.
        String authString = String.valueOf(shop.getInsurance());

        holder.authImage.setVisibility(View.VISIBLE);
        if (authString.equals("1")) {
            holder.authImage.setImageResource(R.drawable.img_auth1000);
        } else if (authString.equals("2")) {
            holder.authImage.setImageResource(R.drawable.img_auth2000);
        } else if (authString.equals("3")) {
            holder.authImage.setImageResource(R.drawable.img_auth5000);
        } else if (authString.equals("4")) {
            holder.authImage.setImageResource(R.drawable.img_auth20000);
        } else if (authString.equals("5")) {
            holder.authImage.setImageResource(R.drawable.img_auth50000);
        } else if (authString.equals("7")) {
            holder.authImage.setImageResource(R.drawable.img_auth200000);
        } else {
            holder.authImage.setVisibility(View.GONE);
        }

        List<ServiceCategoryAbbr> serviceCategories = shop.getCategorieAbbrs();
        //服务类型setbackgroundcolor显示颜色
        if (serviceCategories != null) {
            holder.categoriesLayout.setVisibility(View.VISIBLE);
            int count1 = serviceCategories.size();
            // Reuses the Button children already in the layout: the first count1 get a category's
            // abbreviation and color, and the rest up to the eighth are hidden. The layout must
            // hold at least eight Button children, and categories past the eighth are not shown.
            // Color.parseColor throws on a color string it cannot parse.
            for (int i = 0; i < 8; ++i) {
                Button btn = (Button) holder.categoriesLayout.getChildAt(i);
                if (i < count1) {
                    btn.setVisibility(View.VISIBLE);
                    ServiceCategoryAbbr serviceCategory = serviceCategories.get(i);
                    btn.setText(serviceCategory.getAbbr());
                    btn.setBackgroundColor(Color.parseColor(serviceCategory.getColor()));

                } else {
                    btn.setVisibility(View.GONE);
                }

            }
        } else {
            holder.categoriesLayout.setVisibility(View.GONE);
        }

        // The current position goes into the tag so ShopDeleteClickListener reports the right row;
        // a new listener is attached on each bind.
        if (shop.isShowDelBtn()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new ShopDeleteClickListener(this));
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        if (showDistance) {
            holder.distanceText.setVisibility(View.VISIBLE);
        } else {
            holder.distanceText.setVisibility(View.GONE);

        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        ImageView authImage;
        TextView nameText;
        TextView distanceText;
        TextView reviewCountText;
        TextView reviewPromptText;
        TextView addressText;
        RatingBar ratingBar;
        LinearLayout categoriesLayout;
        LinearLayout typeRatingLayout;
        Button deleteButton;
    }

    /**
     * Background task that turns the shop's integer distance into display text, then posts the
     * result to the main thread. For example, 1500 is passed as 1.5 to the distance_km format and
     * 2000 becomes "2km". A value of 1000 or less, such as 800, goes to the distance_m format as
     * "800".
     */
    class DistanceLoader implements Runnable {

        ServiceShop shop;
        TextView distanceText;

        public DistanceLoader(TextView distanceText, ServiceShop shop) {
            this.distanceText = distanceText;
            this.shop = shop;
        }

        @Override
        public void run() {
            String distanceStr = "";

            int disNum = shop.getDistance();
            if (disNum > 1000) {
                StringBuilder disBuilder = new StringBuilder().append(disNum / 1000);
                int disRemainder = disNum % 1000;
                if (disRemainder > 0) {
                    double distance = disNum / 1000.0;
                    distanceStr = String.format(context.getResources().getString(R.string.distance_km), distance);
                } else {
                    disBuilder.append("km");
                    distanceStr = disBuilder.toString();
                }
            } else {
                distanceStr = String.format(context.getResources().getString(R.string.distance_m), String.valueOf(disNum));
            }

            final DistanceTextUpdater updater = new DistanceTextUpdater(this, distanceStr);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // When the row has moved on to another shop, the result is dropped and this
                    // shop keeps its empty string, so its next bind submits a new task.
                    if (distanceText.getTag() == shop) {
                        updater.run();
                    }
                }
            });

        }

    }


    /**
     * Builds one inflated button per category abbreviation of the shop off the main thread, then
     * posts the list to CategoryViewUpdater. That updater places the buttons in categoriesLayout
     * and adjusts orientationLayout and ratingBar. It expects a non-null category list.
     */
    class CategoryViewLoader implements Runnable {

        final ServiceShopAdapter outer = ServiceShopAdapter.this;
        ServiceShop shop;
        LinearLayout categoriesLayout;
        LinearLayout orientationLayout;
        RatingBar ratingBar;

        public CategoryViewLoader(LinearLayout categoryCon, LinearLayout orientationCon, RatingBar ratingBar, ServiceShop shop) {
            this.categoriesLayout = categoryCon;
            this.orientationLayout = orientationCon;
            this.ratingBar = ratingBar;
            this.shop = shop;


        }

        @Override
        public void run() {
            List<View> viewList = new ArrayList<View>();
            for (ServiceCategoryAbbr sca : shop.getCategorieAbbrs()) {
                View serviceTypeBtnView = inflater.inflate(R.layout.category, null);
                Button serviceTypeBtn = (Button) serviceTypeBtnView.findViewById(R.id.serviceTypeBtn);
                serviceTypeBtn.setText(sca.getAbbr());
                serviceTypeBtn.setBackgroundColor(Color.parseColor(sca.getColor()));
                viewList.add(serviceTypeBtnView);
            }

            mainHandler.post(new CategoryViewUpdater(this, viewList));
        }

    }
}

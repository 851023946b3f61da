/*
 * Loads one service shop by id through a DualActionContract presenter and fills the page when
 * onShopDetail arrives. Only then does it ask AlbumPresenter for album images, whose results go to
 * a ShopsDetailImagesCallback built around this activity. The same presenter also serves follow
 * and unfollow. Detail callbacks drive inline loading and failure layouts, while the follow
 * callbacks drive a modal LoadingDialog. The shop and favorite fields are shared state: navigation
 * reads shop, and toggleFavorite reads favorite to choose the request. The remaining clicks open
 * shop screens with the id, the login screen or the goods lookup.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.bean.ImageInfo;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.domain.ServiceCategoryAbbr;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.AlbumPresenter;
import net.velrotia.owner.presenter.DualActionContract;
import net.velrotia.owner.presenter.ServiceShopDetailPresenter;
import net.velrotia.owner.view.ServiceShopDetailView;
import net.velrotia.owner.widgets.LoadingDialog;

/**
 * 商家详情：门头图片与相册图片、名称、评分、认证、地址与距离、服务项目；
 * 关注/取消关注；进入店铺详情、相册、经营范围、评价、预约、导航和配件查询。
 * <p/>
 * 读取的 Intent extras：
 * "serviceShopId" (String，必需，没有时直接关闭)；
 * "isShowYuYue" (boolean，默认 true，false 时隐藏预约按钮)；
 * "isShowNavitation" (boolean，默认 true，原样交给导航页)；
 * "distance" (String，米，可选；有值时代替商家详情里的距离)。
 */
public class ShopsDetailActivity extends BaseActivity implements View.OnClickListener, ServiceShopDetailView {

    /**
     * This id keys the detail, favorite and album requests, and startShopScreen passes it to each
     * shop screen.
     */
    private String serviceShopId;
    private boolean showYuYue;
    /**
     * Not used on this page except to be forwarded to NavigationActivity.
     */
    private boolean showNavigation;
    /**
     * The caller's distance in meters as text, or null. When it parses, showDistance uses it in
     * place of the shop's own distance.
     */
    private String distance;

    /**
     * One presenter serves both the detail load (start/stop) and the add/remove favorite requests,
     * and all of their results come back to this view.
     */
    private DualActionContract presenter;
    /**
     * Loads album images for the same shop id; it is only asked after a detail load succeeds.
     */
    private AlbumPresenter albumPresenter;

    /**
     * 详情加载成功后才不为 null，导航和关注都以它为准
     */
    ServiceShop shop;
    /**
     * 当前是否已关注；取自详情接口（带车主id时返回关注状态），之后随关注/取消关注的结果变化
     */
    boolean favorite;

    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    private View contentLayout;
    private Button favoriteButton;
    private ImageView shopImage;
    private LinearLayout imagesLayout;
    private TextView nameText;
    private RatingBar ratingBar;
    private TextView reviewCountText;
    private ImageView authImage;
    private TextView addressText;
    private TextView distanceText;
    private LinearLayout categoriesLayout;
    private EditText goodsCodeEdit;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        serviceShopId = intent.getStringExtra("serviceShopId");
        // 没有商家id时不建界面也不请求
        if (TextUtils.isEmpty(serviceShopId)) {
            finish();
            return;
        }
        showYuYue = intent.getBooleanExtra("isShowYuYue", true);
        showNavigation = intent.getBooleanExtra("isShowNavitation", true);
        distance = intent.getStringExtra("distance");

        setContentView(R.layout.activity_shops_detail);

        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.detail_title);
        findViewById(R.id.backBtn).setOnClickListener(this);

        favoriteButton = (Button) findViewById(R.id.favoriteBtn);
        favoriteButton.setOnClickListener(this);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        failureLayout.setOnClickListener(this);
        contentLayout = findViewById(R.id.contentLayout);

        shopImage = (ImageView) findViewById(R.id.shopImage);
        imagesLayout = (LinearLayout) findViewById(R.id.imagesLayout);
        nameText = (TextView) findViewById(R.id.shopsNameTV);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        reviewCountText = (TextView) findViewById(R.id.reviewNumText);
        authImage = (ImageView) findViewById(R.id.authImg);
        addressText = (TextView) findViewById(R.id.addrText);
        distanceText = (TextView) findViewById(R.id.distanceTV);
        categoriesLayout = (LinearLayout) findViewById(R.id.serviceCategoriesLayout);
        goodsCodeEdit = (EditText) findViewById(R.id.goodsCodeEdit);

        findViewById(R.id.addrLayout).setOnClickListener(this);
        findViewById(R.id.dianpuLayout).setOnClickListener(this);
        findViewById(R.id.albumLayout).setOnClickListener(this);
        findViewById(R.id.businessScopeLayout).setOnClickListener(this);
        findViewById(R.id.commentLayout).setOnClickListener(this);
        findViewById(R.id.goodsQueryBtn).setOnClickListener(this);

        Button yuyueButton = (Button) findViewById(R.id.yuyueBtn);
        yuyueButton.setOnClickListener(this);
        // The button is hidden with GONE rather than removed, so its listener stays set but cannot
        // be tapped.
        yuyueButton.setVisibility(showYuYue ? View.VISIBLE : View.GONE);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));

        // The owner id is read once here when the presenter is built, while toggleFavorite and the
        // booking button read it again on each click.
        presenter = new ServiceShopDetailPresenter(serviceShopId, getOwnerId(), this);
        albumPresenter = new AlbumPresenter(serviceShopId, new ShopsDetailImagesCallback(this));
        loadShopDetail();
    }

    /**
     * 登录后写入的车主id，未登录时为空串
     */
    private String getOwnerId() {
        return PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
    }

    /**
     * 没有网络时不请求，直接显示失败页
     */
    final void loadShopDetail() {
        // Offline, no request is sent: a toast shows, the loading layout hides and the failure
        // layout shows, and tapping that layout calls this method again.
        if (isNetworkAvailable()) {
            presenter.start();
        } else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
            loadingLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShopDetail(ServiceShop shop) {
        // A null shop counts as a failed load; the shop field is left as it was, so any earlier
        // loaded shop stays in effect.
        if (shop == null) {
            failureLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.shop = shop;
        failureLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        nameText.setText(shop.getName());
        ratingBar.setRating((float) shop.getReviewScore());
        reviewCountText.setText(getResources().getString(R.string.detail_review_count, shop.getReviewCount()));
        addressText.setText(shop.getAddress());
        // favorite is reset from the server on every detail load, overwriting any earlier local
        // toggle.
        favorite = shop.isFavorite();
        updateFavoriteButton();
        showDistance(shop);
        showAuth(shop.getInsurance());
        showCategories(shop.getCategorieAbbrs());

        // 门头图片：点击后在大图页查看
        List<String> doorImages = new ArrayList<String>();
        // Without a door-image URL no listener is set, so tapping the image view does nothing.
        if (!TextUtils.isEmpty(shop.getImageUrl())) {
            doorImages.add(shop.getImageUrl());
            // Tag 0 is this image's position in doorImages, the same tag-equals-position rule that
            // showImages uses.
            shopImage.setTag(0);
            shopImage.setOnClickListener(new ShopImageClickListener(this, doorImages));
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(shop.getImageUrl(), shopImage,
                AppConstants.ImageOptions.defaultImageOptions);

        // 相册里的商家图片显示在门头图片下方
        albumPresenter.loadAlbum();
    }

    /**
     * 调用方给的距离优先；都没有时隐藏
     */
    private void showDistance(ServiceShop shop) {
        // Starts from the shop's own distance. A caller value replaces it only if it parses:
        // "1234.9" becomes 1234 by truncation, while "abc" is logged and the shop's value is kept.
        int meters = shop.getDistance();
        if (!TextUtils.isEmpty(distance)) {
            try {
                meters = (int) Double.parseDouble(distance);
            } catch (NumberFormatException e) {
                Logger2.error(e.getMessage());
            }
        }
        // Zero or a negative value is treated as unknown, so the label is hidden.
        if (meters <= 0) {
            distanceText.setVisibility(View.GONE);
            return;
        }
        distanceText.setVisibility(View.VISIBLE);
        // 超过 1000 米按公里显示，例如 2500 显示 2.5km
        if (meters > 1000) {
            // Exactly 1000 still shows in meters as 1000, while 1001 gives 1.001 to the km format
            // string.
            distanceText.setText(String.format(getResources().getString(R.string.distance_km), meters / 1000.0));
        } else {
            // The meter format receives the value as a String, not as an int.
            distanceText.setText(String.format(getResources().getString(R.string.distance_m), String.valueOf(meters)));
        }
    }

    /**
     * 认证等级 1-5 和 7 有图标，其余隐藏
     */
    private void showAuth(int insurance) {
        // For example, level 6 or 0 falls to default and hides the icon; a later load with a known
        // level makes it visible again.
        int resId;
        switch (insurance) {
            case 1:
                resId = R.drawable.img_auth1000;
                break;
            case 2:
                resId = R.drawable.img_auth2000;
                break;
            case 3:
                resId = R.drawable.img_auth5000;
                break;
            case 4:
                resId = R.drawable.img_auth20000;
                break;
            case 5:
                resId = R.drawable.img_auth50000;
                break;
            case 7:
                resId = R.drawable.img_auth200000;
                break;
            default:
                authImage.setVisibility(View.GONE);
                return;
        }
        authImage.setVisibility(View.VISIBLE);
        authImage.setImageResource(resId);
    }

    private void showCategories(List<ServiceCategoryAbbr> categories) {
        // Cleared first so that reloading the detail does not duplicate the category tags.
        categoriesLayout.removeAllViews();
        if (categories == null || categories.isEmpty()) {
            categoriesLayout.setVisibility(View.GONE);
            return;
        }
        categoriesLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ServiceCategoryAbbr category : categories) {
            // Inflated against the parent without attaching, so layout params come from
            // categoriesLayout and addView below attaches it exactly once.
            View view = inflater.inflate(R.layout.category, categoriesLayout, false);
            Button button = (Button) view.findViewById(R.id.serviceTypeBtn);
            button.setText(category.getAbbr());
            // 颜色无法解析时保留默认背景
            try {
                // Color.parseColor throws an unchecked exception on a string it cannot read, such
                // as one missing its #.
                button.setBackgroundColor(Color.parseColor(category.getColor()));
            } catch (RuntimeException e) {
                Logger2.error("颜色无法解析：" + category.getColor());
            }
            categoriesLayout.addView(view);
        }
    }

    /**
     * 相册里的商家图片，按顺序排成一行；每张的 tag 是它在列表中的位置
     */
    final void showImages(List<ImageInfo> images) {
        // Cleared first, because this runs again after each reload.
        imagesLayout.removeAllViews();
        List<String> urls = new ArrayList<String>();
        if (images != null) {
            for (ImageInfo image : images) {
                // Blank URLs are skipped before tags are given, so tags index urls rather than
                // images; for example, images [a, "", b] get tags 0 and 1.
                if (!TextUtils.isEmpty(image.getUrl())) {
                    urls.add(image.getUrl());
                }
            }
        }
        if (urls.isEmpty()) {
            imagesLayout.setVisibility(View.GONE);
            return;
        }
        imagesLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // One listener serves all thumbnails: it holds the whole url list, and each view's tag
        // marks its position in it.
        View.OnClickListener listener = new ShopImageClickListener(this, urls);
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.layout_shops_detail_image, imagesLayout, false);
            imageView.setTag(i);
            imageView.setOnClickListener(listener);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(urls.get(i), imageView,
                    AppConstants.ImageOptions.defaultImageOptions);
            imagesLayout.addView(imageView);
        }
    }

    private void updateFavoriteButton() {
        // string_focus is shown while followed, string_unfocus otherwise.
        favoriteButton.setText(favorite ? R.string.string_focus : R.string.string_unfocus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.failureLayout:
                loadShopDetail();
                break;
            case R.id.favoriteBtn:
                toggleFavorite();
                break;
            case R.id.addrLayout:
                openNavigation();
                break;
            case R.id.dianpuLayout:
                startShopScreen(DianPuDetailActivity.class);
                break;
            case R.id.albumLayout:
                startShopScreen(AlbumActivity.class);
                break;
            case R.id.businessScopeLayout:
                startShopScreen(BusinessScopeActivity.class);
                break;
            case R.id.commentLayout:
                startShopScreen(CommentActivity.class);
                break;
            case R.id.yuyueBtn:
                // 预约要先登录
                if (TextUtils.isEmpty(getOwnerId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startShopScreen(YuYueActivity.class);
                }
                break;
            case R.id.goodsQueryBtn:
                queryGoods();
                break;
            default:
                break;
        }
    }

    /**
     * 店铺详情、相册、经营范围、评价和预约页都只要商家id
     */
    private void startShopScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("serviceShopId", serviceShopId);
        startActivity(intent);
    }

    /**
     * 未登录时去登录；已关注时取消关注，否则关注。车主id每次重新读取，登录回来后即可使用
     */
    private void toggleFavorite() {
        String ownerId = getOwnerId();
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Login is checked before the network, so a logged-out user goes to login even while
        // offline.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is chosen from the local flag, which only onAddFavorite and onRemoveFavorite
        // change, so a failed request leaves the button label as it was.
        if (favorite) {
            presenter.removeFavorite(serviceShopId, ownerId);
        } else {
            presenter.addFavorite(serviceShopId, ownerId);
        }
    }

    /**
     * 商家坐标为"经度,纬度"；没有坐标或格式不对时不打开导航页
     */
    private void openNavigation() {
        if (shop == null || TextUtils.isEmpty(shop.getMapCoordinates())) {
            return;
        }
        // For example, "116.39, 39.90" splits into two parts and trim removes the space, while a
        // single value or three parts stop at the next check.
        String[] lngLat = shop.getMapCoordinates().split(",");
        if (lngLat.length != 2) {
            return;
        }
        try {
            Intent intent = new Intent(this, NavigationActivity.class);
            // A part that is not a number, such as "abc,39.9", throws here; it is logged and no
            // screen opens.
            intent.putExtra("longitude", Double.parseDouble(lngLat[0].trim()));
            intent.putExtra("latitude", Double.parseDouble(lngLat[1].trim()));
            intent.putExtra("name", shop.getName());
            intent.putExtra("isShowNavitation", showNavigation);
            startActivity(intent);
        } catch (NumberFormatException e) {
            Logger2.error("商家坐标格式不对：" + shop.getMapCoordinates());
        }
    }

    /**
     * 按输入的配件单号查询配件详情
     */
    private void queryGoods() {
        // Trimmed first, so input made only of spaces counts as empty.
        String goodsCode = goodsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(goodsCode)) {
            Toast.makeText(this, R.string.detail_goods_code_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsCode", goodsCode);
        startActivity(intent);
    }

    @Override
    public void onDetailStart() {
        // The detail load uses the inline loading layout, while follow requests use the dialog
        // instead.
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailError(int error, Exception e) {
        // Only the failure layout is shown here; hiding the loading layout is left to
        // onDetailFinish.
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(e.getMessage());
    }

    @Override
    public void onDetailMessage(String message) {
        failureLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetailFinish() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 以下四个属于关注请求
     */
    @Override
    public void onLoadStart() {
        // The guard keeps overlapping start calls from showing the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onError(int error, Exception e) {
        // Only a toast is shown; favorite and the button label stay unchanged.
        Toast.makeText(this, R.string.detail_favorite_failure, Toast.LENGTH_SHORT).show();
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        // Shows the server's message when present, otherwise the generic follow-failure text.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getResources().getString(R.string.detail_favorite_failure)
                : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAddFavorite() {
        // The flag changes only here and in onRemoveFavorite, and the label is then redrawn from
        // it.
        favorite = true;
        updateFavoriteButton();
        Toast.makeText(this, R.string.detail_favorite_added, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveFavorite() {
        favorite = false;
        updateFavoriteButton();
        Toast.makeText(this, R.string.detail_favorite_removed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveFavoriteStart() {
        // The remove-favorite callbacks reuse the add handlers, so both requests share the dialog
        // and the messages.
        onLoadStart();
    }

    @Override
    public void onRemoveFavoriteError(int error, Exception e) {
        onError(error, e);
    }

    @Override
    public void onRemoveFavoriteMessage(String message) {
        onMessage(message);
    }

    @Override
    public void onRemoveFavoriteFinish() {
        onFinish();
    }

    @Override
    protected void onDestroy() {
        // presenter 为 null 说明 onCreate 因缺少商家id提前结束
        if (presenter != null) {
            presenter.stop();
        }
        // The dialog belongs to this activity's window, so it is dismissed before the activity is
        // destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}

/*
 * Shows one technician's bid. The bid id comes from the EXTRA_BID_ID extra, and an empty one
 * finishes the activity before any layout is set. The screen is a single ListView: its header
 * holds the technician profile and its footer is a static layout, so initTitle must find that list
 * before initHeader and addFooter run. loadTechnician fetches the detail off the main thread,
 * bindTechnician fills the header, and showShops sets an adapter of rental shops whose rows open
 * MapActivity at each shop's coordinates. The header's phone row opens the dialer, and the select
 * row sends selectTechnician for this bid and the stored owner id, opening MessageActivity on
 * success.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.velrotia.owner.adapter.RentShopAdapter;
import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.bean.RentShopsEntity;
import net.velrotia.owner.bean.TechnicianFeedbackEntity;
import net.velrotia.owner.common.AvatarDisplayer;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.schedulers.Schedulers;

/**
 * 技师详情
 */
public class TechnicianDetailActivity extends BaseActivity implements View.OnClickListener {
    static final Logger LOG = LoggerFactory.getLogger(TechnicianDetailActivity.class);
    /**
     * Intent extra key under which callers pass the bid id as a String; TechnicianFeedbackActivity
     * puts String.valueOf of the bid id here.
     */
    public static final String EXTRA_BID_ID = "BID_ID";

    private String bidId;
    /**
     * Read from preferences with "" as the default, so it is never null; it is sent along with
     * selectTechnician.
     */
    private String ownerId;

    private ImageView headerIcon;
    private TextView nameView;
    private TextView skillLevelView;
    private TextView priceView;
    private TextView balanceView;
    private TextView descView;
    private TextView descView2;
    private TextView remarkView;
    private TextView remarkNoteView;
    private TextView shopCountView;
    private RatingBar ratingBar;
    private LinearLayout remarkLayout;
    private LinearLayout descLayout;

    LoadingDialog loadingDialog;

    private TextView ratingView;
    private TextView serviceCountView;


    ListView listView;

    private RentShopAdapter adapter;

    /**
     * Set from the technician's mobile number in bindTechnician. It stays null until the detail
     * loads, so the phone row does nothing before then.
     */
    String phone;
    String remoteNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ownerId = PreferenceHelper.getString(getApplicationContext(),"ownerId","");
        bidId = getIntent().getStringExtra(EXTRA_BID_ID);
        // An empty string counts the same as a missing extra. The return after finish() keeps the
        // rest of onCreate from running with no bid to load.
        if(TextUtils.isEmpty(bidId)){
            finish();
            return;
        }
        setContentView(R.layout.activity_technician_detail);

        // Must come before initHeader and addFooter, which add views to the listView found here.
        initTitle();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.submitting));

        initHeader();
        addFooter();

        loadTechnician();
    }

    /**
     * 获取技师详情后，加载到列表
     */
    private void loadTechnician(){
        ApiClient.getInstance(getApplicationContext()).getService().getTechnicianDetail(bidId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> {
                    if(response.getResultCode() == 0 && response.getData() != null){
                        return response.getData();
                    }
                    return null;
                })
                .subscribe(technician -> {
                    if(technician != null){
                        bindTechnician(technician);
                        // The same shop list also feeds the header's shop count inside
                        // bindTechnician.
                        showShops(technician.getRentShops());
                    }
                }, throwable -> {
                });
    }

    private void bindTechnician(TechnicianFeedbackEntity technician) {
        phone = technician.getMobile();
        nameView.setText(technician.getMechanicName());
        // The score is truncated to an int for the badge, so 4.8 shows as "4分" and any score from
        // 0 up to but not including 1 hides the badge. The rating bar below still gets the full
        // float.
        int score = (int) technician.getReviewScore();
        if(score == 0){
            ratingView.setVisibility(View.GONE);
        } else{
            ratingView.setVisibility(View.VISIBLE);
            ratingView.setText(score + "分");
        }

        // A service count of 0 hides the badge; otherwise it reads, for example, "12单".
        if(technician.getServiceCount() == 0){
            serviceCountView.setVisibility(View.GONE);
        } else {
            serviceCountView.setVisibility(View.VISIBLE);
            serviceCountView.setText(technician.getServiceCount() + "单");
        }

        skillLevelView.setText(technician.getSkillLevel());
        ratingBar.setRating(technician.getReviewScore());

        // For a fixed price, the balance text and remark row are shown and the price is formatted
        // into the price string resource. For a negotiable price, both are hidden and the mianyi
        // string is shown instead.
        if(!technician.isPriceNegotiable()){
            balanceView.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.VISIBLE);
            String priceStr = getResources().getString(R.string.price);
            String p = String.valueOf(technician.getPrice());
            priceView.setText(String.format(priceStr,p));
        } else {
            balanceView.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            priceView.setText(getResources().getString(R.string.mianyi));
        }

        String descStr = getResources().getString(R.string.technician_desc);
        List<String> cars = technician.getMajorVehicles();
        StringBuilder carBrand = new StringBuilder();
        // Joins brand names with "、" and skips the separator after the last one, so ["A","B","C"]
        // becomes "A、B、C" and an empty list gives "". getMajorVehicles must not return null,
        // because size() is called on it directly.
        int size = cars.size();
        for(int i=0;i<size;i++){
            carBrand.append(cars.get(i));
            if(i < size-1){
                carBrand.append("、");
            }
        }
        // The same text goes into both description views; the diagnosis check below decides which
        // one is visible.
        String descStr2 = String.format(descStr,technician.getSeniority(),carBrand.toString());
        descView.setText(descStr2);
        descView2.setText(descStr2);

        // With no diagnosis, the desc_ll block is hidden and the standalone descView2 is shown.
        // With a diagnosis, the block shows descView plus the formatted remark, and descView2 is
        // hidden.
        if(TextUtils.isEmpty(technician.getDiagnosis())){
            descLayout.setVisibility(View.GONE);
            descView2.setVisibility(View.VISIBLE);
        } else{
            descLayout.setVisibility(View.VISIBLE);
            descView2.setVisibility(View.GONE);

            String remarkStr = getResources().getString(R.string.remark_2);
            remarkView.setText(String.format(remarkStr,technician.getDiagnosis()));
        }


        String shopNumStr = getResources().getString(R.string.recommended_station_num);
        List<RentShopsEntity> shops = technician.getRentShops();
        // A null shop list counts as 0. The formatted string is parsed with Html.fromHtml, so
        // markup in the resource is rendered.
        int shopCount = shops != null ? shops.size() : 0;
        shopCountView.setText(Html.fromHtml(String.format(shopNumStr,shopCount)));

        // The loading, empty-URI and failure states all show the default technician drawable.
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, and the image is cached
        // both in memory and on disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions option = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_technician)
                .showImageForEmptyUri(R.drawable.ic_technician)
                .showImageOnFail(R.drawable.ic_technician)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new AvatarDisplayer())
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(technician.getAvatar(),headerIcon,option);
    }

    private void initHeader(){
        // Inflated with a null parent so it can be added as a list header; in that case the layout
        // params of the XML root are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_technician_detail_header,null);
        headerIcon = (ImageView)view.findViewById(R.id.header_icon_iv);
        nameView = (TextView)view.findViewById(R.id.name_tv);
        ratingView = (TextView)view.findViewById(R.id.pingfen_tv);
        serviceCountView = (TextView)view.findViewById(R.id.fuwucishu_tv);
        skillLevelView = (TextView)view.findViewById(R.id.skill_level_tv);
        priceView = (TextView)view.findViewById(R.id.price_tv);
        balanceView = (TextView)view.findViewById(R.id.yue_tv);
        descView = (TextView)view.findViewById(R.id.desc_tv);
        descView2 = (TextView)view.findViewById(R.id.desc_tv_1);
        remarkView = (TextView)view.findViewById(R.id.remark_tv);
        remarkNoteView = (TextView)view.findViewById(R.id.beizhu_tv);

        shopCountView = (TextView)view.findViewById(R.id.num_str_tv);
        ratingBar = (RatingBar)view.findViewById(R.id.rating_bar);
        remarkLayout = (LinearLayout)view.findViewById(R.id.remark_ll);
        descLayout = (LinearLayout)view.findViewById(R.id.desc_ll);
        // The phone and select rows go to this activity's onClick switch, while the location row
        // only records an analytics event.
        view.findViewById(R.id.phone_ll).setOnClickListener(this);
        view.findViewById(R.id.select_ll).setOnClickListener(this);
        view.findViewById(R.id.loc_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(TechnicianDetailActivity.this,"provide_service_mechanic_list_more");
            }
        });


        // Added before any adapter is set, which older ListView versions require for header views.
        listView.addHeaderView(view);
    }

    private void addFooter(){
        View view = LayoutInflater.from(this).inflate(R.layout.layout_technician_detail_footer,null);
        listView.addFooterView(view);
    }



    private void showShops(List<RentShopsEntity> shops){
        // Each successful load creates a new adapter that replaces any earlier one.
        adapter = new RentShopAdapter(this,shops);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 头部和尾部视图没有对应的门店
                Object item = parent.getItemAtPosition(position);
                // Positions count the header, so position 1 is the first shop.
                if(item instanceof RentShopsEntity) {
                    Intent intent = new Intent(TechnicianDetailActivity.this, MapActivity.class);
                    RentShopsEntity shop = (RentShopsEntity) item;
                    // Only the shop's latitude and longitude are passed on to MapActivity.
                    intent.putExtra(MapActivity.EXTRA_LAT, shop.getLat());
                    intent.putExtra(MapActivity.EXTRA_LNG, shop.getLng());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.phone_ll:
                // Before the detail loads, phone is null and the tap does nothing. ACTION_DIAL
                // opens the dialer with the number filled in rather than placing the call.
                if(!TextUtils.isEmpty(phone)){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.select_ll:
                // The analytics event below is recorded at tap time, before the request completes.
                // A request error is only logged, and a non-zero result code does nothing.
                ApiClient.getInstance(getApplicationContext()).getService().selectTechnician(String.valueOf(bidId),ownerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if(response.getResultCode() == 0){
                                startActivity(new Intent(TechnicianDetailActivity.this, MessageActivity.class));
                            }
                        }, throwable -> LOG.warn("selectTechnician request failed", throwable));
                MobclickAgent.onEvent(this,"ClickTechnicialDetailSelect");
                break;
        }
    }

    private void initTitle(){
        TextView titleView = (TextView)findViewById(R.id.titleTV);
        titleView.setText(getResources().getString(R.string.title_technician_feedback_detail));

        listView = (ListView)findViewById(R.id.technician_list_view);

        // The back button shares the onClick switch with the header rows.
        findViewById(R.id.backBtn).setOnClickListener(this);
    }
}

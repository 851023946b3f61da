/*
 * Shows one technician's details as the header of a list screen. onCreate reads the "mechanicId"
 * extra and builds the views, including the inflated list header. It then requests the technician
 * info on the io scheduler and binds the result into the header on the main thread. Load-more
 * events from the list container run the same request again. The dial row only works once a bind
 * has stored a mobile number.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.common.AvatarDisplayer;
import net.velrotia.owner.common.activity.BaseActivity;
import net.velrotia.owner.vo.TechnicianInfoVO;
import net.velrotia.owner.widgets.loadmore.LoadMoreContainer;
import net.velrotia.owner.widgets.loadmore.LoadMoreHandler;
import net.velrotia.owner.widgets.loadmore.LoadMoreListViewContainer;

import rx.schedulers.Schedulers;

/**
 * Description:技师详情
 */
public class TechnicianInfoActivity extends BaseActivity implements LoadMoreHandler{

    /**
     * All of these except listView live in the inflated list header, not in the activity layout,
     * so they stay null until initViews has called initHeader.
     */
    ImageView headerIcon;
    TextView nameView;
    TextView skillLevelView;
    RatingBar ratingBar;
    TextView serviceTimesView;
    TextView reviewScoreView;
    TextView experienceView;
    TextView descView;
    ListView listView;

    LoadMoreListViewContainer loadMoreContainer;

    /**
     * Taken from the starting intent and sent with every info request.
     */
    String mechanicId;

    int page = 0;

    /**
     * Filled by the last successful bind; until then it is null and the dial row does nothing.
     */
    String mobile;

    private CommentService service;

    net.velrotia.owner.adapter.TechnicianInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mechanicId = getIntent().getStringExtra("mechanicId");
        setContentView(R.layout.activity_technician_info);

        // Views must exist before the request starts, because the success callback writes straight
        // into the header views.
        initViews();

        service = ApiClient.getInstance(getApplicationContext()).getCommentService();
        loadTechnician();
    }

    private void loadTechnician() {
        // Results arrive on the main thread, so the views can be updated there. A null response,
        // an rc other than 0 or a null dt is dropped silently and leaves the header as laid out.
        // Only a thrown error shows the toast.
        service.getTechnicianInfo(mechanicId, page).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data != null) {
                if (data.rc == 0 && data.dt != null) {
                    bindTechnician(data.dt);
                }
            }
        },error -> {
            error.printStackTrace();
            Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        });
    }

    private void bindTechnician(TechnicianInfoVO.Data data) {
        this.mobile = data.getMobile();
        this.nameView.setText(data.getName());
        this.skillLevelView.setText(data.getSkillLevel());
        this.ratingBar.setRating(data.getSeniority());
        // For example, a service count of 12 shows as "已服务12单".
        this.serviceTimesView.setText("已服务" + data.getServiceCount() + "单");
        // Replaces the seniority value set a few lines above, so the bar ends up showing the
        // review score.
        this.ratingBar.setRating(data.getReviewScore());
        this.experienceView.setText(data.getSeniority() + "年从业经验");
        this.reviewScoreView.setText(data.getReviewScore() + "分");

        // Puts "、" between makes but not after the last one, so ["A","B","C"] gives "主修A、B、C。". A
        // null or empty list leaves descView unchanged.
        List<String> vehicleMakes = data.getVehicleMakes();
        if (vehicleMakes != null && !vehicleMakes.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int size = vehicleMakes.size();
            for(int i=0;i<size;i++) {
                sb.append(vehicleMakes.get(i));
                if (i < size - 1) {
                    sb.append("、");
                }
            }
            this.descView.setText("主修" + sb.toString() + "。");
        }

        // One placeholder drawable covers loading, an empty URI and failure. RGB_565 drops alpha
        // to use two bytes per pixel. The image is cached in memory and on disk, and
        // AvatarDisplayer draws the result.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_technician).showImageForEmptyUri(R.drawable.ic_technician).showImageOnFail(R.drawable.ic_technician)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new AvatarDisplayer()).cacheInMemory(true).cacheOnDisk(true).build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.getAvatar(), headerIcon, options);
    }

    private void initHeader() {
        // Inflated without a parent because the ListView becomes its parent once it is added as a
        // header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_technician_info_header, null);
        headerIcon = (ImageView) headerView.findViewById(R.id.header_icon_iv);
        nameView = (TextView) headerView.findViewById(R.id.name_tv);
        skillLevelView = (TextView) headerView.findViewById(R.id.skill_level_tv);
        descView = (TextView) headerView.findViewById(R.id.desc_tv);

        serviceTimesView = (TextView) headerView.findViewById(R.id.service_times_tv);
        reviewScoreView = (TextView) headerView.findViewById(R.id.pingfen_tv);
        experienceView = (TextView) headerView.findViewById(R.id.experience_tv);

        ratingBar = (RatingBar) headerView.findViewById(R.id.rating_bar);
        // A null listener still marks the header clickable, so it takes its own taps instead of
        // passing them on as list item clicks.
        headerView.setOnClickListener(null);
        // Runs before setAdapter in initViews. On older Android versions, adding a header after
        // the adapter throws.
        listView.addHeaderView(headerView);
    }

    private void initViews() {
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.technician_detail);

        findViewById(R.id.backBtn).setOnClickListener(v -> {
            finish();
        });
        listView = (ListView) findViewById(R.id.technician_info_lv);

        //上拉加载更多
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.loadMoreLVContainer);
        loadMoreContainer.initFooter();
        // This activity receives the container's load-more callback in onLoadMore.
        loadMoreContainer.setLoadMoreHandler(this);

        initHeader();
        this.adapter = new net.velrotia.owner.adapter.TechnicianInfoAdapter(this,new ArrayList<>());
        listView.setAdapter(adapter);

        findViewById(R.id.yue_ll).setOnClickListener(v -> {
            Intent intent = new Intent(this,SkillLevelDescActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.mobile_ll).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mobile)) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent call = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + this.mobile));
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
            }
        });
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Repeats the info request with the current page field and rebinds the header. The list
        // adapter is not touched.
        loadTechnician();
    }
}

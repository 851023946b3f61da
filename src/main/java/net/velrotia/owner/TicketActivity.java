/*
 * Lists the owner's coupons or exclusive privileges in a RecyclerView. onCreate creates the
 * service, builds the views and loads regular coupons. loadCoupons shows the loading layout and
 * enqueues a request whose result goes to CouponsCallback. showCoupons refills the single coupons
 * list the adapter was built with and picks the empty-state text from the checked tab. The back
 * button and both tabs share one click listener, and pull-to-refresh has its own listener.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CouponApi;
import net.velrotia.owner.common.adapter.BaseRecyclerAdapter;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.vo.TicketVO;

import retrofit2.Retrofit;

public class TicketActivity extends BaseActivity {
    private static final String TAG = TicketActivity.class.getSimpleName();
    @Bind(R.id.btn_spe_ticket)
    RadioButton btnSpeTicket;
    @Bind(R.id.btn_ticket)
    RadioButton btnTicket;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rv_ticket)
    RecyclerView rvTicket;
    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.failureLayout)
    RelativeLayout failureLayout;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Handed to the adapter in initViews; showCoupons clears and refills this same instance
     * instead of replacing it.
     */
    List<TicketVO.DataEntity.ListCouponsEntity> coupons = new ArrayList<>();
    @Bind(R.id.tv_no_par)
    TextView tvNoPar;
    @Bind(R.id.rl_no_par)
    RelativeLayout rlNoPar;
    private BaseRecyclerAdapter<TicketVO.DataEntity.ListCouponsEntity> couponsAdapter;

    private CouponApi ticketService;
    /**
     * initService overwrites this with the stored id, falling back to "0".
     */
    private String ownerId = "";
    /**
     * Starts false, so the first load fetches regular coupons, matching the coupons tab checked in
     * initViews.
     */
    boolean specialOnly = false;
    private final String serviceOrderKey = "owner_service_order";
    private final String privilegeKey = "owner_privilege";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
        // initService must run before loadCoupons, which needs ticketService, and initViews must
        // run before results arrive, since showCoupons uses couponsAdapter.
        initService();
        initViews();
        loadCoupons(specialOnly);
    }


    private void initService() {
        Retrofit retrofit = ApiClient.getInstance(getApplicationContext()).getRetrofit();
        ticketService = retrofit.create(CouponApi.class);
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "0");
    }

    /**
     * 加载优惠券或专享特权
     */
     final void loadCoupons(boolean specialOnly) {
        // Only shows the loading layout; this method never hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        ticketService.getCoupons(ownerId, specialOnly).enqueue(new CouponsCallback(TicketActivity.this));
     }
    /**
     * 显示优惠券或特权
     */
     void showCoupons(List<TicketVO.DataEntity.ListCouponsEntity> loadCoupons) {
        // A null list throws here. An empty result empties the list and shows the placeholder,
        // whose text follows the checked tab.
        if (loadCoupons.size() == 0) {
            this.coupons.clear();
            couponsAdapter.refresh();
            rlNoPar.setVisibility(View.VISIBLE);
            if(btnTicket.isChecked()){
                tvNoPar.setText("没有优惠券");
            }else{
                tvNoPar.setText("暂无专享特权");
            }
        } else {
            // A non-empty result hides the placeholder and replaces the whole list, so no earlier
            // items remain.
            rlNoPar.setVisibility(View.GONE);
            this.coupons.clear();
            this.coupons.addAll(loadCoupons);
            couponsAdapter.refresh();
        }

    }
    /**
     * Created along with the instance, before onCreate, so it already exists when initViews
     * assigns it to the back button and both tabs.
     */
    View.OnClickListener clickListener=new CouponsClickListener(TicketActivity.this);
    private void initViews() {
        backBtn.setOnClickListener(clickListener);

        couponsAdapter = new CouponsAdapter(TicketActivity.this,TicketActivity.this,coupons,R.layout.item_ticket_list);
        rvTicket.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvTicket.setLayoutManager(manager);
        rvTicket.setAdapter(couponsAdapter);
        couponsAdapter.setOnItemClickListener(new CouponItemClickListener(TicketActivity.this));
        // Sets the initial tab to coupons, which is the tab showCoupons tests when choosing its
        // empty-state text.
        btnTicket.setChecked(true);
        btnTicket.setOnClickListener(clickListener);
        btnSpeTicket.setOnClickListener(clickListener);
        srl.setColorSchemeResources(R.color.base_color);
        // Pull-to-refresh is handled by CouponsRefreshListener.
        srl.setOnRefreshListener(new CouponsRefreshListener(TicketActivity.this));

    }

}

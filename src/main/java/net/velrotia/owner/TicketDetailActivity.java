/*
 * Shows one coupon's description and code. onCreate inflates the layout, binds the views with
 * ButterKnife, reads the coupon id and title from the launching intent, wires the back button and
 * title, then fetches the coupon detail asynchronously through Retrofit. A loading overlay is
 * shown during the request and hidden on every outcome. The result either fills the two text views
 * or reveals the failure overlay.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CouponApi;
import net.velrotia.owner.vo.TicketDetailVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：查看券详情：显示券描述及券码
 */
public class TicketDetailActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.titleDivideView)
    ImageView titleDivideView;
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;
    @Bind(R.id.tv_describ)
    TextView tvDescrib;
    @Bind(R.id.tv_code)
    TextView tvCode;


    @Bind(R.id.loadingLayout)
    RelativeLayout rlLoadingLayout;
    @Bind(R.id.failureLayout)
    RelativeLayout rlFailureLayout;
    private CouponApi couponApi;

    /**
     * Stays 0 when the intent carries no coupon id, and that 0 is still sent in the request.
     */
    private int couponId = 0;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        // Binding has to come before initViews and the load, which touch the bound fields.
        ButterKnife.bind(this);

        // readIntent also builds couponApi, so it must run before loadTicketDetail.
        readIntent();

        initViews();

        loadTicketDetail();
    }

    private void loadTicketDetail() {
        rlLoadingLayout.setVisibility(View.VISIBLE);
        Call<TicketDetailVO> call = couponApi.getTicketDetail(couponId);
        call.enqueue(new Callback<TicketDetailVO>() {
            @Override
            public void onResponse(Call<TicketDetailVO> call, Response<TicketDetailVO> response) {
                rlLoadingLayout.setVisibility(View.GONE);
                TicketDetailVO vo = response.body();
                // An HTTP error status or an empty body is handled the same way as a network
                // failure.
                if(response.isSuccessful() && null != vo){
                    showTicketDetail(vo);
                }else {
                    rlFailureLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TicketDetailVO> call, Throwable t) {
                rlLoadingLayout.setVisibility(View.GONE);
                rlFailureLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTicketDetail(TicketDetailVO vo) {
        // Expects the response to hold a data object with a coupon inside it.
        tvDescrib.setText(vo.getData().getCoupon().getDetail());
        tvCode.setText(vo.getData().getCoupon().getCode());
    }

    private void initViews() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // title comes from the "par" extra read in readIntent, which runs before this.
        titleTV.setText(title);
    }

    private void readIntent() {
        title = getIntent().getStringExtra("par");
        couponId = getIntent().getIntExtra("couponId",0);

        couponApi = ApiClient.getInstance(getApplicationContext()).getRetrofit().create(CouponApi.class);
    }


}

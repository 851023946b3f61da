/*
 * Shows one booking's owner, phone, address, time, description and status, fetched by the id in
 * the intent, and lets the owner cancel a booking that is still awaiting acceptance. onCreate
 * closes at once when there is no id. Otherwise it looks up the views, creates the service and
 * starts loadYuYueDetail, and pulling to refresh runs the same load again. The load and the cancel
 * request both run on an I/O thread and report on the main thread, where they hide the shared
 * loading overlay in every outcome. The returned status text decides whether the cancel button,
 * the top panel or a cancel-reason dialog is shown.
 */
package net.velrotia.owner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.bean.Appointment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class YuYueTechnicianDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    TextView nameTV;
    TextView mobileTV;
    TextView addrTV;
    TextView timeTV;
    TextView descTV;
    TextView statusTV;
    private CommentService api;
    private String yuyueId;

    Button cancelBtn;
    String cancelReason;
    String yuyueStatus;

    SwipeRefreshLayout swipeRefresh;

    RelativeLayout topLayout;

    RelativeLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yuyueId = getIntent().getStringExtra("yuyueId");
        // Leaving before setContentView means no views are set up and no request is made for a
        // missing id.
        if (TextUtils.isEmpty(yuyueId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_yuyue_technician_detail);
        // Views must be found before the load, whose callbacks write to them.
        initViews();
        api = ApiClient.getInstance(getApplicationContext()).getCommentService();
        loadYuYueDetail();
    }

    final void cancelYuYue() {
        api.cancelAppointment(yuyueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject result) {
                        loadingLayout.setVisibility(View.GONE);
                        int errorCode = result.get("status").getAsInt();
                        // Status 0 means the cancel succeeded and the screen closes; other codes
                        // keep it open with a toast.
                        if(errorCode == 0){
                            finish();
                        }else {
                            Toast.makeText(YuYueTechnicianDetailActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingLayout.setVisibility(View.GONE);
                        Toast.makeText(YuYueTechnicianDetailActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    final void loadYuYueDetail() {
        loadingLayout.setVisibility(View.VISIBLE);
        api.getAppointmentDetail(yuyueId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject result) {
                        loadingLayout.setVisibility(View.GONE);
                        // Both callbacks stop the refresh spinner, so a pull always ends whether
                        // the load works or not.
                        swipeRefresh.setRefreshing(false);
                        // Serialises the JsonObject back to text and parses it into Appointment,
                        // so the response fields map onto Appointment by Gson's name matching.
                        Appointment appointment = new Gson().fromJson(new Gson().toJson(result), Appointment.class);
                        nameTV.setText("车主姓名：" + appointment.getOwner());
                        mobileTV.setText("车主联系方式：" + appointment.getMobile());
                        addrTV.setText("预约地址：" + appointment.getAddr());
                        timeTV.setText("预约时间：" + appointment.getAppointTime());
                        descTV.setText("车辆描述：" + appointment.getDescp());

                        statusTV.setText(appointment.getStatus());
                        cancelReason = appointment.getCancelReason();
                        yuyueStatus = appointment.getStatus();
                        // Only "待接单" shows the cancel button, and "已抢单" shows the top panel
                        // instead. Any other status hides both, and a status containing "已取消" with
                        // a non-empty reason also opens a dialog showing that reason.
                        if ("待接单".equals(yuyueStatus)) {
                            cancelBtn.setVisibility(View.VISIBLE);
                        } else {
                            cancelBtn.setVisibility(View.GONE);
                            if ("已抢单".equals(yuyueStatus)) {
                                topLayout.setVisibility(View.VISIBLE);
                            } else {
                                topLayout.setVisibility(View.GONE);
                                // This dialog appears on every load of such a booking, including
                                // each pull to refresh.
                                if (yuyueStatus != null && yuyueStatus.contains("已取消") && !TextUtils.isEmpty(cancelReason)) {
                                    new AlertDialog.Builder(YuYueTechnicianDetailActivity.this)
                                            .setTitle("原取消原因")
                                            .setMessage(cancelReason)
                                            .setPositiveButton("确定", null)
                                            .show();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        Toast.makeText(YuYueTechnicianDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void initViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.base_color);
        swipeRefresh.setOnRefreshListener(this);
        nameTV = (TextView) findViewById(R.id.name_tv);
        mobileTV = (TextView) findViewById(R.id.mobile_tv);
        addrTV = (TextView) findViewById(R.id.addr_tv);
        timeTV = (TextView) findViewById(R.id.time_tv);
        descTV = (TextView) findViewById(R.id.desc_tv);
        statusTV = (TextView) findViewById(R.id.status_tv);
        cancelBtn = (Button) findViewById(R.id.cancel_btn);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topLayout = (RelativeLayout) findViewById(R.id.rl_yuyue_top);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(YuYueTechnicianDetailActivity.this)
                        .setTitle("取消预约")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The overlay is shown here, after the confirm tap, and
                                // cancelYuYue's callbacks hide it.
                                loadingLayout.setVisibility(View.VISIBLE);
                                cancelYuYue();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        mobileTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String tel = mobileTV.getText().toString();
                String prefix = "车主联系方式：";
                // The label holds the prefix followed by the number, so only the part after the
                // prefix is dialled: "车主联系方式：12345" dials 12345. A label with nothing after the
                // prefix does nothing on tap.
                if (tel.length() > prefix.length()) {
                    Uri data = Uri.parse("tel:" + tel.substring(prefix.length()));
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads the same booking; the full-screen loading overlay appears along with the refresh
        // spinner.
        loadYuYueDetail();
    }

}

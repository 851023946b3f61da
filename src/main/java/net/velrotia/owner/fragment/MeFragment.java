/*
 * Shows the owner's profile tab: header image, a title built from name and masked phone, points, a
 * pending-review badge and the vehicle list, or a login button when no owner id is stored.
 * MePresenter.loadMe sends its result to onOwner, which resets the views and redraws them.
 * Swipe-to-refresh, login, vehicle changes and new service orders from the shared InstanceHolder
 * bus each start another loadMe. Name, gender and header icon events patch the cached owner in
 * place without a reload. Logout hides the profile and drops the vehicle data.
 */
package net.velrotia.owner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.velrotia.owner.DemandListActivity;
import net.velrotia.owner.FavoriteActivity;
import net.velrotia.owner.LoginActivity;
import net.velrotia.owner.MessageActivity;
import net.velrotia.owner.MyYuYueActivity;
import net.velrotia.owner.OrderNoCommentActivity;
import net.velrotia.owner.OwnerInfoActivity;
import net.velrotia.owner.R;
import net.velrotia.owner.RecommentOwnerActivity;
import net.velrotia.owner.ReportActivity;
import net.velrotia.owner.SettingActivity;
import net.velrotia.owner.VehicleManagerActivity;
import net.velrotia.owner.bean.Owner;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.event.PageChangedEvent;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.CommentOrderEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.event.SexModifiedEvent;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.event.HeaderIconModifiedEvent;
import net.velrotia.owner.event.NameModifiedEvent;
import net.velrotia.owner.event.VehicleChangedEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.MePresenter;
import net.velrotia.owner.view.OwnerCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own refresh listener, as the click listener for every menu row and as the
 * OwnerCallback, so the MePresenter built with this fragment reports results straight back into
 * onOwner, onFinish, onError and onMessage.
 */
public class MeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,OwnerCallback {

    private static final Logger LOG = LoggerFactory.getLogger(MeFragment.class);

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    private ExecutorService executor;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout loggedInLayout;

    RelativeLayout noCarLayout;
    LinearLayout myCarLayout;
    /**
     * Its visibility doubles as the login flag. onClick treats VISIBLE as logged out and GONE as
     * logged in, and onActivityCreated, onLoginSuccessEvent and onLogoutEvent keep it in step.
     */
    private Button loginBtn;

    /**
     * Null until an owner id is known. It is created in onActivityCreated for a stored id or in
     * onLoginSuccessEvent, and each login replaces it.
     */
    private MePresenter vehiclePresenter;

    /**
     * Copy of the owner's vehicles from the latest onOwner. It is cleared at the start of each
     * onOwner and on logout, so a reload never doubles the entries.
     */
    List<Vehicle> vehicles = new ArrayList<>();

    private CircleImageView headerIcon;
    private TextView ownerTitleText;
    private TextView integralText;
    private TextView reviewOrderCountText;

    /**
     * Last owner delivered by onOwner; it is null before the first load and after logout. The
     * name, gender and icon events edit it in place, and the personal info row passes it to the
     * next screen.
     */
    private Owner owner;
    /**
     * Masked phone from the last onOwner, kept so that a name change can rebuild the title without
     * reloading. It is empty when the phone was not exactly 11 characters.
     */
    private String maskedPhone;
    private DisplayImageOptions headerOptions;

    /**
     * An empty string means no owner is logged in. It is filled from preferences in onCreate or
     * from the login event's label.
     */
    private String ownerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One set of options reused for every header image. The same placeholder covers loading,
        // an empty URL and failure, images are cached in memory and on disk, and EXIF orientation
        // is honoured. RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha.
        headerOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_header_icon)
                .showImageForEmptyUri(R.drawable.img_header_icon).showImageOnFail(R.drawable.img_header_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Read before any view exists, so onActivityCreated can choose between the profile and the
        // login button. The empty default stands for logged out.
        ownerId = PreferenceHelper.getString(activity.getApplicationContext(), "ownerId", "");
        executor = Executors.newSingleThreadExecutor();
        // Registered with the InstanceHolder bus here and unregistered in onDestroy, so the
        // @Subscribe handlers receive events between those two calls.
        InstanceHolder.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_me, container, false);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        loggedInLayout = (RelativeLayout) contentView.findViewById(R.id.loginedLayout);

        noCarLayout =(RelativeLayout)contentView.findViewById(R.id.noCarLayout);
        myCarLayout = (LinearLayout)contentView.findViewById(R.id.myCarLayout);
        loginBtn = (Button)contentView.findViewById(R.id.loginBtn);

        headerIcon =(CircleImageView)contentView.findViewById(R.id.headerIconImg);
        ownerTitleText =(TextView)contentView.findViewById(R.id.ownerTitleText);
        integralText =(TextView)contentView.findViewById(R.id.integralNumText);
        reviewOrderCountText =(TextView)contentView.findViewById(R.id.reviewOrderCountText);

        // Every menu row goes to the single onClick switch below. Each id here needs a matching
        // case label there, or the click falls to default and does nothing.
        contentView.findViewById(R.id.myPoorCarLayout).setOnClickListener(this);
        contentView.findViewById(R.id.evaluateLayout).setOnClickListener(this);
        contentView.findViewById(R.id.favoriteLayout).setOnClickListener(this);
        contentView.findViewById(R.id.settingLayout).setOnClickListener(this);
        contentView.findViewById(R.id.addMyCarBtn).setOnClickListener(this);
        contentView.findViewById(R.id.personalInfoLayout).setOnClickListener(this);
        contentView.findViewById(R.id.msgRL).setOnClickListener(this);
        contentView.findViewById(R.id.demandLayout).setOnClickListener(this);
        contentView.findViewById(R.id.yuyueLayout).setOnClickListener(this);
        contentView.findViewById(R.id.recommendFriendLayout).setOnClickListener(this);
        contentView.findViewById(R.id.reportLayout).setOnClickListener(this);
        loginBtn.setOnClickListener(this);

        refreshLayout.setColorSchemeResources(R.color.base_color);
        refreshLayout.setOnRefreshListener(this);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a stored owner id starts a load here. Otherwise the presenter stays null and the
        // layouts keep their XML visibility until a login event arrives.
        if(!TextUtils.isEmpty(ownerId)){
            loggedInLayout.setVisibility(View.VISIBLE);
            loginBtn.setVisibility(View.GONE);
            vehiclePresenter = new MePresenter(ownerId, this);
            vehiclePresenter.loadMe();
            LOG.debug("ownerId:"+ownerId);
        }
    }

    @Subscribe
    public void onVehicleChangedEvent(VehicleChangedEvent event) {
        // Add, edit and delete all reload the whole profile rather than patching the vehicle list.
        // Any other type only reaches the log line.
        switch (event.type) {
            case VehicleChangedEvent.TYPE_ADD:
                vehiclePresenter.loadMe();
                break;
            case VehicleChangedEvent.TYPE_EDIT:
                //更新车辆信息
                vehiclePresenter.loadMe();
                break;
            case VehicleChangedEvent.TYPE_DELETE:
                //删除车辆信息
                vehiclePresenter.loadMe();
                break;
        }
        Logger2.debug("VehicleChangedEvent.type:"+event.type);
    }

    @Subscribe
    public void onOrderStatusChangedEvent(OrderStatusChangedEvent event){
        // Only the serviceOrderCreate status refreshes, and only once a presenter exists, so order
        // events before login are ignored. The isEmpty check also stops a null status before
        // equals is called.
        if(!TextUtils.isEmpty(event.status)){
            if(event.status.equals("serviceOrderCreate") && vehiclePresenter!=null){
                vehiclePresenter.loadMe();
                LOG.info("刷新界面");
            }
        }
    }

    @Subscribe
    public void onSexModifiedEvent(SexModifiedEvent event) {
        // Patches only the cached owner; no view held by this fragment shows gender, so nothing is
        // redrawn.
        owner.setGender(event.gender);
    }

    @Subscribe
    public void onNameModifiedEvent(NameModifiedEvent holder){
        owner.setName(holder.text);
        // Rebuilds the title from the new name and the masked phone kept from the last onOwner, in
        // the same format onOwner uses when a name is present.
        String strTitle = String.format(getResources().getString(R.string.name_info),
                holder.text,
                maskedPhone);
        ownerTitleText.setText(strTitle);
    }
    @Subscribe
    public void onHeaderIconModifiedEvent(HeaderIconModifiedEvent holder){
        // Updates the cached owner so the personal info screen gets the new URL, then redraws the
        // header with the shared options.
        owner.setHeaderIconUrl(holder.text);
        ImageLoader.getInstance().displayImage(holder.text,headerIcon,headerOptions);
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent pair) {
        // Switches to the logged-in layout at once, then takes the owner id from the event label
        // and builds a new presenter; the result of its loadMe arrives in onOwner.
        loggedInLayout.setVisibility(View.VISIBLE);
        loginBtn.setVisibility(View.GONE);
        ownerId = pair.label;
        vehiclePresenter = new MePresenter(ownerId, this);
        vehiclePresenter.loadMe();
        Logger2.debug("请求个人信息");
    }
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Returns the screen to its logged-out state: badge hidden, login button shown, vehicle
        // data and views dropped, and the no-car layout shown. With owner null, onRefresh,
        // onFinish and the personal info row treat the user as logged out.
        reviewOrderCountText.setVisibility(View.GONE);
        loggedInLayout.setVisibility(View.GONE);
        loginBtn.setVisibility(View.VISIBLE);
        vehicles.clear();
        myCarLayout.removeAllViews();
        noCarLayout.setVisibility(View.VISIBLE);
        myCarLayout.setVisibility(View.GONE);
        owner = null;
    }

    @Subscribe
    public void onCommnetOrderEvent(CommentOrderEvent commentOrderEvent){
        // Same badge rule as onOwner: a positive count shows the number, and zero or a negative
        // count hides the badge.
        if (commentOrderEvent.value > 0) {
            reviewOrderCountText.setVisibility(View.VISIBLE);
            reviewOrderCountText.setText(String.valueOf(commentOrderEvent.value));
        } else {
            reviewOrderCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v){
        // Rows that need an account check loginBtn first and send a logged-out user to
        // LoginActivity. Messages, settings and the login button open without that check, and
        // personal info does nothing when no owner has loaded.
        switch (v.getId()){
            case R.id.loginBtn:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.yuyueLayout://我的预约
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toMyYuYueIntent=new Intent(activity, MyYuYueActivity.class);
                    // onActivityResult matches request code 100, which lets this fragment react
                    // when the reservations screen returns RESULT_OK.
                    startActivityForResult(toMyYuYueIntent,100);
                }
                break;
            case R.id.msgRL:
                startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.personalInfoLayout://个人信息
                if(loginBtn.getVisibility()==View.GONE && owner!=null){
                    Intent toInfoIntent=new Intent(activity,OwnerInfoActivity.class);
                    toInfoIntent.putExtra("user",owner);
                    startActivity(toInfoIntent);
                }
                break;
            case R.id.myPoorCarLayout://我的小车
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    // Vehicle management, demands, pending reviews and favorites all get the
                    // current ownerId as an extra; the recommend and report screens get no extras.
                    Intent toMyCarIntent =new Intent(activity, VehicleManagerActivity.class);
                    toMyCarIntent.putExtra("ownerId",ownerId);
                    startActivity(toMyCarIntent);
                }
                break;
            case R.id.addMyCarBtn:
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toMyCarIntent =new Intent(activity, VehicleManagerActivity.class);
                    toMyCarIntent.putExtra("ownerId",ownerId);
                    startActivity(toMyCarIntent);
                }
                break;
            case R.id.demandLayout://我的需求
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toMyCarIntent =new Intent(activity, DemandListActivity.class);
                    toMyCarIntent.putExtra("ownerId",ownerId);
                    startActivity(toMyCarIntent);
                }
                break;
            case R.id.evaluateLayout://订单评价
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toIntent =new Intent(activity, OrderNoCommentActivity.class);
                    toIntent.putExtra("ownerId",ownerId);
                    startActivity(toIntent);
                }
                break;
            case R.id.favoriteLayout://我的收藏
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toIntent =new Intent(activity, FavoriteActivity.class);
                    toIntent.putExtra("ownerId",ownerId);
                    startActivity(toIntent);
                }
                break;
            case R.id.recommendFriendLayout:
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toIntent =new Intent(activity, RecommentOwnerActivity.class);
                    startActivity(toIntent);
                }
                break;
            case R.id.reportLayout:
                if(loginBtn.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(activity, LoginActivity.class));
                }else{
                    Intent toIntent =new Intent(activity, ReportActivity.class);
                    startActivity(toIntent);
                }
                break;
            case R.id.settingLayout:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the reservations screen posts PageChangedEvent(1, null) to other
        // subscribers.
        if(requestCode ==100 && resultCode ==Activity.RESULT_OK){
            InstanceHolder.getInstance().post(new PageChangedEvent(1,null));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy to balance the register in onCreate, so the bus stops
        // delivering to a destroyed fragment.
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onOwner(Owner currentOwner) {
        // Clears the vehicle list and car views before anything else, so each reload starts empty
        // and repeated onOwner calls never duplicate cars. This runs even when the fragment has no
        // activity.
        if (!vehicles.isEmpty()) {
            vehicles.clear();
        }
        if (myCarLayout.getChildCount() > 0) {
            myCarLayout.removeAllViews();
        }
        // A null activity means the fragment is detached; the owner is then not stored and no view
        // is touched.
        if(this.activity != null){
            this.owner = currentOwner;
            ImageLoader.getInstance().displayImage(currentOwner.getHeaderIconUrl(),headerIcon,headerOptions);

            //将 11 位手机号码的中间五位显示为 *
            StringBuilder sbPhone=new StringBuilder();
            String phone=currentOwner.getPhoneNum();
            // Worked example: an 11-character phone 13812345678 keeps indices 0–2 and 8–10, giving
            // 138*****678. Any other length, or an empty value, leaves the builder empty, so
            // maskedPhone becomes an empty string.
            if(!TextUtils.isEmpty(phone)&&phone.length()==11){
                char[] cs = phone.toCharArray();
                sbPhone.append(cs[0]);
                sbPhone.append(cs[1]);
                sbPhone.append(cs[2]);
                for (int i = 0; i < 5; i++) {
                    sbPhone.append("*");
                }
                sbPhone.append(cs[8]);
                sbPhone.append(cs[9]);
                sbPhone.append(cs[10]);
            }
            maskedPhone = sbPhone.toString();
            String str = maskedPhone;
            String name = currentOwner.getName();
            // Without a name the title is just the masked phone. With a name, R.string.name_info
            // is formatted with the name first and the masked phone second.
            if (!TextUtils.isEmpty(name)) {
                str = String.format(getResources().getString(R.string.name_info), name,sbPhone.toString());
            }
            ownerTitleText.setText(str);

            //设置积分
            integralText.setText(currentOwner.getIntegral());

            //由服务订单是否需要评价
            int toCommentCount=currentOwner.getToReviewOrderCount();
            if(toCommentCount>0){
                reviewOrderCountText.setVisibility(View.VISIBLE);
                reviewOrderCountText.setText(String.valueOf(toCommentCount));
            }else {
                reviewOrderCountText.setVisibility(View.GONE);
            }

            //设置车辆信息
            if(currentOwner.getOwnerVehicleList()!=null){
                vehicles.addAll(currentOwner.getOwnerVehicleList());
            }
            if(vehicles.isEmpty()){
                noCarLayout.setVisibility(View.VISIBLE);
                myCarLayout.setVisibility(View.GONE);
            }else{
                noCarLayout.setVisibility(View.GONE);
                myCarLayout.setVisibility(View.VISIBLE);
                loadVehicles();
            }
        }
    }

    @Override
    public void onError(int status, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onMessage(String msg) {
        Logger2.debug(msg);
    }

    @Override
    public void onLoadStart() {
        if (owner != null) {
        }
    }

    @Override
    public void onFinish() {
        // Stops the swipe spinner only once an owner has loaded. With no owner, onRefresh stops
        // the spinner itself instead of calling the presenter.
        if (owner != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void refreshVehicles(Vehicle vehicle) {
        vehiclePresenter.loadMe();
    }

    private void updateVehicleAt(Vehicle vehicle, int index) {
        activity.runOnUiThread(new VehicleItemUpdater(this,index, vehicle));
    }

    private void removeVehicleAt(int index) {
        activity.runOnUiThread(new VehicleRemover(this, index));
    }

    @Override
    public void onRefresh() {
        // A reload needs both a loaded owner and a presenter. Otherwise the spinner that the swipe
        // started is cancelled at once, so it does not keep spinning with no request behind it.
        if (owner != null && vehiclePresenter !=null) {
            vehiclePresenter.loadMe();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadVehicles() {
        // Each call runs VehicleViewsBuilder on a new RxJava thread and delivers what it emits to
        // ViewListAdder on the Android main thread, where views may be changed.
        Observable.create(new VehicleViewsBuilder(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewListAdder(this));
    }

    private class VehicleChangeTask implements Runnable {
        private int selectedIndex = -1;//-1 表示未找到对应车辆
        private VehicleChangedEvent event;

        public VehicleChangeTask(VehicleChangedEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            int size = vehicles.size();
            Vehicle vehicle;
            for (int i = 0; i < size; i++) {
                vehicle = vehicles.get(i);
                if (event.vehicle.getId() == vehicle.getId()) {
                    selectedIndex = i;
                    Logger2.debug("vihcleId:"+vehicle.getId());
                    break;
                }
            }
            if (selectedIndex != -1) {
                switch (event.type) {
                    case VehicleChangedEvent.TYPE_EDIT:
                        updateVehicleAt(event.vehicle, selectedIndex);
                        break;
                    case VehicleChangedEvent.TYPE_DELETE:
                        removeVehicleAt(selectedIndex);
                        break;
                }
            }
        }
    }

}

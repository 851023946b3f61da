/*
 * Shows a home screen with a city label, a search box, an auto-scrolling banner with dot
 * indicators, a paged strip with its own dots, a category grid, and shortcuts that open other
 * activities. onCreate builds the presenter and registers on the event holder, onCreateView binds
 * the views and fills the city label and the strip, and onActivityCreated asks the presenter for
 * categories and banner data. The city label is refreshed from location events and, after the city
 * picker returns, from the stored "city" preference. Banner auto-scroll starts when data arrives
 * and on resume, and stops on pause.
 */
package net.velrotia.owner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.zxing.client.android.CaptureActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.CityActivity;
import net.velrotia.owner.R;
import net.velrotia.owner.SearchActivity;
import net.velrotia.owner.StoryActivity;
import net.velrotia.owner.TutorialActivity;
import net.velrotia.owner.adapter.FunctionPagerAdapter;
import net.velrotia.owner.adapter.HotBannerAdapter;
import net.velrotia.owner.adapter.MainCategoryAdapter;
import net.velrotia.owner.bean.HotInfo;
import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.event.LocationEvent;
import net.velrotia.owner.media.DensityUtil;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.CategoryContract;
import net.velrotia.owner.presenter.CategoryPresenter;
import net.velrotia.owner.view.MainCategoryListCallback;
import net.velrotia.owner.widgets.CommonScrollView;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

public class MainFragment extends BaseFragment implements MainCategoryListCallback {

    @Bind(R.id.cityText)
    TextView cityText;

    @Bind(R.id.locationEdit)
    EditText searchEdit;
    @Bind(R.id.titleLayout)
    RelativeLayout mTitleLayout;

    @Bind(R.id.autoscrollviewpager)
    AutoScrollViewPager mAutoScrollViewPager;
    @Bind(R.id.dotsGroup)
    RadioGroup mDotsGroup;
    @Bind(R.id.functionViewPager)
    AutoScrollViewPager mFunctionViewPager;
    @Bind(R.id.functionDotsGroup)
    RadioGroup mFunctionDotsGroup;
    @Bind(R.id.scrollView)
    CommonScrollView mScrollView;
    @Bind(R.id.categoryGridView)
    ExpandableHeightGridView categoryGridView;

    /**
     * Request code 101, matched in onActivityResult to recognise the result of the city picker.
     */
    private static final int CITY_REQUEST_CODE = 100 + 1;

    private CategoryContract presenter;
    MainCategoryAdapter categoryAdapter;
    HotBannerAdapter hotInfoAdapter;
    FunctionPagerAdapter functionAdapter;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onActivityCreated calls it; the fragment passes itself to the
        // presenter as its category callback.
        presenter = new CategoryPresenter(this);
        // The registration lasts until onDestroy, which unregisters it, so location events can
        // reach onLocationChanged during that span.
        InstanceHolder.getInstance().register(this); // 订阅事件
    }

    @Subscribe
    public void onLocationChanged(LocationEvent event) {
        // A null or empty city in the event falls back to a fixed default city name instead of
        // leaving the label blank.
        if(TextUtils.isEmpty(event.city))
            cityText.setText("郑州市");
        else
            cityText.setText(event.city);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Must run before any bound field is used; setupFunctionPager and the scroll listener
        // below both depend on these fields.
        ButterKnife.bind(this, view);
        // Lets the grid take the height of all its items inside the scroll view.
        categoryGridView.setExpanded(true);
        setupFunctionPager();
        mScrollView.setOnScrollListener(new MainScrollListener(this));

        // Reads the city saved under the "city" preference key; the empty default stands for no
        // saved city, which shows the location-failed text.
        String city = PreferenceHelper.getString(activity.getApplicationContext(),"city","");
        if(!TextUtils.isEmpty(city)){
            cityText.setText(city);

        }else{
            cityText.setText("定位失败");
        }

        return view;
    }

    @OnClick(R.id.changeCityLL)
    void clickCity(){
        // Started for a result so that onActivityResult can refresh the label once the picker
        // finishes.
        startActivityForResult(new Intent(activity,CityActivity.class),CITY_REQUEST_CODE);
    }

    /**
     * 进入搜索界面
     */
    @OnClick(R.id.locationEdit)
    void clickSearchET() {
        startActivity(new Intent(activity, SearchActivity.class));
    }

    @OnClick(R.id.xuanxiukeLayout)
    void clickXuanXiuKe(){
        startActivity(new Intent(activity,TutorialActivity.class));
    }

    /**
     * 扫一扫，进入扫描界面
     */
    @OnClick(R.id.saoyisaoLayout)
    void clickSaoYiSao(){
        startActivity(new Intent(activity,CaptureActivity.class));
    }
    /**
     * 原生转H5
     */
    @OnClick(R.id.story1LL)
    void clickStory1(){
        Intent intent = new Intent(activity,StoryActivity.class);
        // StoryActivity receives the page address under "url" and a heading under "title" taken
        // from string resources.
        intent.putExtra("url","http://www.autoservice.example/owner/app/x1.html");
        intent.putExtra("title",getResources().getString(R.string.story1));
        startActivity(intent);
    }
    /**
     * 原生转H5
     */
    @OnClick(R.id.story2LL)
    void clickStory2(){
        Intent intent = new Intent(activity,StoryActivity.class);
        intent.putExtra("url","http://www.autoservice.example/owner/app/x2.html");
        intent.putExtra("title",getResources().getString(R.string.story2));
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists since onCreate; banner data is requested with a MainHotInfoListener
        // that wraps this fragment.
        presenter.loadCategories();
        presenter.loadHotInfo(new MainHotInfoListener(this));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CITY_REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK){
                    if(data!= null){
                        // The returned Intent only has to be non-null; its extras are not read,
                        // and the label shows whatever the "city" preference holds at this point.
                        String city = PreferenceHelper.getString(activity.getApplicationContext(),"city","");
                        if(!TextUtils.isEmpty(city)){
                            cityText.setText(city);

                        }else{
                            cityText.setText("定位失败");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hotInfoAdapter is set only once showHotInfo receives a non-empty list, so resuming
        // before that does not start auto-scroll.
        if (hotInfoAdapter != null) {
            mAutoScrollViewPager.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scroll whether or not banner data has arrived.
        mAutoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        InstanceHolder.getInstance().unregister(this); // 取消事件订阅
        super.onDestroy();
    }

    @Override
    public void onMainCategoryList(List<MainCategory> mainCategories) {
        // A new adapter is built on each call, replacing any earlier category list on the grid.
        categoryAdapter = new MainCategoryAdapter(activity, mainCategories);
        categoryGridView.setAdapter(categoryAdapter);
        categoryGridView.setOnItemClickListener(new MainCategoryItemClickListener(this));

    }

    final void showHotInfo(List<HotInfo> data) {
        // A null or empty list leaves the banner without adapter or dots, and hotInfoAdapter stays
        // null, so onResume skips auto-scroll.
        if (data == null || data.isEmpty()) {
            return;
        }
        hotInfoAdapter = new HotBannerAdapter(activity, data);

        hotInfoAdapter.setLooping(true);
        mAutoScrollViewPager.setAdapter(hotInfoAdapter);

        // Pages advance every 3500 ms.
        mAutoScrollViewPager.setInterval(3500L);// 设置间隔时间
        mAutoScrollViewPager.startAutoScroll();

        int len = data.size();
        // Each item gets a 9dp dot set 7dp from its left neighbour; with 3 items the loop adds
        // dots with ids 0, 1 and 2.
        int size = DensityUtil.dpToPx(activity, 9.0F);
        int margin = DensityUtil.dpToPx(activity, 7.0F);
        for (int i = 0; i < len; i++) {
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
            params.leftMargin = margin;
            RadioButton radioButton = new RadioButton(activity);
            // The id equals the item index, so check() below can select a dot by data index.
            radioButton.setId(i);
            radioButton.setChecked(false);
            radioButton.setBackgroundDrawable(null);
            radioButton.setButtonDrawable(R.drawable.btn_dot_xc);
            mDotsGroup.addView(radioButton, params);
        }

        // Selects the dot whose id is the data index the adapter reports for pager position 0.
        mDotsGroup.check(hotInfoAdapter.getRealPosition(0));
        mAutoScrollViewPager.addOnPageChangeListener(new MainBannerPageListener(this));
    }

    private void setupFunctionPager() {
        List<String[]> data = new ArrayList<>();
        // Each entry holds three strings; only the first entry has a third string, the other three
        // carry null there.
        data.add(new String[]{"如何保证配件是正品？", "车安达条形码确保", "100%正品"});
        data.add(new String[]{"到店维修暂无正品配件？", "2-4小时配件快达", null});
        data.add(new String[]{"售后服务如何保障？", "全省联保联修", null});
        data.add(new String[]{"维修保养品质如何保证？", "1000-20万维修保障金保驾护航", null});


        functionAdapter = new FunctionPagerAdapter(activity, data);
        mFunctionViewPager.setAdapter(functionAdapter);

        // No dots are added in this method, so mFunctionDotsGroup must already hold RadioButton
        // children from the layout, one at the index returned for position 0.
        RadioButton radioButton = (RadioButton) mFunctionDotsGroup.getChildAt(functionAdapter
                .getRealPosition(0));

        radioButton.setChecked(true);

        // The listener wraps this fragment and is added once, when the view is created.
        mFunctionViewPager.addOnPageChangeListener(new MainFunctionPageListener(this));
    }
}

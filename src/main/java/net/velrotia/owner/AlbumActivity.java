/*
 * Shows a shop's photo album as two pages in a ViewPager, the shop's images first and the users'
 * images second, switched by two tab buttons. The shop id comes from the intent; without it the
 * screen closes. AlbumPresenter loads the album and calls onImages with both lists. onImages
 * builds one ImageGridFragment of URLs per list and sets the pager adapter, while onLoadStart and
 * onFinish show and hide the progress dialog.
 */
package net.velrotia.owner;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.bean.ImageInfo;
import net.velrotia.owner.fragment.ImageGridFragment;
import net.velrotia.owner.presenter.AlbumContract;
import net.velrotia.owner.presenter.AlbumPresenter;
import net.velrotia.owner.view.ImageCallback;

/**
 * 相册
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener, ImageCallback {
    private String serviceShopId;
    private ViewPager viewPager;
    private Button shopsButton;
    private Button usersButton;
    /**
     * Id of the last tab button pressed. It starts at 0, so the first press of either button
     * always moves the pager.
     */
    private int currentTabId;

    private ProgressDialog progressDialog;
    private AlbumContract albumPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        serviceShopId = getIntent().getStringExtra("serviceShopId");
        if (TextUtils.isEmpty(serviceShopId)) {
            finish();
        } else {
            setContentView(R.layout.activity_album);

            TextView titleTV = (TextView) findViewById(R.id.titleTV);
            titleTV.setText("相册");

            viewPager = (ViewPager) findViewById(R.id.viewPager);

            findViewById(R.id.backBtn).setOnClickListener(this);
            findViewById(R.id.shopsBtn).setOnClickListener(this);
            findViewById(R.id.usersBtn).setOnClickListener(this);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));

            albumPresenter = new AlbumPresenter(serviceShopId, this);
            albumPresenter.loadAlbum();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.shopsBtn:
                // Page 0 holds the shop images and page 1 the users' images, matching the order
                // built in onImages.
                if (currentTabId != R.id.shopsBtn) {
                    currentTabId = R.id.shopsBtn;
                    viewPager.setCurrentItem(0);
                }
                break;

            case R.id.usersBtn:
                if (currentTabId != R.id.usersBtn) {
                    currentTabId = R.id.usersBtn;
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * Serves the list of fragments built in onImages; the page count is that list's size, which is
     * two here.
     */
    private class AlbumPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private List<android.support.v4.app.Fragment> fragments;

        AlbumPagerAdapter(android.support.v4.app.FragmentManager fm, List<android.support.v4.app.Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        // 返回指定位置的页面
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        // 页面数量
        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    public void onImages(List<ImageInfo> shopImages, List<ImageInfo> users) {
        // A null list is replaced by an empty one, so both pages are always created even without
        // images. Each ImageInfo adds only its URL, in order; three shop images, for example, give
        // a three-URL array for page 0.
        List<android.support.v4.app.Fragment> list = new ArrayList<android.support.v4.app.Fragment>();
        List<ImageInfo> all = shopImages;
        if (all == null) {
            all = new ArrayList<ImageInfo>();
        }
        String[] arr;
        arr = new String[all.size()];
        for (int i = 0, len = all.size(); i < len; i++) {
            arr[i] = all.get(i).getUrl();
        }
        android.support.v4.app.Fragment fragment = ImageGridFragment.newInstance(arr);
        list.add(fragment);
        List<ImageInfo> userImages = users;
        if (userImages == null) {
            userImages = new ArrayList<ImageInfo>();
        }
        String[] userArr = new String[userImages.size()];
        for (int i = 0, len = userImages.size(); i < len; i++) {
            userArr[i] = userImages.get(i).getUrl();
        }
        list.add(ImageGridFragment.newInstance(userArr));
        // Each call makes a new adapter, so a repeated callback rebuilds both pages.
        viewPager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager(), list));
        viewPager.setOnPageChangeListener(new AlbumPageChangeListener(this));

    }

    @Override
    public void onError(int code, Exception e) {

    }

    @Override
    public void onMessage(String error) {

    }

    @Override
    public void onLoadStart() {
        // The checks skip a repeated show or dismiss, and also allow calls when onCreate finished
        // early and no dialog exists.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}

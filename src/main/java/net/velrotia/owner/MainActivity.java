/*
 * Runs the app's main screen. Four tab fragments are toggled with hide/show transactions, and
 * currentFragment records which one is visible and decides which tab icon and label are drawn
 * highlighted. Bottom-bar taps and page-change events lead into switchFragment, while the publish
 * entry first checks for a stored owner id. Version events open an update dialog, and starting an
 * update enqueues a DownloadManager job whose percentage a content observer feeds into a progress
 * dialog through handler. The InstanceHolder registration from onCreate and the observer from
 * beginUpdate are released in onDestroy.
 */
package net.velrotia.owner;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChat;

import java.io.File;

import net.velrotia.owner.event.PageChangedEvent;
import net.velrotia.owner.event.VersionInfo;
import net.velrotia.owner.fragment.ForumFragment;
import net.velrotia.owner.fragment.MainFragment;
import net.velrotia.owner.fragment.MeFragment;
import net.velrotia.owner.fragment.SelectCategoryFragment;
import net.velrotia.owner.fragment.ShopsFragment;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.model.DemandCheckInteractor;

public class MainActivity extends BaseActivity {

    @Bind(R.id.publishRL)
    RelativeLayout publishRL;
    @Bind(R.id.mainIV)
    ImageView mMainIV;
    @Bind(R.id.shopsIV)
    ImageView mShopsIV;
    @Bind(R.id.messageIV)
    ImageView mMessageIV;
    @Bind(R.id.personallCenterIV)
    ImageView mMeIV;
    @Bind(R.id.mainTV)
    TextView mMainTV;
    @Bind(R.id.shopsTV)
    TextView mShopsTV;
    @Bind(R.id.messageTV)
    TextView mMessageTV;
    @Bind(R.id.personalCenterTV)
    TextView mMeTV;

    /**
     * Holds the tab fragment now shown. switchFragment hides it, and
     * resetCurrentTab/highlightCurrentTab pick which tab to redraw by testing its class, so
     * initFragments must set it before any switch.
     */
    private Fragment currentFragment;

    private FragmentManager fragmentManager;
    private MainFragment mainFragment;
    private ShopsFragment shopsFragment;
    private ForumFragment forumFragment;
    private MeFragment meFragment;
    private SelectCategoryFragment selectCategoryFragment;

    /**
     * Set by the first back press in onKeyDown. Nothing in this class sets it back to false, so
     * the two-second window relies on the delayed message posted to handler.
     */
    boolean backPressedOnce = false;
    private Handler handler = new MainHandler(this);
    com.afollestad.materialdialogs.MaterialDialog progressDialog;

    /**
     * Id returned by DownloadManager.enqueue. The default 0 tells DownloadObserver that no
     * download has been queued yet.
     */
    private long downloadId;
    DownloadObserver downloadObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initFragments, which sets mMainIV's background.
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        initFragments();

        InstanceHolder.getInstance().register(this);

        startService(new Intent(this, LocationService2.class));
        startService(new Intent(this, CheckVersionService.class));

        EMChat.getInstance().setAppInited();

        // The preference defaults to true, so on first launch the publish prompt overlay is shown
        // and the flag is written as false. Later launches skip it until the preference is
        // cleared.
        boolean isPromptPublish = PreferenceHelper.getBoolean(getApplicationContext(), "isPromptPublish", true);
        if (isPromptPublish) {
            findViewById(R.id.promptPublishRL).setVisibility(View.VISIBLE);
            PreferenceHelper.putBoolean(getApplicationContext(), "isPromptPublish", false);
        }
    }

    @OnClick(R.id.mainLL)
    void clickMainFragment() {
        // Tapping the tab that is already shown does nothing, which avoids hiding and showing the
        // same fragment and redrawing the tab bar for no change.
        if (!(currentFragment instanceof MainFragment)) {
            switchFragment(mainFragment);
        }
    }

    @OnClick(R.id.shopsLL)
    void clickShopsFragment() {
        if (!(currentFragment instanceof ShopsFragment)) {
            switchFragment(shopsFragment);
        }
    }

    @OnClick(R.id.messageLL)
    void clickMessageFragment() {
        if (!(currentFragment instanceof ForumFragment)) {
            switchFragment(forumFragment);
        }
    }

    @OnClick(R.id.personalCenterLL)
    void clickMeFragment() {
        if (!(currentFragment instanceof MeFragment)) {
            switchFragment(meFragment);
        }
    }

    @OnClick(R.id.publishLL)
    void clickPublishLL() {
        // An empty stored ownerId is treated as not logged in: a toast is shown and the login
        // screen opened. Otherwise the demand check runs with a callback that holds this activity.
        String ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        if (TextUtils.isEmpty(ownerId)) {
            Toast.makeText(MainActivity.this, "您尚未登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
            new DemandCheckInteractor(ownerId).request(new MainDemandCallback(MainActivity.this));
        }
    }

    @OnClick(R.id.closeIV)
    void clickClose() {
        publishRL.setVisibility(View.GONE);
    }

    @OnClick(R.id.publishRL)
    void clickPublishRL() {

    }

    @OnClick(R.id.promptPublishRL)
    void clickPromptPublishRL() {
        findViewById(R.id.promptPublishRL).setVisibility(View.GONE);
    }

    /**
     * 切换到指定的Fragment
     */
    private void switchFragment(Fragment fragment) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // hide needs currentFragment to be set. initFragments assigns mainFragment before any tab
        // tap or event can reach this method.
        transaction.hide(currentFragment);
        transaction.show(fragment);

        transaction.commit();

        // The old tab must be un-highlighted before currentFragment is replaced, because
        // resetCurrentTab chooses the tab by the class of the fragment still stored there.
        // highlightCurrentTab then runs after the assignment.
        resetCurrentTab();

        currentFragment = fragment;
        highlightCurrentTab();
    }

    /**
     * Restores the normal icon and col2 text color of the tab matching currentFragment. A fragment
     * of any other class leaves the bar unchanged.
     */
    private void resetCurrentTab() {
        if (currentFragment instanceof MainFragment) {
            mMainIV.setBackgroundResource(R.drawable.btn_main_normal);
            mMainTV.setTextColor(getResources().getColor(R.color.col2));
        } else if (currentFragment instanceof ShopsFragment) {
            mShopsIV.setBackgroundResource(R.drawable.btn_shops_normal);
            mShopsTV.setTextColor(getResources().getColor(R.color.col2));
        } else if (currentFragment instanceof ForumFragment) {
            mMessageIV.setBackgroundResource(R.drawable.btn_forum_normal);
            mMessageTV.setTextColor(getResources().getColor(R.color.col2));
        } else if (currentFragment instanceof MeFragment) {
            mMeIV.setBackgroundResource(R.drawable.btn_me_normal);
            mMeTV.setTextColor(getResources().getColor(R.color.col2));
        }
    }

    private void highlightCurrentTab() {
        if (currentFragment instanceof MainFragment) {
            mMainIV.setBackgroundResource(R.drawable.btn_main_checked);
            mMainTV.setTextColor(getResources().getColor(R.color.col12));
        } else if (currentFragment instanceof ShopsFragment) {
            mShopsIV.setBackgroundResource(R.drawable.btn_shops_checked);
            mShopsTV.setTextColor(getResources().getColor(R.color.col12));
        } else if (currentFragment instanceof ForumFragment) {
            mMessageIV.setBackgroundResource(R.drawable.btn_forum_checked);
            mMessageTV.setTextColor(getResources().getColor(R.color.col12));
        } else if (currentFragment instanceof MeFragment) {
            mMeIV.setBackgroundResource(R.drawable.btn_me_checked);
            mMeTV.setTextColor(getResources().getColor(R.color.col12));
        }
    }

    private void initFragments() {

        // The tab fragments are looked up by id, not created, so the casts and the transaction
        // below need each id to resolve to a fragment of the matching class. Only the main tab
        // starts visible.
        mainFragment = (MainFragment) fragmentManager.findFragmentById(R.id.mainFragment);
        shopsFragment = (ShopsFragment) fragmentManager.findFragmentById(R.id.shopsFragment);
        forumFragment = (ForumFragment) fragmentManager.findFragmentById(R.id.forumFragment);
        meFragment = (MeFragment) fragmentManager.findFragmentById(R.id.meFragment);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.show(mainFragment);
        transaction.hide(shopsFragment);
        transaction.hide(forumFragment);
        transaction.hide(meFragment);

        transaction.commit();

        currentFragment = mainFragment;
        mMainIV.setBackgroundResource(R.drawable.btn_main_checked);

        // The category picker fragment is looked up the same way and given a close listener that
        // holds this activity.
        selectCategoryFragment = (SelectCategoryFragment) fragmentManager.findFragmentById(R.id.addFragment);
        selectCategoryFragment.setCallback(new MainCategoryCloseListener(this));
    }

    @com.squareup.otto.Subscribe
    public void onPageChanedEvent(PageChangedEvent pageChangedEvent) {
        // Page numbers map to tabs as 0 main, 1 shops and 3 me. A page of 2, or any other value,
        // falls to default and is ignored.
        switch (pageChangedEvent.page) {
            case 0:
                switchFragment(mainFragment);
                break;
            case 1:
                // For page 1 the category is applied whether or not a switch happens. If shops is
                // already showing, only setServiceCategory runs; otherwise the tab switches first.
                // A null category skips that call. For example, page 1 with a category whose id is
                // 5 ends in setServiceCategory(5).
                if (currentFragment instanceof ShopsFragment) {
                    if (pageChangedEvent.category != null) {
                        shopsFragment.setServiceCategory(pageChangedEvent.category.getId());
                    }
                } else {
                    switchFragment(shopsFragment);
                    if (pageChangedEvent.category != null) {
                        shopsFragment.setServiceCategory(pageChangedEvent.category.getId());
                    }
                    currentFragment = shopsFragment;
                }

                break;
            case 3:
                switchFragment(meFragment);
                break;
            default:
                break;
        }
    }

    @com.squareup.otto.Subscribe
    public void onVersionUpdatedEvent(VersionInfo info) {
        // A normal update offers "update now" and "next time" with MainUpdateDialogCallback. A
        // forced one offers "force update" and "exit" with MainExitDialogCallback. Both titles
        // append versionName, so "2.1" gives 新版本v2.1.
        if (!info.forceUpdate) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title("新版本v" + info.versionName)
                    .theme(com.afollestad.materialdialogs.Theme.LIGHT).content(info.description).positiveColorRes(R.color.base_color).negativeColorRes(R.color.col3)
                    .positiveText("立即更新").negativeText("下次更新").callback(new MainUpdateDialogCallback(this, info)).a(false).show();
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title("新版本v" + info.versionName)
                    .theme(com.afollestad.materialdialogs.Theme.LIGHT).content(info.description).positiveColorRes(R.color.base_color).negativeColorRes(R.color.col3)
                    .positiveText("强制更新").negativeText("退出").callback(new MainExitDialogCallback(this, info)).a(false).show();
        }
    }

    void beginUpdate(final VersionInfo info) {

        // The progress dialog is built once and reused by later updates. Its maximum of 100
        // matches the percentages DownloadObserver computes.
        if (progressDialog == null) {
            progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.this)
                    .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                    .D(getResources().getColor(R.color.base_color)).title(R.string.app_name)
                    .content(R.string.please_wait).b(com.afollestad.materialdialogs.GravityEnum.CENTER)
                    .progress(false, 100, true).a(false)
                    .build();
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Each call creates a new observer and registers it on the whole downloads provider,
        // descendants included. The field keeps the latest one for onDestroy to unregister.
        downloadObserver = new DownloadObserver();

        getContentResolver().registerContentObserver(Uri.parse("content://downloads/"), true, downloadObserver);

        startDownload(info.downloadUrl, "修车人APP版本v" + info.versionName, info.description);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // An open publish panel takes the back press: the panel is closed and the event
            // consumed.
            if (publishRL.getVisibility() == View.VISIBLE) {

                clickClose();

                return true;
            }

            // 两秒内再按一次返回键才退出
            if (!backPressedOnce) {
                backPressedOnce = true;
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Message 0 is sent to handler after 2000 ms. A second back press arriving before
                // backPressedOnce is cleared finishes the activity.
                handler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
            return false;
        }

        return false;
    }

    @Override
    protected void onDestroy() {

        // The observer is unregistered and a showing dialog dismissed before super.onDestroy, so
        // neither outlives the activity's window.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    void startDownload(String url, String title, String discription) {

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        // The file goes to the root of external storage and is named by the current millisecond
        // time plus .apk, so each call gets a new name.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".apk");
        request.setDestinationUri(Uri.fromFile(file));

        request.setTitle(title);
        request.setDescription(discription);

        downloadId = downloadManager.enqueue(request);

        // The id and file path are written to preferences so they can still be read after this
        // activity is gone.
        PreferenceHelper.putLong(getApplicationContext(), "downloadId", downloadId);
        PreferenceHelper.putString(getApplicationContext(), "downloadFilePath", file.getPath());
    }

    /**
     * 监听下载进度并刷新进度对话框
     */
    class DownloadObserver extends ContentObserver {

        final MainActivity activity = MainActivity.this;

        /**
         * Passing handler makes onChange run on that handler's thread rather than on a binder
         * thread.
         */
        public DownloadObserver() {
            super(MainActivity.this.handler);
        }

        @Override
        public void onChange(boolean selfChange) {

            super.onChange(selfChange);

            // Zero means nothing was enqueued, so provider changes are ignored until startDownload
            // sets an id.
            if (MainActivity.this.downloadId != 0) {

                // Filtering by id leaves at most one row, the update's own download.
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Cursor cursor = downloadManager.query(query);

                try {
                    while (cursor.moveToNext()) {

                        int bytesSoFarColumnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        long bytesSoFar = cursor.getLong(bytesSoFarColumnIndex);

                        int bytesSumColumnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                        long bytesSum = cursor.getLong(bytesSumColumnIndex);

                        // DownloadManager reports the total as -1 until the size is known.
                        // Skipping non-positive totals also avoids dividing by zero.
                        if (bytesSum <= 0) {
                            continue;
                        }

                        // Multiplying before dividing keeps whole-percent precision in long
                        // arithmetic: 3,500,000 of 7,000,000 bytes gives 350,000,000 / 7,000,000 =
                        // 50.
                        final int progress = (int) (bytesSoFar * 100 / bytesSum);

                        MainActivity.this.handler.post(new MainUiRunnable(this, progress));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed on every path, including after an exception from a
                    // column lookup.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }
    }
}

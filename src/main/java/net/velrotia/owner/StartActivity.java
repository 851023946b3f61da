/*
 * Launch screen that starts HuanXinService and binds LocationService through
 * LocationServiceConnection, a helper that holds this activity like the token, location and
 * runnable helpers do. requestLocation, loadUserInfo and checkGuidePage are not called from within
 * this class. checkGuidePage opens the guide once and records that in preferences; on later
 * launches it posts StartMainRunnable after one second.
 */
package net.velrotia.owner;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;

import net.velrotia.map.LocationEntity;
import net.velrotia.map.LocationService;
import net.velrotia.owner.media.PreferenceHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartActivity extends BaseActivity {

    static final String TAG = StartActivity.class.getSimpleName();

    /**
     * Created while the activity is being built on the main thread, so posted runnables run there.
     */
    private Handler handler = new Handler();

    /**
     * Null until the service is bound; requestLocation needs it set.
     */
    LocationService locationService;
    boolean bound;

    private ServiceConnection connection = new LocationServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //启动环信服务
        Intent huanxinService = new Intent(this, HuanXinService.class);
        startService(huanxinService);
        //绑定定位服务
        bindLocationService();

    }

    @Override
    protected void onDestroy() {
        // Unbinding happens only while the bound flag is true.
        if (connection != null && bound) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    private void bindLocationService() {
        Intent location = new Intent(this, LocationService.class);
        bindService(location, connection, Context.BIND_AUTO_CREATE);
    }

    public void loadUserInfo() {
        AndroidApplication application = (AndroidApplication) getApplication();
        application.getDataComponent().tokenObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenSubscriber(this));
    }

    final void requestLocation() {
        rx.Observable<LocationEntity> location = locationService.observeLocation();
        // The subscription is made on the main thread; each location goes to LocationSubscriber
        // and any error goes to LocationErrorAction.
        location = location.subscribeOn(AndroidSchedulers.mainThread());
        location.subscribe(new LocationSubscriber(this), new LocationErrorAction(this));
    }

    final void checkGuidePage() {
        //加载启动引导页
        if (PreferenceHelper.getBoolean(getApplicationContext(), "startGuidePage", true)) {
            //引导页
            Intent intent = new Intent(StartActivity.this, GuideActivity.class);
            startActivity(intent);
            PreferenceHelper.putBoolean(getApplicationContext(), "startGuidePage", false);
            finish();
        } else {
            handler.postDelayed(new StartMainRunnable(this), 1000);
        }
    }

}

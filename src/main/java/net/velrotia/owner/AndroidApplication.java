/*
 * Application class that, at startup, builds the app's dependency components and starts shared
 * services: push, image loading, the Baidu map SDK, location and data access. The push, location
 * and data components are kept in fields and returned by getters. HttpClientManager is given the
 * data component and a cache named "DataCache".
 */
package net.velrotia.owner;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.orm.SugarApp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.velrotia.map.DaggerLocationComponent;
import net.velrotia.map.LocationComponent;
import net.velrotia.map.LocationModule;
import net.velrotia.owner.data.DaggerDataComponent;
import net.velrotia.owner.data.DataComponent;
import net.velrotia.owner.data.OkHttpModule;
import net.velrotia.owner.data.http.HttpClientManager;
import net.velrotia.owner.push.ContextModule;
import net.velrotia.owner.push.DaggerPushComponent;
import net.velrotia.owner.push.MessageDaoModule;
import net.velrotia.owner.push.PushComponent;
import net.velrotia.owner.push.PushService;

/**
 * 应用程序Application类
 */
public class AndroidApplication extends SugarApp {
    private static final Logger LOG = LoggerFactory.getLogger(AndroidApplication.class);

    private LocationComponent mapComponent;

    private DataComponent dataComponent;

    private PushComponent pushComponent;


    @Override
    public void onCreate() {
        // The base SugarApp setup runs before anything below.
        super.onCreate();
        //init pushManager
        pushComponent = DaggerPushComponent.builder()
                .contextModule(new ContextModule(getApplicationContext()))
                .messageDaoModule(new MessageDaoModule(getApplicationContext()))
                .build();
        // The push setup is subscribed on and observed on the Android main thread, and
        // AppInitSubscriber receives this application to handle the outcome.
        pushComponent.getPushManager().initPush()
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AppInitSubscriber(this));

        initImageLoader(getApplicationContext());

        //初始化百度sdk
        SDKInitializer.initialize(getApplicationContext());

        //初始化定位组件
        mapComponent = DaggerLocationComponent.builder()
                .locationModule(new LocationModule(getApplicationContext()))
                .build();

        //依赖注入
        dataComponent = DaggerDataComponent.builder()
                .setOkHttpModule(new OkHttpModule(getApplicationContext()))
                .build();

        // This runs after dataComponent is built, because init receives it.
        HttpClientManager.getInstance().init(dataComponent);
        HttpClientManager.getInstance().initCache(getApplicationContext(), "DataCache");

    }

    /**
     * 获取数据组件
     */
    public DataComponent getDataComponent() {
        return dataComponent;
    }

    /**
     * 获取定位组件
     */
    public LocationComponent getMapComponent() {
        return mapComponent;
    }

    /**
     * 获取消息推送
     */
    public PushComponent getPushComponent() {
        return pushComponent;
    }

    public PushService getPushHelper() {
        return null;
    }

    /**
     * 初始化图片加载器
     */
    private static void initImageLoader(final Context app) {
        // Image loader settings: thread priority 3, one cached size per image in memory, disk
        // cache file names from an MD5 hash of the image URI, and last-in-first-out task order, so
        // the newest requests load first.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(app)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }


}

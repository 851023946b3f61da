/*
 * Process-wide Otto event bus that also keeps a list of the activities handed to it; one instance
 * is created lazily and shared by every caller of getInstance.
 */
package net.velrotia.owner.media;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局事件总线，并记录打开的页面
 */
public class InstanceHolder extends Bus {

    private static InstanceHolder instance;

    private final List<Activity> activities = new ArrayList<>();

    private InstanceHolder() {
        // ThreadEnforcer.ANY lets callers register and post from any thread, not only the main
        // thread.
        super(ThreadEnforcer.ANY);
    }

    public static synchronized InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}

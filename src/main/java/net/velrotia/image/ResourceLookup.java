/*
 * Resolves layout and view ids by resource name at runtime through Resources.getIdentifier in the
 * app's own package; both helpers share one private lookup.
 */
package net.velrotia.image;

import android.content.Context;

/**
 * 按名称查找应用包里的资源 id，找不到时返回 0
 */
class ResourceLookup {

    static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

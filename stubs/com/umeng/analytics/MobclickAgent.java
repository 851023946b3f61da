/* Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): records nothing; its called members are no-ops. */
package com.umeng.analytics;

import android.content.Context;

/**
 * 统计：这里不记录也不上传任何事件。
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    /** 自定义事件：不记录。 */
    public static void onEvent(Context context, String eventId) {
    }
}

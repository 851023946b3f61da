package net.velrotia.owner.media;

import android.content.Context;

/**
 * dp 与像素的换算
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp 换算为像素并四舍五入；例如密度 2.0 时 9dp 得 18px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 与 dpToPx 相同
     */
    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}

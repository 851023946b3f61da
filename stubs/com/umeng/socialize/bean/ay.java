/* Stand-in for Umeng social's SocializeConfig under the mangled name com.umeng.socialize.bean.ay: keeps the platform list it is given (the system share sheet used in its place lists the apps itself). */
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分享设置（混淆名 ay，即 SocializeConfig）：记下要列出的平台和要去掉的平台。
 */
public class ay {
    private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();

    /** 混淆名，即 setPlatforms：按给出的顺序列出这些平台。 */
    public void c(SHARE_MEDIA... medias) {
        platforms.clear();
        for (SHARE_MEDIA media : medias) {
            if (!platforms.contains(media)) {
                platforms.add(media);
            }
        }
    }

    /** 混淆名，即 removePlatform：去掉这些平台。 */
    public void b(SHARE_MEDIA... medias) {
        platforms.removeAll(Arrays.asList(medias));
    }
}

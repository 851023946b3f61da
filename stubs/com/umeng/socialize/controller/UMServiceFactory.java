/* Stand-in for Umeng social's UMServiceFactory (com.umeng.socialize.controller): services that hand the share to Android's own share sheet (no network). */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.ay;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.g;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * 同一个描述符得到同一个分享服务。
 * 分享时不走友盟，而是把标题、文字和链接交给系统的分享面板（ACTION_SEND）。
 */
public class UMServiceFactory {
    private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

    private UMServiceFactory() {
    }

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new Service();
            SERVICES.put(descriptor, service);
        }
        return service;
    }

    private static class Service implements UMSocialService {
        private final ay config = new ay();
        private final Map<SHARE_MEDIA, String> webSites = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);
        private String text;
        private g media;

        @Override
        public void a(String text) {
            this.text = text;
        }

        @Override
        public void a(g media) {
            this.media = media;
        }

        @Override
        public void a(SHARE_MEDIA platform, String webSite) {
            webSites.put(platform, webSite);
        }

        @Override
        public ay c() {
            return config;
        }

        /**
         * Umeng's openShare opens its own share board of the configured platforms; this stub
         * ignores forceAllPlatform, the platform list in config, the stored web sites and the
         * image, and sends only the text and the link as plain text.
         */
        @Override
        public void openShare(Activity activity, boolean forceAllPlatform) {
            String shareText = media != null && media.getText() != null ? media.getText() : text;
            String url = media != null ? media.getTargetUrl() : null;
            StringBuilder body = new StringBuilder();
            if (!TextUtils.isEmpty(shareText)) {
                body.append(shareText);
            }
            if (!TextUtils.isEmpty(url) && body.indexOf(url) < 0) {
                if (body.length() > 0) {
                    body.append(' ');
                }
                body.append(url);
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, body.toString());
            String title = media != null ? media.getTitle() : null;
            if (!TextUtils.isEmpty(title)) {
                send.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            activity.startActivity(Intent.createChooser(send, title));
        }
    }
}

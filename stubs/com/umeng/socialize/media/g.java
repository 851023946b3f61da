/* Stand-in for Umeng social's share content (a UMediaObject) under the mangled name com.umeng.socialize.media.g: holds text, image, link and title. */
package com.umeng.socialize.media;

/**
 * 分享内容（混淆名 g）：文字、图片、链接和标题。
 */
public class g {
    private String text;
    private UMImage image;
    private String targetUrl;
    private String title;

    /** 混淆名，即 setShareContent。 */
    public void a(String text) {
        this.text = text;
    }

    /** 混淆名，即 setShareImage。 */
    public void a(UMImage image) {
        this.image = image;
    }

    /** 混淆名，即 setTargetUrl。 */
    public void d(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** 混淆名，即 setTitle。 */
    public void b(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public UMImage getImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }
}

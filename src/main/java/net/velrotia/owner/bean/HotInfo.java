/*
 * One home-page carousel slide: the image to show, plus an action type and target that say what
 * tapping it does. All three are strings stored without checks.
 */
package net.velrotia.owner.bean;

/**
 * 首页热门资讯(轮播图)
 */
public class HotInfo {

    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * 点击动作类型
     */
    private String action;
    /**
     * 点击目标，如链接地址
     */
    private String target;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}

/*
 * Pairs a locally picked image's display uri with its file path, kept separate because showing and
 * uploading use different forms.
 */
package net.velrotia.owner.bean;

/**
 * 选中的一张本地图片
 */
public class ImageEntity {

    /**
     * 显示用的uri，如 file:///... 或 drawable://...
     */
    private String uri;
    /**
     * 本地文件路径，上传时使用
     */
    private String path;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

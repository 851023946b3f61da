/*
 * Mutable holder for one grid image: a local path set after construction and a selected flag that
 * PhotoItemClickListener flips and PhotoGridAdapter reads.
 */
package net.velrotia.image.model;

/**
 * 一张本地图片及其选中状态
 */
public class ImageItem {

    /**
     * 图片的本地文件路径
     */
    private String path;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

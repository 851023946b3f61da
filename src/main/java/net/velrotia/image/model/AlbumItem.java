/*
 * Value holder for one album row: name, image count, cover path and a selected flag that
 * AlbumListAdapter reads and rewrites; the count can also be raised by one through increaseCount.
 */
package net.velrotia.image.model;

/**
 * 相册：名称、图片数量和封面图片的本地路径
 */
public class AlbumItem {

    private String name;
    private int count;
    /**
     * 封面图片的本地文件路径
     */
    private String coverPath;
    private boolean selected;

    /**
     * The three-argument form starts the album unselected.
     */
    public AlbumItem(String name, int count, String coverPath) {
        this(name, count, coverPath, false);
    }

    public AlbumItem(String name, int count, String coverPath, boolean selected) {
        this.name = name;
        this.count = count;
        this.coverPath = coverPath;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * 图片数量加一
     */
    public void increaseCount() {
        count++;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

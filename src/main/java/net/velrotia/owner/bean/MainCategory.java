/*
 * One home-page service category with a code, a display name, an icon resource id and a selection
 * flag.
 */
package net.velrotia.owner.bean;

/**
 * 首页服务大类
 */
public class MainCategory {

    /**
     * 类别编码，如"xiche"
     */
    private String id;
    private String name;
    /**
     * 图标资源id
     */
    private int imgId;
    /**
     * 是否被选中
     */
    private boolean checked;

    /**
     * The no-argument form leaves every field at its default: null strings, a zero icon id and
     * unchecked.
     */
    public MainCategory() {
    }

    /**
     * Sets the three display fields. checked starts false, so a new category stays unselected
     * until setChecked is called.
     */
    public MainCategory(String id, String name, int imgId) {
        this.id = id;
        this.name = name;
        this.imgId = imgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

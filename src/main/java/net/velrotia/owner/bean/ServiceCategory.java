/*
 * Models a two-level service category tree: a top category with an id, a name and a list of child
 * categories. Each child holds only its own id and name.
 */
package net.velrotia.owner.bean;

import java.util.List;

/**
 * 服务类别(大类及其子类)
 */
public class ServiceCategory {

    /**
     * 类别id
     */
    private long id;
    /**
     * 类别名称
     */
    private String name;
    /**
     * 子类别
     */
    private List<Children> children;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, which is null if never set. Changes made through it change
     * this category.
     */
    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * 服务子类别
     */
    public static class Children {

        /**
         * 子类id
         */
        private long id;
        /**
         * 子类名称
         */
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

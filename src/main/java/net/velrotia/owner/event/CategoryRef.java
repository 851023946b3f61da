package net.velrotia.owner.event;

import net.velrotia.owner.bean.MainCategory;

/**
 * category remains null when built through the id-only constructor.
 */
public class CategoryRef {
    public int categoryId;
    public MainCategory category;

    public CategoryRef(int id) {
        categoryId = id;
    }

    public CategoryRef(int id, MainCategory bean) {
        categoryId = id;
        category = bean;
    }
}

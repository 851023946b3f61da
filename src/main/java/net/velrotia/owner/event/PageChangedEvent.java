package net.velrotia.owner.event;

import net.velrotia.owner.bean.MainCategory;

/**
 * category remains null when built through the id-only constructor.
 */
public class PageChangedEvent {
    public int categoryId;
    public MainCategory category;

    public PageChangedEvent(int id) {
        categoryId = id;
    }

    public PageChangedEvent(int id, MainCategory bean) {
        categoryId = id;
        category = bean;
    }
}

package net.velrotia.owner.event;

import net.velrotia.owner.bean.MainCategory;

/**
 * category remains null when built through the page-only constructor.
 */
public class PageChangedEvent {
    public int page;
    public MainCategory category;

    public PageChangedEvent(int page) {
        this.page = page;
    }

    public PageChangedEvent(int page, MainCategory bean) {
        this.page = page;
        category = bean;
    }
}

/*
 * Lets ViewPager pages be reused. destroyItem detaches a page and parks it in a scrap list, and
 * instantiateItem gives the most recently parked page to the subclass's getView as convertView,
 * then adds the result to the container. Because instantiateItem returns the view itself as the
 * page key, isViewFromObject is a plain identity check. Subclasses still have to supply getCount.
 */
package net.velrotia.owner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 会回收页面的 PagerAdapter：子类像 BaseAdapter 一样只写 getView，移出的页面留下来交给下一次
 * getView 作 convertView 复用。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * 被移出 ViewPager、等待复用的页面。
     */
    private final List<View> scrapViews = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Takes from the end of the list, so the page removed last is reused first. convertView is
        // null when nothing is parked.
        View convertView = scrapViews.isEmpty() ? null : scrapViews.remove(scrapViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 返回第 position 页的视图；convertView 不为空时是可复用的旧页面。
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}

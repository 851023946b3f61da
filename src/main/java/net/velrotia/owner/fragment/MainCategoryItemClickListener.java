/*
 * Turns a tap on a main-screen category into a PageChangedEvent, posted through the InstanceHolder
 * singleton.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.event.PageChangedEvent;
import net.velrotia.owner.media.InstanceHolder;

class MainCategoryItemClickListener implements AdapterView.OnItemClickListener {
  final MainFragment fragment;

  MainCategoryItemClickListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    MainCategory category = fragment.categoryAdapter.getCategory(position);
    // The category is read by position from the fragment's adapter, not from the parent, and is
    // posted with the value 1.
    InstanceHolder.getInstance().post(new PageChangedEvent(1, category));
  }
}

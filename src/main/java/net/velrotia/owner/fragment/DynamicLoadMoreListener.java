package net.velrotia.owner.fragment;

import net.velrotia.owner.widgets.DropDownListView;

class DynamicLoadMoreListener implements DropDownListView.LoadMoreListener {
  final DynamicFragment fragment;

  DynamicLoadMoreListener(DynamicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore() {
    // Asks for page 1 as a load-more and resets the page counter.
    fragment.page = 1;
    fragment.fetchPage(1, true);
  }
}

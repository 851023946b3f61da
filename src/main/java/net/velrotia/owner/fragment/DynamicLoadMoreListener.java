package net.velrotia.owner.fragment;

import net.velrotia.owner.widgets.DropDownListView;

class DynamicLoadMoreListener implements DropDownListView.LoadMoreListener {
  final DynamicFragment fragment;

  DynamicLoadMoreListener(DynamicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore() {
    // Asks for page 1 as a load-more, and fragment.page is neither read nor changed.
    fragment.fetchPage(1, true);
  }
}

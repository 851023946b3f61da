/*
 * Click handler for the next page: it raises the fragment's page counter and then fetches that
 * page as a non-refresh load, e.g. page 2 becomes a request for 3.
 */
package net.velrotia.owner.fragment;

import android.view.View;

class DynamicNextPageClickListener implements View.OnClickListener {
  final DynamicFragment fragment;

  DynamicNextPageClickListener(DynamicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.page++;
    fragment.fetchPage(fragment.page, false);
  }
}

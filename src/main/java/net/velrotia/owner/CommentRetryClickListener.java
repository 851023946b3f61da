/*
 * Retry handler for the comment list that reloads the current page when the network is up, and
 * otherwise keeps the failure view shown.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class CommentRetryClickListener implements View.OnClickListener  {
  final CommentActivity activity;

  CommentRetryClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // pageNum is not changed, so the same page is requested again.
    if (activity.isNetworkConnected()) activity.commentLoader.loadPage(activity.pageNum);
    else {
      // Offline, the failure layout stays visible and the loading layout is hidden, so the retry
      // button stays reachable.
      activity.failureLayout.setVisibility(View.VISIBLE);
      activity.loadingLayout.setVisibility(View.GONE);
      Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
    }
  }
}

/*
 * Bound to one HtmlActivity at construction. Each click calls finish() on it, whichever view was
 * clicked.
 */
package net.velrotia.owner.common.activity;

import android.view.View;

/**
 * 返回按钮：关闭网页界面。
 */
class BackClickListener implements View.OnClickListener {

    final HtmlActivity activity;

    BackClickListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

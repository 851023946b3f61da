/*
 * Ends the guide through the adapter's context, which must be an Activity because it is cast to
 * one in order to finish it.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 引导页最后一页的按钮：打开主界面并关闭引导页，返回键不会再回到引导页。
 */
class GuideOpenMainClickListener implements View.OnClickListener {

    final GuideActivity.GuidePagerAdapter adapter;

    GuideOpenMainClickListener(GuideActivity.GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A context that is not an Activity would still start MainActivity and then throw a
        // ClassCastException at the cast.
        Intent intent = new Intent(adapter.context, MainActivity.class);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}

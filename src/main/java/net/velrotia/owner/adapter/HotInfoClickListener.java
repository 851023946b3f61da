/*
 * Click handler for one banner entry that chooses a screen from the entry's action and target
 * strings. An "app" action opens the login screen or the Register114 screen for target "besttone",
 * depending on whether an ownerId is saved in preferences, and the recommend screen for target
 * "recommend". A "url" action opens ADActivity with the target passed as the "url" extra.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import net.velrotia.owner.ADActivity;
import net.velrotia.owner.LoginActivity;
import net.velrotia.owner.RecommentOwnerActivity;
import net.velrotia.owner.Register114Activity;
import net.velrotia.owner.bean.HotInfo;
import net.velrotia.owner.media.PreferenceHelper;

class HotInfoClickListener implements View.OnClickListener {
    final HotBannerAdapter adapter;
    final HotInfo info;

    HotInfoClickListener(HotBannerAdapter adapter, HotInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        String target = info.getTarget();
        String action = info.getAction();
        // Entries with an empty target or action, and any other action or app target, do nothing
        // on click.
        if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(action)) {
            if (action.equals("app")) {
                if (target.equals("besttone")) {
                    String ownerId = PreferenceHelper.getString(adapter.context.getApplicationContext(), "ownerId", "");
                    // An empty saved ownerId is taken as not logged in.
                    if (TextUtils.isEmpty(ownerId)) {
                        Intent intent = new Intent(adapter.context, LoginActivity.class);
                        adapter.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(adapter.context, Register114Activity.class);
                        adapter.context.startActivity(intent);
                    }
                } else if (target.equals("recommend")) {
                    Intent intent = new Intent(adapter.context, RecommentOwnerActivity.class);
                    adapter.context.startActivity(intent);
                }
            } else if (action.equals("url")) {
                Intent intent = new Intent(adapter.context, ADActivity.class);
                intent.putExtra("url", info.getTarget());
                adapter.context.startActivity(intent);
            }
        }
    }
}

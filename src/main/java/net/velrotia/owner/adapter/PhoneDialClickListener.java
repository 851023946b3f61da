package net.velrotia.owner.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * Takes the number from the clicked view's tag and opens the dialer. An empty or missing tag does
 * nothing.
 */
class PhoneDialClickListener implements View.OnClickListener {
    final ShopListAdapter adapter;

    PhoneDialClickListener(ShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String phone = (String) v.getTag();
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // NEW_TASK lets the dialer start even when the adapter holds a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}

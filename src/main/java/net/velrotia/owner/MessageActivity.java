/*
 * Shows the message layout and closes itself when a CloseMessageEvent arrives. The InstanceHolder
 * registration made in onCreate is paired with unregistration in onDestroy before super runs.
 */
package net.velrotia.owner;

import android.os.Bundle;

import net.velrotia.owner.event.CloseMessageEvent;
import net.velrotia.owner.media.InstanceHolder;

public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        InstanceHolder.getInstance().register(this);
    }

    @com.squareup.otto.Subscribe
    public void onCloseMessageEvent(CloseMessageEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }
}

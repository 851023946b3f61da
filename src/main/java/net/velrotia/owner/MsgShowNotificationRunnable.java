package net.velrotia.owner;

import android.content.Intent;

import net.velrotia.owner.event.NewMessageEvent;
import net.velrotia.owner.media.InstanceHolder;

class MsgShowNotificationRunnable implements Runnable {

    final MsgService.MessageTask service;
    final String title;
    final String content;

    MsgShowNotificationRunnable(MsgService.MessageTask service, String title, String content) {
        this.service = service;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        // Same as MsgNotifyRunnable without the order status event. The notification opens
        // MainActivity, then a NewMessageEvent follows.
        Intent intent = new Intent(service.service, MainActivity.class);
        intent.putExtra("msgSource", "");
        service.service.notificationHelper.show(intent, R.drawable.icon, null, title, content);
        InstanceHolder.getInstance().post(new NewMessageEvent());
    }
}

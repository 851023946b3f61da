package net.velrotia.owner;

import android.content.Intent;

import net.velrotia.owner.event.NewMessageEvent;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.media.InstanceHolder;

class MsgNotifyRunnable implements Runnable {
    final MsgService.MessageTask service;
    final OrderStatusChangedEvent  message;
    final String title;
    final String content;

    MsgNotifyRunnable(MsgService.MessageTask service, OrderStatusChangedEvent message, String title, String content) {
        this.service = service;
        this.message = message;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        // Order: the status event goes to InstanceHolder first, then the notification is built,
        // then a NewMessageEvent follows.
        InstanceHolder.getInstance().post(message);
        Intent intent = new Intent(service.service, MainActivity.class);
        // Every notification from here opens MainActivity with the msgSource extra present.
        intent.putExtra("msgSource", "");
        service.service.notificationHelper.show(intent, R.drawable.icon, null, title, content);
        InstanceHolder.getInstance().post(new NewMessageEvent());
    }
}

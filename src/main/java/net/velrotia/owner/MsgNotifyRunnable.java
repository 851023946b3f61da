/*
 * Runnable for an order status message. It posts the OrderStatusChangedEvent through
 * InstanceHolder, shows a notification whose intent opens MainActivity with an empty msgSource
 * extra, then posts a NewMessageEvent.
 */
package net.velrotia.owner;

import android.content.Intent;

import net.velrotia.owner.event.NewMessageEvent;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.media.InstanceHolder;

class MsgNotifyRunnable implements Runnable {
    final MsgService.MessageTask task;
    final OrderStatusChangedEvent  message;
    final String title;
    final String content;

    MsgNotifyRunnable(MsgService.MessageTask task, OrderStatusChangedEvent message, String title, String content) {
        this.task = task;
        this.message = message;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        // The status event goes out first, ahead of the notification and the NewMessageEvent.
        InstanceHolder.getInstance().post(message);
        Intent intent = new Intent(task.service, MainActivity.class);
        intent.putExtra("msgSource", "");
        task.service.notificationHelper.show(intent, R.drawable.icon, null, title, content);
        InstanceHolder.getInstance().post(new NewMessageEvent());
    }
}

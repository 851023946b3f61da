/*
 * Shows a notification with the given title and content that opens MainActivity with an empty
 * msgSource extra, then posts a NewMessageEvent; unlike MsgNotifyRunnable, it posts no status
 * event.
 */
package net.velrotia.owner;

import android.content.Intent;

import net.velrotia.owner.event.NewMessageEvent;
import net.velrotia.owner.media.InstanceHolder;

class MsgShowNotificationRunnable implements Runnable {

    final MsgService.MessageTask task;
    final String title;
    final String content;

    MsgShowNotificationRunnable(MsgService.MessageTask task, String title, String content) {
        this.task = task;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        Intent intent = new Intent(task.service, MainActivity.class);
        intent.putExtra("msgSource", "");
        task.service.notificationHelper.show(intent, R.drawable.icon, null, title, content);
        InstanceHolder.getInstance().post(new NewMessageEvent());
    }
}

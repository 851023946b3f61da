/*
 * Receives the chat SDK events that PushService registers it for and routes them. New text
 * messages and text command messages go through a PushService.MessageTask to be saved and
 * dispatched. Each offline message goes through PushService.handleMessage. Delivery and read
 * acknowledgements flag the message object itself.
 */
package net.velrotia.owner.push;

import android.util.Log;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

import java.util.List;

class MessageEventListener implements EMEventListener {

    final PushService owner;

    MessageEventListener(PushService owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Stays null when the payload is not a single EMMessage, as in the offline batch; the
        // branches that dereference it depend on the SDK sending one EMMessage for those event
        // types.
        EMMessage emMessage = null;
        if (event.getData() instanceof EMMessage) {
            emMessage = (EMMessage) event.getData();
        }

        EMNotifierEvent.Event eventType = event.getEvent();

        if (eventType == EMNotifierEvent.Event.EventNewMessage) {
            Log.d(PushService.TAG, "已收到消息");
            if (emMessage.getType().equals(EMMessage.Type.TXT)) {
                owner.new MessageTask(emMessage).process();
            }

        } else if (eventType == EMNotifierEvent.Event.EventOfflineMessage) {
            // Unchecked cast: offline events carry a list here, and a null or empty list is
            // skipped.
            List<EMMessage> messages = (List<EMMessage>) event.getData();
            if (null != messages && !messages.isEmpty()) {
                for (EMMessage message : messages) {
                    // handleMessage applies the same text-only filter before it starts a
                    // MessageTask.
                    owner.handleMessage(message);
                }
            }
        } else if (eventType == EMNotifierEvent.Event.EventNewCMDMessage) {
            if (emMessage.getType().equals(EMMessage.Type.TXT)) {
                owner.new MessageTask(emMessage).process();
            }
        } else if (eventType == EMNotifierEvent.Event.EventDeliveryAck) {
            emMessage.setDelivered(true);
        } else if (eventType == EMNotifierEvent.Event.EventReadAck) {
            emMessage.setAcked(true);
        }
    }
}

/*
 * Action1 that casts its argument to a list of MessageFragment categories and hands it to
 * handleMessages, whose body is empty.
 */
package net.velrotia.owner.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

class MessagesLoadedAction implements Action1 {

    final MessageFragment messageFragment;

    MessagesLoadedAction(MessageFragment messageFragmentVal) {
        messageFragment=messageFragmentVal;
    }

    @Override
    public void call(Object val) {
        handleMessages((ArrayList<MessageFragment.MessageCategory>)val);
    }

    public void handleMessages(ArrayList<MessageFragment.MessageCategory> data) {

    }
}

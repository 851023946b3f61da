/* Stand-in for Easemob's EMEventListener: receives the chat events of the in-process chat server. */
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}

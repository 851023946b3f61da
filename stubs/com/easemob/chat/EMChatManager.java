/*
 * Stand-in for Easemob's EMChatManager, with the chat server in process: accounts created on it,
 * login and logout with callbacks, and messages sent to a user. A message for the logged-in user
 * reaches the registered event listeners at once; one for another user waits and reaches the
 * listeners as offline messages when that user logs in. Callbacks and events come on the server's
 * own thread, as the SDK's do.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMChatManager {

    /** Error codes of the chat server. */
    public static final int USER_NOT_FOUND = 204;
    public static final int INVALID_PASSWORD = 202;
    public static final int NOT_LOGGED_IN = 201;

    private static final EMChatManager instance = new EMChatManager();

    private final ExecutorService server = Executors.newSingleThreadExecutor();
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, List<EMMessage>> offline = new HashMap<String, List<EMMessage>>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public synchronized void createAccountOnServer(String username, String password) {
        accounts.put(username, password);
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        server.execute(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> waiting;
                synchronized (EMChatManager.this) {
                    if (!accounts.containsKey(username)) {
                        callback.onError(USER_NOT_FOUND, "user not found");
                        return;
                    }
                    if (!accounts.get(username).equals(password)) {
                        callback.onError(INVALID_PASSWORD, "invalid password");
                        return;
                    }
                    currentUser = username;
                    waiting = offline.remove(username);
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                if (waiting != null) {
                    post(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, waiting));
                }
            }
        });
    }

    public void logout(final EMCallBack callback) {
        server.execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser == null) {
                    callback.onError(NOT_LOGGED_IN, "not logged in");
                    return;
                }
                currentUser = null;
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(0);
                }
            }
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Sends a message to its receiver through the chat server. */
    public void sendMessage(final EMMessage message) {
        server.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EMChatManager.this) {
                    if (!message.getTo().equals(currentUser)) {
                        List<EMMessage> waiting = offline.get(message.getTo());
                        if (waiting == null) {
                            waiting = new ArrayList<EMMessage>();
                            offline.put(message.getTo(), waiting);
                        }
                        waiting.add(message);
                        return;
                    }
                }
                post(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
            }
        });
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** Conversations live on the in-process server, so there is nothing to load. */
    public void loadAllConversations() {
    }

    private void post(EMNotifierEvent event) {
        for (EMEventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }
}

/* Stand-in for Easemob's EMConnectionListener: told when the in-process chat connection opens or closes. */
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}

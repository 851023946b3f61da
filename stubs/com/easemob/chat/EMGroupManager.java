/* Stand-in for Easemob's EMGroupManager: the in-process chat server has no groups, so there are none to load. */
package com.easemob.chat;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
    }
}

/*
 * Declares cancelling, and updating a real name and a gender flag.
 */
package net.velrotia.owner.presenter;

public interface LoadingView {
    void cancel();
    void updateRealName(String realName);
    void updateGender(boolean male);
}

/*
 * Error and message hooks shared by the callbacks that extend it; errors carry a code and an
 * exception.
 */
package net.velrotia.owner.view;

public interface BaseCallback {

    void onError(int error, Exception e);

    void onMessage(String message);
}

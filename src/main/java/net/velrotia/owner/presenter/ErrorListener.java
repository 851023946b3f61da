/*
 * Declares a single operation that takes a header icon file name.
 */
package net.velrotia.owner.presenter;

public interface ErrorListener {
    void uploadHeaderIcon(String fileName);

}

/*
 * Delivers a single text string, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface TextCallback extends BaseCallback, LifecycleCallback {

    void onText(String text);

}

/*
 * Carries the new text in one public field that the constructor sets.
 */
package net.velrotia.owner.event;

public class NameModifiedEvent {

    public String text;

    public NameModifiedEvent(String text) {
        this.text = text;
    }

}

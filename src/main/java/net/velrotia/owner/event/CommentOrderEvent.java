/*
 * Carries a single int value that the constructor sets but anyone may change.
 */
package net.velrotia.owner.event;

public class CommentOrderEvent {
    public int value;

    public CommentOrderEvent(final int value) {
        this.value = value;
    }
}

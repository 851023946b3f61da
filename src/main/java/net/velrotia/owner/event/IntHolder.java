package net.velrotia.owner.event;

/**
 * Primitive int, so value can never be null. Any int is accepted unchecked.
 */
public class IntHolder {
    public int value;

    public IntHolder(final int value) {
        this.value = value;
    }
}

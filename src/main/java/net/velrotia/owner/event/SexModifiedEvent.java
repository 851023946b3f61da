package net.velrotia.owner.event;

/**
 * A boxed Integer, so count may be null. Unboxing null throws NullPointerException.
 */
public class SexModifiedEvent {
    public Integer count;

    public SexModifiedEvent(final Integer count) {
        this.count = count;
    }
}

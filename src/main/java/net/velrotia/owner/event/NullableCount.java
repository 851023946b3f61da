package net.velrotia.owner.event;

/**
 * A boxed Integer, so count may be null. Unboxing null throws NullPointerException.
 */
public class NullableCount {
    public Integer count;

    public NullableCount(final Integer count) {
        this.count = count;
    }
}

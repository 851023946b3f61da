package net.velrotia.owner.event;

/**
 * A boxed Integer, so gender may be null. Unboxing null throws NullPointerException.
 */
public class SexModifiedEvent {
    public Integer gender;

    public SexModifiedEvent(final Integer gender) {
        this.gender = gender;
    }
}

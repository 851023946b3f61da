package net.velrotia.owner.event;

/**
 * Same shape as NameModifiedEvent. text is stored as given, null included.
 */
public class HeaderIconModifiedEvent {
    public String text;

    public HeaderIconModifiedEvent(final String text) {
        this.text = text;
    }
}

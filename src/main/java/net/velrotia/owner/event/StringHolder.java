package net.velrotia.owner.event;

/**
 * Same shape as TextHolder. text is stored as given, null included.
 */
public class StringHolder {
    public String text;

    public StringHolder(final String text) {
        this.text = text;
    }
}

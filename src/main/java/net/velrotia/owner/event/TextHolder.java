package net.velrotia.owner.event;

/**
 * text is kept exactly as passed. A null argument stays null.
 */
public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

}

/*
 * Pairs a name string with a value string in public mutable fields.
 */
package net.velrotia.owner.event;

public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

}

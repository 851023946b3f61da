/*
 * Pairs a key string with a value string, and either may be null.
 */
package net.velrotia.owner.event;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}

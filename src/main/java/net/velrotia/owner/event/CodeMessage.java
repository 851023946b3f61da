/*
 * Pairs a code with a message, and both fields stay public and mutable.
 */
package net.velrotia.owner.event;

public class CodeMessage {
    public String code;
    public String message;

    public CodeMessage(String code, String message) {
        this.code = code;
        this.message = message;
    }
}

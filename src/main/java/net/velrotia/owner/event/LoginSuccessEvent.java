/*
 * Carries a label string and a value string, both passed to the constructor.
 */
package net.velrotia.owner.event;

public class LoginSuccessEvent {
    public String label;
    public String value;

    public LoginSuccessEvent(final String label, final String value) {
        this.label = label;
        this.value = value;
    }
}

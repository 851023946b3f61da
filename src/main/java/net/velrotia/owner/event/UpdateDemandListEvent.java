/*
 * Carries no data, so its class is the entire signal.
 */
package net.velrotia.owner.event;

public class UpdateDemandListEvent {
}

/*
 * Fieldless marker, so only its class tells listeners what happened.
 */
package net.velrotia.owner.event;

public class CloseOrderListEvent { }

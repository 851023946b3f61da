/*
 * Carries no data, so receiving an instance is the entire message.
 */
package net.velrotia.owner.event;

public class CloseOrderDetailEvent { }

/*
 * Holds nothing, so its class type is the only information it carries.
 */
package net.velrotia.owner.event;

public class EmptyHolderSix { }

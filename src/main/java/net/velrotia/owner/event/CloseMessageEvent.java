/*
 * Empty marker object whose type alone is the whole signal.
 */
package net.velrotia.owner.event;

public class CloseMessageEvent { }

/*
 * Wraps one boolean, which stays false until checked is assigned.
 */
package net.velrotia.owner.event;

public class FlagHolder { public boolean checked; }

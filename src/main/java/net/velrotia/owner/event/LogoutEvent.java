/*
 * Has no fields, so an instance signals only through its type.
 */
package net.velrotia.owner.event;

public class LogoutEvent { }

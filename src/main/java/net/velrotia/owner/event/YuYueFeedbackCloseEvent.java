/*
 * Empty marker class with no fields and no declared constructors.
 */
package net.velrotia.owner.event;

public class YuYueFeedbackCloseEvent { }

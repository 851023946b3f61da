/*
 * Field-free marker, so listeners react to its type alone.
 */
package net.velrotia.owner.event;

public class TopicSquareListRefreshEvent {
}// class TopicSquareListRefreshEvent

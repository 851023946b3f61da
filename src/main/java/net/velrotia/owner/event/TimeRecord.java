/*
 * Keeps a status, a start time and an end time, all zero at first.
 */
package net.velrotia.owner.event;

public class TimeRecord {
    public int status;
    public long startTime;
    public long endTime;


}

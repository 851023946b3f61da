/*
 * Declares resetting a counter and setting it to an int.
 */
package net.velrotia.owner.presenter;

public interface CounterContract {
    void reset();
    void setCount(int count);

}

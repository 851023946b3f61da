package net.velrotia.owner.presenter;

/**
 * Steps forward or back, and finish ends the sequence.
 */
public interface StepperContract {
    void next();
    void back();
    void finish();

}

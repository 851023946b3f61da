/*
 * Declares loading models and sub-types, and a finish step.
 */
package net.velrotia.owner.presenter;

public interface StepperContract {
    void loadModels();
    void loadSubTypes();
    void finish();

}

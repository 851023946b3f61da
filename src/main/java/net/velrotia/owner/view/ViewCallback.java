package net.velrotia.owner.view;

/**
 * The suffixed names avoid clashing with LifecycleCallback's onStart/onFinish and BaseCallback's
 * onMessage in the same class.
 */
public interface ViewCallback {

    void onReset();

    void onStart2();

    void onFinish2();

    void onMessage2(String msg);

    void onFailure(int error, Exception e);

}

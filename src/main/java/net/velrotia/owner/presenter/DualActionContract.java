package net.velrotia.owner.presenter;

/**
 * Both start and stop have a variant that takes two string keys.
 */
public interface DualActionContract {
    void start();
    void startWith(String key1, String key2);

    void stop();
    void stopWith(String key1, String key2);

}

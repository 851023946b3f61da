package net.velrotia.owner.presenter;

public interface NotifyContract {
    /**
     * The unit of interval is left to implementations; clear takes no arguments.
     */
    void show(String message, int interval);
    void clear();

}

package net.velrotia.owner.view;

/**
 * A standalone interface. onError and onFailure have the same signature but are separate hooks.
 */
public interface DetailView {

    void onLoadStart();

    void onFinish();

    void onError(int error, Exception e);

    void onMessage(String message);

    void onFailure(int error, Exception e);

    void onTitle(String title);

    void onSubtitle(String subtitle);

    void onHint(String h);

    void onRefresh();

    void onEmpty();
}

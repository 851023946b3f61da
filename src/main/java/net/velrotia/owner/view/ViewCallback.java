/*
 * Extends nothing; hooks to show and hide loading, report cancel success or failure, and report
 * errors.
 */
package net.velrotia.owner.view;

public interface ViewCallback {

    void onShowLoading();

    void onHideLoading();

    void onCancelSuccess();

    void onCancelFailure(String msg);

    void onFailure(int error, Exception e);

}

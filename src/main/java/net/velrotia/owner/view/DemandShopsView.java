package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;

/**
 * Adds load, text, data and dialog-style hooks to ViewCallback's loading and cancel methods.
 */
public interface DemandShopsView extends ViewCallback {

    void onLoad();

    void onLoadFailed(int error, Exception e);

    void onData(Object data);

    void onText(String text);

    void onTextWithData(String text, Object data);

    /**
     * The total count travels separately from the page list of DemandShops.
     */
    void onDemandShops(int total, List<DemandShops> orders);

    void onLoadFailedWithData(int error, Exception e, Object data);

    void onSubmit();

    void onCancel();

    void onClose();

}

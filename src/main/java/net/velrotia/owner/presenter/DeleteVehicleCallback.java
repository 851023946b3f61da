/*
 * Reports the outcome of one vehicle delete to DeleteVehiclePresenter's VehicleCallback, and tags
 * each report with the list position carried in args. onStart is empty because deleteVehicle()
 * already calls view.onDeleteStart(position) before sending.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.DeleteCarVO;

class DeleteVehicleCallback implements ModelCallback {

    final DeleteVehiclePresenter presenter;

    DeleteVehicleCallback(DeleteVehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        handleDelete((DeleteCarVO.Data)data, args);
    }

    @Override
    public void onStart() {
    }

    public void handleDelete(DeleteCarVO.Data data, Object... args) {
        // Each handler acts only when args holds exactly one element, the row position. With null
        // args or args of length 2 the view hears nothing for that row.
        if (args!=null&&args.length==1) {
            presenter.view.onVehicleDeleted((int)args[0]);
        }
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        if (args!=null&&args.length==1) {
            // The cast expects an Integer at args[0]; the position lets the view mark the failed
            // row.
            presenter.view.onErrorCode(code, e, (int) args[0]);
        }
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        if (args!=null&&args.length==1) {
            presenter.view.onMessageCode(msg, (int) args[0]);
        }
    }

    @Override
    public void onFinish(Object[] args) {
        if (args!=null&&args.length==1) {
            presenter.view.onDeleteFinish((int) args[0]);
        }
    }
}

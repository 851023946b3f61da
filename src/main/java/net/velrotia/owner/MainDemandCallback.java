/*
 * Handles the demand check started from MainActivity. onSuccess casts the data to
 * DemandCheckVO.Data and passes it to handleCheckResult. A true result reveals publishRL; a false
 * one shows a toast and opens GrabedShopsActivity for the existing demand. Exceptions and failures
 * show the same short retry toast, and start and finish do nothing.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.DemandCheckVO;

class MainDemandCallback implements ModelCallback {

    final MainActivity activity;

    MainDemandCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    public void handleCheckResult(DemandCheckVO.Data result, Object... params) {
        if (result.getResult()) {
            activity.publishRL.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, "您有尚未完成的需求", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, GrabedShopsActivity.class);
            // The demand id is sent as a string extra under the demandId key.
            intent.putExtra("demandId", String.valueOf(result.getDemandId()));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        // Any data type other than DemandCheckVO.Data makes this cast throw ClassCastException.
        handleCheckResult((DemandCheckVO.Data) data, params);
    }

    @Override
    public void onException(int i, Exception e, Object... params) {
        Toast.makeText(activity, "出错了，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String msg, Object... params) {
        Toast.makeText(activity, "出错了，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Object... params) {

    }
}

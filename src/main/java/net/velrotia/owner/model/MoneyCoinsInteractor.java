/*
 * Sends a coin count to the money4Coins endpoint as the coins query parameter. The parsed
 * MoneyCoinsVO is then forwarded to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.MoneyCoinsVO;

public class MoneyCoinsInteractor extends AbsNetworkInteractor<MoneyCoinsVO> {
    /**
     * TAG is the request flag here, which is the role REQUEST_FLAG plays in the other interactors.
     */
    private static final String TAG = MoneyCoinsInteractor.class.getSimpleName();

    /**
     * The count is kept as a string and appended as is, so nothing here checks that it is numeric
     * before the request is sent.
     */
    private String mXiuchebiNum;

    public MoneyCoinsInteractor(String xiuchebiNum) {
        mXiuchebiNum = xiuchebiNum;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/money4Coins")
                .append(".jhtml")
                .append("?coins=")
                .append(mXiuchebiNum);

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return MoneyCoinsVO.class;
    }

    @Override
    Object getRequestFlag() {
        return TAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(MoneyCoinsVO moneyCoinsVO) {
        if (moneyCoinsVO != null) {
            if (moneyCoinsVO.isSuccess()) {
                modelCallback.onSuccess(moneyCoinsVO.getData());
            } else {

                modelCallback.onFailure(moneyCoinsVO.getMsg());
            }
        } else {
            // A null parsed body becomes onException with reason -1.
            modelCallback.onException(-1, new NullPointerException("moneyCoinsVO为空"));
        }
    }

    @Override
    public void onFailure(int status, Exception exception) {
        modelCallback.onException(status, exception);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}

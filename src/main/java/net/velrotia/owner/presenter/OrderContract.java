/*
 * Declares the order screen's operations. These are loading and cancelling the order detail, plus
 * a set of order actions that each report to a view passed in with the call.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.view.StringPairCallback;
import net.velrotia.owner.view.TextCallback;
import net.velrotia.owner.view.ValueCallback;

public interface OrderContract {
    void loadDetail();
    void cancelLoad();

    /**
     * All four payment arguments are strings, including the balance flag and the point amount.
     */
    void loadPayArgs(String payType, String membershipCardId, String isUsingBalance, String payPoint, ValueCallback view);
    void checkFee(TextCallback view);
    void pay(StringPairCallback view);
    void confirm(StringPairCallback view);
    void applyStop(StringPairCallback view);
    void cancelService(StringPairCallback view);
    void cancelOrder(StringPairCallback view);
    void selectPayType(StringPairCallback view, String payWay);
    void completeOrder(String balanceCutted, String orderWay, String score, StringPairCallback view);

}

/*
 * Runs on its own thread and sleeps before each query, then blocks on orderApi.searchPayInfo
 * through toBlocking().first(). The first reply that is null or not successful schedules an
 * OrderStatusEvent post on the UI thread and ends the loop.
 */
package net.velrotia.owner;

import net.velrotia.owner.common.BusProvider;
import net.velrotia.owner.event.OrderStatusEvent;
import net.velrotia.owner.vo.technician.SearchPayInfoVO;

/**
 * 微信支付后向服务端轮询订单的支付结果：每 2 秒查一次订单的支付信息，最多 3 次。
 * 服务端不再给出待支付信息（结果不成功）即视为已支付，在主线程发出订单状态事件，支付页随之关闭；
 * 查询出错或 3 次都仍待支付时什么也不做。
 */
class WeChatPayThread extends Thread {

    private static final int MAX_TIMES = 3;
    private static final long INTERVAL_MILLIS = 2000;

    final TechnicianPayActivity activity;
    final String orderNo;

    WeChatPayThread(TechnicianPayActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < MAX_TIMES; i++) {
                // Because the sleep comes before each query, the first check happens 2 seconds
                // after start. The third check happens after about 6 seconds plus query time.
                Thread.sleep(INTERVAL_MILLIS);
                // first() rethrows an error from the API observable; the catch below logs it, and
                // polling stops.
                SearchPayInfoVO vo = activity.orderApi.searchPayInfo(orderNo).toBlocking().first();
                if (vo == null || !vo.isSuccess()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BusProvider.getInstance().post(new OrderStatusEvent());
                        }
                    });
                    // Returning here means at most one event is posted.
                    return;
                }
            }
        } catch (Exception e) {
            TechnicianPayActivity.LOG.error("查询微信支付结果失败", e);
        }
    }
}

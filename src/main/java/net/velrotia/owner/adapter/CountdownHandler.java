/*
 * Drives the one-second countdown of DemandListAdapter. On message 1002 it lowers the remaining
 * value of every "bidding" demand whose value is above zero, refreshes the list only if a value
 * changed, and posts the same message again a second later. The adapter's constructor posts the
 * first message. The loop reads the adapter's package-visible demands and handler fields directly.
 */
package net.velrotia.owner.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import net.velrotia.owner.bean.DemandList;

class CountdownHandler extends Handler {
    final DemandListAdapter adapter;

    CountdownHandler(DemandListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                //倒计时逻辑 Begin
                if (adapter.demands != null && adapter.demands.size() > 0) {
                    boolean hasChanged = false;
                    for (int i = 0; i < adapter.demands.size(); i++) {
                        DemandList demandList = adapter.demands.get(i);
                        if (TextUtils.equals("bidding", demandList.getStatus())) {
                            int endDate = demandList.getEndDate();
                            // The value stops at zero, so a countdown never goes negative: 1
                            // becomes 0 and then stays at 0.
                            if (endDate > 0) {
                                endDate--;

                                hasChanged = true;
                                demandList.setEndDate(endDate); //时间有变化则需要刷新界面
                            }
                        }
                    }
                    //数据有变化才需要调用刷新
                    if (hasChanged) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The message is re-posted on every tick, even when the list is empty or
                // unchanged, so counting resumes as soon as bidding items appear.
                adapter.handler.sendEmptyMessageDelayed(1002, 1000);
                //倒计时逻辑 End
                break;
            default:
                break;
        }
    }
}

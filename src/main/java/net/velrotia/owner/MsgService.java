/*
 * Receives push payloads as a JSON string in the start intent's "content" extra and handles each
 * one on a background thread pool. onStartCommand submits one MessageTask per non-empty payload.
 * The task checks that an owner id is stored, reads the common type field, and parses the same
 * JSON again into the value class for that type. For order, reservation and coin messages it posts
 * a notification runnable through the handler. onStartCommand uses the executor created in
 * onCreate, and the Service lifecycle runs onCreate first.
 */
package net.velrotia.owner;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.velrotia.owner.bean.MsgBean;
import net.velrotia.owner.bean.NoticeMessageBean;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.media.NotificationHelper;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.model.vo.MsgVO;
import net.velrotia.owner.model.vo.OrderMsgVO;
import net.velrotia.owner.model.vo.PushDemandVO;
import net.velrotia.owner.model.vo.XiuchebiMsgVO;
import net.velrotia.owner.model.vo.YuYueMsgVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MsgService extends Service {

    private static final Logger logger = LoggerFactory.getLogger(MsgService.class);
    /**
     * A cached pool runs each submitted MessageTask on an idle worker or a new thread, so several
     * payloads can be processed at the same time.
     */
    private ExecutorService executor;
    /**
     * One Gson instance is shared by every task, for both the first parse and the type-specific
     * parse.
     */
    private static final Gson gson = new Gson();
    NotificationHelper notificationHelper;

    /**
     * It is created when the service object is constructed, so it is tied to that thread's looper,
     * which is the main thread for a service. Tasks post their notification runnables here so that
     * this work leaves the pool threads.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newCachedThreadPool();
        // This is created here and not in a field initializer because getApplicationContext only
        // works once the service has been attached to its context.
        notificationHelper = new NotificationHelper(getApplicationContext(), 100);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no binder, so work reaches this service only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty content extra is ignored. Every path returns START_NOT_STICKY,
        // which tells the system not to recreate the service with a null intent after it is
        // killed.
        String content = null;
        if (intent != null) {
            content = intent.getStringExtra("content");
            logger.debug(content);
            if(TextUtils.isEmpty(content)) return START_NOT_STICKY;
            executor.submit(new MessageTask(content));
        }
        return START_NOT_STICKY;
    }

    /**
     * 消息处理任务
     */
    class MessageTask implements Runnable {
        /**
         * This per-task logger shadows the service's logger inside run.
         */
        private final Logger logger = LoggerFactory.getLogger(MessageTask.class);
        final MsgService service = MsgService.this;

        private String json;

        public MessageTask(String json) {
            this.json = json;
        }

        @Override
        public void run() {
            // The owner id saved in preferences is required. Without it the payload is dropped
            // before any JSON is parsed.
            String ownerId = "";
            try {
                ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
                if(TextUtils.isEmpty(ownerId)){
                    logger.error("用户尚未登录");
                    return;
                }

                // This first parse only supplies the type. A null result ends the task.
                MsgVO msgVO = gson.fromJson(json, MsgVO.class);
                if (msgVO == null) {
                    return;
                }
                String type = msgVO.getType();

                // The two demand types are parsed and logged only, and no notification is posted
                // for them.
                if (type.equals("demandServiceShopNotifyNum")) {
                    PushDemandVO pushDemandVO = gson.fromJson(json, PushDemandVO.class);
                    if (pushDemandVO == null) return;

                    logger.info("已收到通知的商家数量消息");

                } else if (type.equals("demandServiceShopFilter")) {
                    PushDemandVO pushDemandVO = gson.fromJson(json, PushDemandVO.class);
                    if (pushDemandVO == null) return;
                    logger.info("已收到抢单消息.");
                } else if (type.equals("serviceOrderCreate") ||
                        type.equals("serviceOrderComplete") ||
                        type.equals("serviceOrderShopLock") ||
                        type.equals("serviceOrderBalance") ||
                        type.equals("serviceOrderModify")) {
                    // The owner id in the order content must equal the stored one. For example, a
                    // stored "42" becomes 42L, and a message for owner 7 is logged and dropped.
                    OrderMsgVO orderMsgVO = gson.fromJson(json, OrderMsgVO.class);
                    MsgBean msgBean = orderMsgVO.getContent();
                    if(msgBean.getOwnerId() != Long.valueOf(ownerId).longValue()){
                        Logger2.error("已收到订单消息，id不匹配");
                        return;
                    }
                    // These defaults stay in place for serviceOrderShopLock, which has no branch
                    // below: a fixed title and an empty description.
                    String msgTitle = "您有一条订单消息";
                    String msgDesc = "";

                    // The event carries the status code, status name and order id, and then the
                    // message type is added to it.
                    OrderStatusChangedEvent orderStatusChangedEvent = new OrderStatusChangedEvent(
                            msgBean.getOrderStatusCode(),
                            msgBean.getOrderStatusName(),
                            msgBean.getOrderId());
                    orderStatusChangedEvent.type = type;

                    // Each resource string is formatted with its arguments in the order listed
                    // here, so a change to a resource's placeholders needs a matching change to
                    // its call.
                    if (type.equals("serviceOrderCreate")) {
                        msgTitle = getResources().getString(R.string.title_order_create);
                        msgDesc = String.format(getResources().getString(R.string.create_order),
                                msgBean.getServiceShopName(),
                                msgBean.getVehicleName(),
                                msgBean.getSn());
                    } else if (type.equals("serviceOrderBalance")) {
                        msgTitle = String.format(getResources().getString(R.string.title_order_balance),
                                msgBean.getVehicleName());
                        msgDesc = String.format(getResources().getString(R.string.order_balance),
                                msgBean.getSn(),
                                msgBean.getServiceShopName());
                    } else if (type.equals("serviceOrderComplete")) {
                        msgTitle = String.format(getResources().getString(R.string.title_order_complete),
                                msgBean.getVehicleName());
                        msgDesc = String.format(getResources().getString(R.string.order_complete),
                                msgBean.getVehicleName(),
                                msgBean.getServiceShopName());
                    } else if (type.equals("serviceOrderModify")) {
                        msgTitle = String.format(getResources().getString(R.string.title_order_modify),
                                msgBean.getVehicleName());
                        msgDesc = String.format(getResources().getString(R.string.order_modify),
                                msgBean.getVehicleName(),
                                msgBean.getSn());
                    }

                    // The runnable receives this task together with the event, the title and the
                    // description, and it runs on the handler's thread.
                    handler.post(new MsgNotifyRunnable(this, orderStatusChangedEvent, msgTitle, msgDesc));

                    logger.info("已收到订单消息.");
                } else if (type.equals("acceptReservation") || type.equals("refuseReservation")) { //预约
                    // Reservation replies use the title and text from the message content as they
                    // are. A null value object or a null content ends the task.
                    YuYueMsgVO yuYueMsgVO = gson.fromJson(json, YuYueMsgVO.class);
                    if (yuYueMsgVO == null) return;
                    YuYueMsgVO.Content msgBean = yuYueMsgVO.getContent();
                    if (msgBean == null) return;
                    String yuyueId = String.valueOf(msgBean.getId());

                    String msgTitle = msgBean.getTitle();
                    String msgDesc = msgBean.getText();

                    handler.post(new MsgShowNotificationRunnable(this, msgTitle, msgDesc));
                } else if (type.equals("xiuchebiPay") || type.equals("registerGiveCoins")
                        || type.equals("giveCoins") || type.equals("requestGiveCoins")
                        || type.equals("reviewGiveCoins")) { //修车币相关推送
                    // Coin messages are handled like reservations, except that they are posted
                    // through MsgShowNotificationTask.
                    XiuchebiMsgVO msgVo = gson.fromJson(json, XiuchebiMsgVO.class);
                    if (msgVo == null) return;

                    XiuchebiMsgVO.Content msgBean = msgVo.getContent();
                    if (msgBean == null) return;
                    String msgTitle = msgBean.getTitle();
                    String msgDesc = msgBean.getText();

                    handler.post(new MsgShowNotificationTask(this, msgTitle, msgDesc));
                }

            } catch (Exception e) {
                // Any exception thrown while parsing or building the message is printed and
                // swallowed, so a bad payload ends only its own task and the pool keeps running.
                e.printStackTrace();
            }

        }

        private void insertNoticeToDb(String orderId, String ownerId, String orderStatusCode,
                                      String title, String content, int type) {
            NoticeMessageBean messageBean = new NoticeMessageBean();
            messageBean.ownerId = ownerId;
            messageBean.orderId = orderId;
            messageBean.time = System.currentTimeMillis();
            messageBean.timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            messageBean.title = title;
            messageBean.content = content;
            messageBean.type = type;
            messageBean.orderStatusCode = orderStatusCode;
            messageBean.save();
            logger.info("insert into db");
        }
    }

    private void showNotification(String title, String message,Intent intent) {
        // This delegates to the helper created in onCreate, using the app icon and passing null as
        // the last argument.
        notificationHelper.show(intent, R.drawable.icon, title, message, null);
    }
}

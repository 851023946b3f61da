/*
 * Part of the backend stand-in (see BackendServer): the pushes the backend sends an owner, as chat
 * messages through the in-process chat server stand-in (com.easemob.chat). The sender names the
 * kind of message (push/MessageTypes); the text is the JSON that MsgService reads ("type" and its
 * content); the attributes are those PushService stores (title, actionType, actionUrl,
 * businessType, params).
 */
package backend;

import static backend.BackendServer.object;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.commons.codec.digest.DigestUtils;

final class Push {

    static final String SERVICE_ORDER = "serviceOrder";
    static final String DEMAND_SERVICE = "demandServcie";

    private Push() {
    }

    /** The owner's chat account, as the app derives it (LoginActivity, MessageLoader). */
    static String hxId(String mobile) {
        return DigestUtils.md5Hex("OWN_" + mobile);
    }

    /** Opens the owner's chat account on the chat server (again: it keeps the same password). */
    static void createAccount(String mobile) {
        String hxId = hxId(mobile);
        EMChatManager.getInstance().createAccountOnServer(hxId, hxId);
    }

    static void send(JsonObject owner, String from, String title, JsonObject text, String actionUrl,
                     String businessType, JsonObject params) {
        EMMessage message = EMMessage.createTxtSendMessage(text.toString(), hxId(Routes.str(owner, "mobile")));
        message.setFrom(from);
        message.setAttribute("title", title);
        message.setAttribute("actionType", "app");
        message.setAttribute("actionUrl", actionUrl);
        message.setAttribute("businessType", businessType);
        message.setAttribute("params", params.toString());
        EMChatManager.getInstance().sendMessage(message);
    }

    /**
     * An order message (serviceOrderCreate, serviceOrderComplete, ...): MsgService reads its
     * content as bean/MsgBean, OrderDetailActivity reloads on its action serviceOrderDetail.
     */
    static void order(JsonObject order, String type, String title) {
        JsonObject owner = BackendServer.find("owners", "id", Routes.str(order, "ownerId"));
        if (owner == null) {
            return;
        }
        JsonObject view = Routes.orderView(order);
        JsonObject content = object("ownerId", order.get("ownerId"), "orderId", Routes.str(order, "id"),
                "sn", Routes.str(view, "sn"), "orderStatusCode", Routes.str(view, "orderStatusCode"),
                "orderStatusName", Routes.str(view, "orderStatusName"),
                "serviceShopName", Routes.str(view, "serviceShopName"), "vehicleName", Routes.str(view, "vehicleName"));
        send(owner, SERVICE_ORDER, title, object("type", type, "content", content), "serviceOrderDetail", type,
                object("id", Routes.str(order, "id")));
    }

    /**
     * A demand message (demandServiceShopNotifyNum: how many shops were told; demandServiceShopFilter:
     * the shops that answered): MsgService reads it as model/vo/PushDemandVO, GrabedShopsActivity
     * by its business type and params.
     */
    static void demand(JsonObject demand, String type, int notifyNum, JsonArray shops) {
        JsonObject owner = BackendServer.find("owners", "id", Routes.str(demand, "ownerId"));
        if (owner == null) {
            return;
        }
        String operType = "demandServiceShopNotifyNum".equals(type) ? "notify" : "filter";
        JsonObject text = object("type", type, "demandId", demand.get("id"), "notifyNum", notifyNum,
                "operType", operType, "ownerId", demand.get("ownerId"), "data", shops);
        // GrabedShopsActivity reads the params as PushDemandVO too (ShopCountOnSubscribe, DemandShopsOnSubscribe).
        JsonObject params = object("demandId", demand.get("id"), "notifyNum", notifyNum, "operType", operType,
                "ownerId", demand.get("ownerId"), "data", shops);
        String title = "notify".equals(operType) ? "已通知" + notifyNum + "个商家" : shops.size() + "个商家希望为您服务";
        send(owner, DEMAND_SERVICE, title, text, "demandShops", type, params);
    }
}

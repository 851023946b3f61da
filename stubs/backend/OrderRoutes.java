/*
 * Part of the backend stand-in (see BackendServer): service orders and their statuses (confirm,
 * cancel, apply to stop, agree, complete, pay, choose the pay type), the Alipay order string, and
 * reservations at a shop.
 *
 * 订单状态（arrays.xml order_status_code）的变化：
 * waitConfirm --确认--> servicing；waitConfirmChange --确认--> waitPay；
 * waitConfirm/waitConfirmChange --取消--> closed；servicing --申请终止--> applyStop --同意--> cancelled；
 * servicing --完成服务--> waitComment；waitPay --支付/完成--> waitComment；waitComment --评价--> completed。
 */
package backend;

import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.nextId;
import static backend.BackendServer.object;
import static backend.BackendServer.route;
import static backend.BackendServer.where;
import static backend.Routes.COINS_PER_YUAN;
import static backend.Routes.empty;
import static backend.Routes.need;
import static backend.Routes.objects;
import static backend.Routes.owner;
import static backend.Routes.require;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class OrderRoutes {

    private static final Pattern MINUTE = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?");

    /** Reservation statuses (YuyueDetailActivity) and their names. */
    static final String[][] RESERVATION_STATUSES = {
            {"waitConfirm", "待确认"}, {"success", "预约成功"}, {"cancel", "已取消"}, {"ordered", "已开单"}};

    static void register() {
        route("GET", "/owner/serviceOrder/(\\d+).jhtml",
                call -> object("orderDetail", Routes.orderView(order(call.path(1)))));
        // 某辆车的订单，新的在前
        route("GET", "/owner/serviceOrder/(\\d+)/serviceOrders.jhtml", call -> {
            Routes.ownerVehicle(null, call.path(1));
            List<JsonObject> orders = objects(where("serviceOrders", "ownerVehicleId", call.path(1)));
            Routes.newestFirst(orders, "createDate");
            return object("orderList", Routes.page(views(orders), call.param("pageNo")),
                    "isNextPage", Routes.hasNextPage(orders, call.param("pageNo")));
        });
        route("GET", "/owner/(\\d+)/notReviewedServiceOrders.jhtml", call -> {
            owner(call.path(1));
            List<JsonObject> orders = toReview(call.path(1));
            return object("orderOfNotReviewList", Routes.page(views(orders), call.param("pageNo")),
                    "isNextPage", Routes.hasNextPage(orders, call.param("pageNo")));
        });

        route("GET", "/owner/serviceOrder/(\\d+)/confirmOrder.jhtml", call -> {
            JsonObject order = operated(call);
            String status = str(order, "orderStatusCode");
            if (status.equals("waitConfirm")) {
                setStatus(order, "servicing");
            } else if (status.equals("waitConfirmChange")) {
                // 接受变更：删除的项目去掉，新增的项目成为普通项目
                JsonArray kept = new JsonArray();
                for (JsonObject item : objects(order.getAsJsonArray("items"))) {
                    if (!"delete".equals(str(item, "itemStatus"))) {
                        item.addProperty("itemStatus", "");
                        kept.add(item);
                    }
                }
                order.add("items", kept);
                setStatus(order, "waitPay");
            } else {
                throw new BackendServer.Refused("当前订单状态不能确认");
            }
            return status(order);
        });
        // 取消订单（CancelOrderInteractor 与 CancelServiceInteractor 同一路径）
        route("GET", "/owner/serviceOrder/(\\d+)/ownerCancelOrder.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "当前订单状态不能取消", "waitConfirm", "waitConfirmChange");
            setStatus(order, "closed");
            return new JsonObject();
        });
        route("GET", "/owner/serviceOrder/(\\d+)/ownerLockOrder.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "服务中的订单才能申请终止", "servicing");
            setStatus(order, "applyStop");
            return status(order);
        });
        route("GET", "/owner/serviceOrder/(\\d+)/agreeOrder.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "订单没有待同意的终止申请", "applyStop");
            setStatus(order, "cancelled");
            return new JsonObject();
        });
        // 完成服务；待付款的订单同时结清：修车币抵扣一部分，其余按所选方式支付
        route("GET", "/owner/serviceOrder/(\\d+)/completeOrder.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "当前订单状态不能完成", "servicing", "waitPay");
            if (str(order, "orderStatusCode").equals("waitPay")) {
                pay(order, call.param("coins"), call.param("payPlatform"), call.param("price"));
            }
            setStatus(order, "waitComment");
            return status(order);
        });
        route("GET", "/owner/serviceOrder/(\\d+)/payOrder.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "订单不是待付款状态", "waitPay");
            pay(order, "0", empty(str(order, "payType")) ? "offline" : str(order, "payType"), null);
            setStatus(order, "waitComment");
            return new JsonObject();
        });
        route("GET", "/owner/serviceOrder/(\\d+)/selectPayTypeOrder.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "订单不是待付款状态", "waitPay");
            String payType = require(call, "payType", "请选择支付方式");
            if (!payType.equals("zfb") && !payType.equals("offline")) {
                throw new BackendServer.Refused("不支持该支付方式");
            }
            order.addProperty("payType", payType);
            return new JsonObject();
        });
        route("GET", "/owner/serviceOrder/(\\d+)/getCheckFee.jhtml", call -> {
            JsonObject order = order(call.path(1));
            return new JsonPrimitive(Routes.bool(order, "hasCheckFee")
                    ? Routes.money(Routes.dbl(order, "checkFee")) : "0.00");
        });

        // 支付宝订单串：按订单号（服务订单或技师订单）和金额生成，记一笔待支付
        route("POST", "/pay/init.jhtml", call -> {
            String payType = require(call, "payType", "请选择支付方式");
            if (!payType.equals("alipay")) {
                throw new BackendServer.Refused("不支持该支付方式");
            }
            String tradeNo = require(call, "tradeNo", "缺少订单号");
            JsonObject order = find("serviceOrders", "sn", tradeNo);
            if (order == null) {
                order = find("techOrders", "sn", tradeNo);
            }
            if (order == null) {
                throw new BackendServer.NotFound("订单不存在");
            }
            double fee;
            try {
                fee = Double.parseDouble(require(call, "payFee", "缺少支付金额"));
            } catch (NumberFormatException e) {
                throw new BackendServer.Refused("支付金额有误");
            }
            if (fee <= 0) {
                throw new BackendServer.Refused("支付金额有误");
            }
            String paySn = "PAY" + tradeNo + "-" + (where("payments", "orderSn", tradeNo).size() + 1);
            list("payments").add(object("paySn", paySn, "orderSn", tradeNo, "amount", Routes.money(fee),
                    "platform", "alipay", "status", "waiting"));
            String info = "partner=\"2088000000000000\"&seller_id=\"pay@autoservice.example\"&out_trade_no=\"" + paySn
                    + "\"&subject=\"订单" + tradeNo + "\"&body=\"维修服务费\"&total_fee=\"" + Routes.money(fee)
                    + "\"&notify_url=\"https://api.owner-app.example/pay/notify.jhtml\"&service=\"mobile.securitypay.pay\""
                    + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            return object("aliapy", info);
        });

        registerReservations();
    }

    static JsonObject order(String id) throws BackendServer.Refused {
        return need("serviceOrders", "id", id, "订单");
    }

    /** The order of the path, when the operator is its owner. */
    static JsonObject operated(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject order = order(call.path(1));
        String operator = require(call, "operator", "请先登录");
        if (!operator.equals(str(order, "ownerId"))) {
            throw new BackendServer.Refused("无权操作该订单");
        }
        return order;
    }

    static void inStatus(JsonObject order, String refusal, String... statuses) throws BackendServer.Refused {
        for (String status : statuses) {
            if (status.equals(str(order, "orderStatusCode"))) {
                return;
            }
        }
        throw new BackendServer.Refused(refusal);
    }

    static void setStatus(JsonObject order, String status) {
        order.addProperty("orderStatusCode", status);
    }

    static JsonObject status(JsonObject order) {
        String code = str(order, "orderStatusCode");
        return object("orderStatusCode", code, "orderStatusName", Routes.statusName(code));
    }

    static List<JsonObject> views(List<JsonObject> orders) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject order : orders) {
            views.add(Routes.orderView(order));
        }
        return views;
    }

    /** An owner's orders waiting for a review, newest first. */
    static List<JsonObject> toReview(String ownerId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : objects(where("serviceOrders", "ownerId", ownerId))) {
            if ("waitComment".equals(str(order, "orderStatusCode")) && !Routes.bool(order, "reviewed")) {
                orders.add(order);
            }
        }
        Routes.newestFirst(orders, "createDate");
        return orders;
    }

    /** Settles an order: the coins are taken from the owner, the rest is booked as paid. */
    static void pay(JsonObject order, String coinsParam, String platform, String price) throws BackendServer.Refused {
        JsonObject owner = owner(str(order, "ownerId"));
        double total = Routes.dbl(Routes.orderView(order), "totalPrice");
        int coins;
        try {
            coins = empty(coinsParam) || "null".equals(coinsParam) ? 0 : Integer.parseInt(coinsParam);
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused("修车币数量有误");
        }
        if (coins < 0 || coins > Routes.usableCoins(owner, total)) {
            throw new BackendServer.Refused("修车币不足或超过可抵扣数量");
        }
        double rest = total - (double) coins / COINS_PER_YUAN;
        if (!empty(price) && !"null".equals(price)) {
            try {
                if (Math.abs(Double.parseDouble(price) - rest) > 0.005) {
                    throw new BackendServer.Refused("支付金额与订单金额不符");
                }
            } catch (NumberFormatException e) {
                throw new BackendServer.Refused("支付金额有误");
            }
        }
        if (coins > 0) {
            OwnerRoutes.bookCoins(owner, -coins, "支付抵扣", "订单" + str(order, "sn") + "支付");
        }
        // 支付宝付清的（zfb）：/pay/init 记下的那笔待支付记为已付
        for (JsonObject payment : objects(where("payments", "orderSn", str(order, "sn")))) {
            if ("zfb".equals(platform) && "alipay".equals(str(payment, "platform")) && "waiting".equals(str(payment, "status"))
                    && Math.abs(Routes.dbl(payment, "amount") - rest) < 0.005) {
                payment.addProperty("coins", coins);
                payment.addProperty("status", "paid");
                order.addProperty("paidCoins", coins);
                order.addProperty("paidAmount", Routes.money(rest));
                return;
            }
        }
        list("payments").add(object("paySn", "PAY" + str(order, "sn") + "-" + (where("payments", "orderSn", str(order, "sn")).size() + 1),
                "orderSn", str(order, "sn"), "amount", Routes.money(rest), "coins", coins,
                "platform", empty(platform) || "null".equals(platform) ? "offline" : platform, "status", "paid"));
        order.addProperty("paidCoins", coins);
        order.addProperty("paidAmount", Routes.money(rest));
    }

    // ---- reservations ----

    static String reservationStatusName(String code) {
        for (String[] status : RESERVATION_STATUSES) {
            if (status[0].equals(code)) {
                return status[1];
            }
        }
        return code;
    }

    /** A reservation as bean/YuyueEntity reads it. */
    static JsonObject reservationView(JsonObject reservation) {
        JsonObject shop = find("shops", "id", str(reservation, "serviceShopId"));
        String status = str(reservation, "status");
        return object("id", reservation.get("id"), "memo", str(reservation, "memo"),
                "reservationDate", str(reservation, "reservationDate"), "reservationStatusCode", status,
                "reservationStatusName", reservationStatusName(status),
                "serviceCategory", str(reservation, "serviceCategory"),
                "serviceOrderId", reservation.get("serviceOrderId"),
                "serviceShopName", shop == null ? "" : str(shop, "name"));
    }

    /** {"id", "orderStatusCode", "orderStatusName"}: model/vo/YuYueVO.YuYueStatus. */
    static JsonObject reservationStatus(JsonObject reservation) {
        String status = str(reservation, "status");
        return object("id", reservation.get("id"), "orderStatusCode", status,
                "orderStatusName", reservationStatusName(status));
    }

    static void registerReservations() {
        route("POST", "/owner/reservation/createReservation.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject shop = Routes.shop(require(call, "serviceShopId", "请选择服务商"));
            JsonObject vehicle = Routes.ownerVehicle(str(owner, "id"), require(call, "ownerVehicleId", "请选择车辆"));
            String date = require(call, "reservationDate", "请选择预约时间");
            if (!MINUTE.matcher(date).matches()) {
                throw new BackendServer.Refused("预约时间格式不正确");
            }
            String categories = require(call, "serviceCategorys", "请选择服务项目");
            JsonObject reservation = object("id", nextId("reservations"), "ownerId", owner.get("id"),
                    "serviceShopId", shop.get("id"), "ownerVehicleId", vehicle.get("id"),
                    "reservationDate", date.substring(0, 16), "serviceCategory", categories,
                    "memo", call.param("memo") == null ? "" : call.param("memo"), "status", "waitConfirm",
                    "serviceOrderId", null);
            list("reservations").add(reservation);
            call.msg = "预约成功，请等待商家确认";
            return object("reservationStatus", reservationStatus(reservation));
        });
        route("GET", "/owner/reservation/(\\d+).jhtml",
                call -> object("reservationStatus", reservationView(need("reservations", "id", call.path(1), "预约"))));
        route("GET", "/owner/reservation/(\\d+)/ownerReservations.jhtml", call -> {
            owner(call.path(1));
            List<JsonObject> reservations = objects(where("reservations", "ownerId", call.path(1)));
            reservations.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject reservation : reservations) {
                views.add(reservationView(reservation));
            }
            return object("reservationList", Routes.page(views, call.param("pageNo")));
        });
        route("GET", "/owner/reservation/(\\d+)/cancelReservation.jhtml", call -> {
            JsonObject reservation = need("reservations", "id", call.path(1), "预约");
            String status = str(reservation, "status");
            if (!status.equals("waitConfirm") && !status.equals("success")) {
                throw new BackendServer.Refused("该预约不能取消");
            }
            reservation.addProperty("status", "cancel");
            call.msg = "预约已取消";
            return object("reservationStatus", reservationStatus(reservation));
        });
    }
}

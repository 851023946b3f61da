/*
 * Part of the backend stand-in (see BackendServer): technicians (上门技师, api/CommentService) —
 * the list and details, a technician demand's bids, choosing a bid (a technician order), finishing,
 * cancelling, paying with 修车币 and reviewing the order, appointments; and online payment
 * (api/CouponApi): the payment platforms and starting a payment, finished on the gateway page
 * (PageRoutes). Most of these answer in the ApiResult shape {"rc", "msg", "dt"}; publishing a
 * demand, payInfo, payByCoin, review and the payment paths answer as AbsVO, appointments answer
 * bare with {"status": 0} for success.
 *
 * 技师订单状态：serving 服务中 --完成--> waitPay 待付款 --支付--> waitComment 待评价 --评价--> completed 已完成；
 * serving --取消--> cancelled 已取消。
 */
package backend;

import static backend.BackendServer.apiRoute;
import static backend.BackendServer.bareRoute;
import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.nextId;
import static backend.BackendServer.object;
import static backend.BackendServer.route;
import static backend.BackendServer.where;
import static backend.Routes.COINS_PER_YUAN;
import static backend.Routes.empty;
import static backend.Routes.need;
import static backend.Routes.num;
import static backend.Routes.objects;
import static backend.Routes.owner;
import static backend.Routes.require;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

class TechnicianRoutes {

    static final String[][] ORDER_STATUSES = {
            {"serving", "服务中"}, {"waitPay", "待付款"}, {"waitComment", "待评价"},
            {"completed", "已完成"}, {"cancelled", "已取消"}};

    /** 技能等级：详情和报价的 skillLevel 是给车主看的等级名称。 */
    static final String[][] SKILL_LEVELS = {{"junior", "初级技师"}, {"middle", "中级技师"}, {"senior", "高级技师"}};

    static void register() {
        apiRoute("GET", "/owner/mechanic/list.jhtml", call -> {
            List<JsonObject> technicians = new ArrayList<>();
            for (JsonObject technician : objects(where("technicians", "cityCode",
                    empty(call.param("cityCode")) ? null : call.param("cityCode")))) {
                technicians.add(object("id", technician.get("id"), "name", str(technician, "name"),
                        "avatar", str(technician, "avatar"), "skillLevel", str(technician, "skillLevel"),
                        "skillLevelText", str(technician, "skillLevelText"), "skillTypeText", str(technician, "skillTypeText"),
                        "yearDiff", num(technician, "seniority"), "serviceCount", num(technician, "serviceCount"),
                        "reviewScore", technician.get("reviewScore"),
                        "reviewCount", where("techReviews", "mechanicId", str(technician, "id")).size(),
                        "vehicleMakes", technician.get("vehicleMakes")));
            }
            return Routes.page(technicians, call.param("pageNo"));
        });
        apiRoute("GET", "/owner/mechanic/(\\d+)/info.jhtml", call -> {
            JsonObject technician = technician(call.path(1));
            return object("id", technician.get("id"), "name", str(technician, "name"), "mobile", str(technician, "mobile"),
                    "avatar", str(technician, "avatar"), "skillLevel", skillLevelName(str(technician, "skillLevel")),
                    "seniority", num(technician, "seniority"), "serviceCount", num(technician, "serviceCount"),
                    "reviewScore", technician.get("reviewScore"), "vehicleMakes", technician.get("vehicleMakes"));
        });
        apiRoute("GET", "/owner/mechanic/bid/(\\d+)/detail.jhtml",
                call -> bidView(need("techBids", "bidId", call.path(1), "报价")));
        apiRoute("POST", "/owner/mechanic/bid/(\\d+)/select.jhtml", TechnicianRoutes::select);
        route("POST", "/owner/mechanic/demand/publish.jhtml", TechnicianRoutes::publish);
        apiRoute("GET", "/owner/mechanic/demand/(\\d+)/detail.jhtml", call -> {
            JsonObject demand = need("techDemands", "id", call.path(1), "需求");
            JsonObject vehicle = find("ownerVehicles", "id", str(demand, "ownerVehicleId"));
            return object("cityCode", str(demand, "cityCode"), "address", str(demand, "address"),
                    "pubPos", str(demand, "mapCoordinate"), "serviceMode", Routes.serviceModeName(str(demand, "serviceMode")),
                    "project", str(demand, "project"), "serviceTime", str(demand, "serviceTime"),
                    "desInfo", str(demand, "desInfo"), "vehicleId", vehicle == null ? null : str(vehicle, "vehicleId"),
                    "vehicleName", Routes.ownerVehicleName(str(demand, "ownerVehicleId")),
                    "ownerVehicleId", str(demand, "ownerVehicleId"));
        });
        apiRoute("GET", "/owner/mechanic/demand/(\\d+)/bids.jhtml", call -> {
            need("techDemands", "id", call.path(1), "需求");
            JsonArray bids = new JsonArray();
            for (JsonObject bid : objects(where("techBids", "demandId", call.path(1)))) {
                bids.add(bidView(bid));
            }
            return bids;
        });
        apiRoute("POST", "/owner/mechanic/demand/(\\d+)/close.jhtml", call -> {
            JsonObject demand = need("techDemands", "id", call.path(1), "需求");
            if (!"bidding".equals(str(demand, "status"))) {
                throw new BackendServer.Refused("该需求不能关闭");
            }
            demand.addProperty("status", "closed");
            call.msg = "需求已关闭";
            return new JsonObject();
        });
        apiRoute("POST", "/owner/mechanic/order/(\\d+)/finish.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "服务中的订单才能确认完成", "serving");
            order.addProperty("status", "waitPay");
            call.msg = "已确认完成";
            return new JsonObject();
        });
        apiRoute("POST", "/owner/mechanic/order/(\\d+)/cancel.jhtml", call -> {
            JsonObject order = operated(call);
            inStatus(order, "当前订单不能取消", "serving");
            order.addProperty("status", "cancelled");
            call.msg = "订单已取消";
            return new JsonObject();
        });
        // 支付信息：可用修车币及抵扣后的金额
        route("GET", "/owner/mechanic/order/(\\d+)/payInfo.jhtml", call -> {
            JsonObject order = order(call.path(1));
            inStatus(order, "订单不是待付款状态", "waitPay");
            JsonObject owner = owner(str(order, "ownerId"));
            JsonObject technician = technician(str(order, "mechanicId"));
            double price = Routes.dbl(order, "price");
            int coin = Routes.usableCoins(owner, price);
            float coin2money = (float) coin / COINS_PER_YUAN;
            return object("orderSn", str(order, "sn"), "orderId", num(order, "id"), "mechanicId", num(order, "mechanicId"),
                    "mechanicName", str(technician, "name"), "price", Routes.money(price),
                    "orderCategories", str(order, "categories"), "coin", coin, "coinTotal", num(owner, "coins"),
                    "coin2money", coin2money, "priceFinal", (float) Math.max(0, price - coin2money),
                    "skillLevelText", str(technician, "skillLevelText"));
        });
        // 只用修车币支付：修车币须足以抵扣全部金额
        route("POST", "/owner/mechanic/order/(\\d+)/payByCoin.jhtml", call -> {
            JsonObject order = order(call.path(1));
            inStatus(order, "订单不是待付款状态", "waitPay");
            JsonObject owner = owner(str(order, "ownerId"));
            int coin = Routes.number(call, "coin", 0);
            double price = Routes.dbl(order, "price");
            if (coin <= 0 || coin > num(owner, "coins")) {
                throw new BackendServer.Refused("修车币不足");
            }
            if ((double) coin / COINS_PER_YUAN + 0.005 < price) {
                throw new BackendServer.Refused("修车币不足以支付全部金额");
            }
            int spent = (int) Math.ceil(price * COINS_PER_YUAN - 0.0001);
            OwnerRoutes.bookCoins(owner, -spent, "支付抵扣", "技师订单" + str(order, "sn") + "支付");
            paid(order, "coin", 0, spent);
            call.msg = "支付成功";
            return new JsonObject();
        });
        route("POST", "/owner/mechanic/review/save.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject order = order(require(call, "orderId", "缺少订单"));
            if (!str(order, "ownerId").equals(str(owner, "id"))
                    || !str(order, "mechanicId").equals(require(call, "mechanicId", "缺少技师"))) {
                throw new BackendServer.Refused("只能评价自己的订单");
            }
            inStatus(order, "订单支付后才能评价", "waitComment");
            int skill = Routes.number(call, "skillScore", 0);
            int service = Routes.number(call, "serviceScore", 0);
            if (skill < 1 || skill > 5 || service < 1 || service > 5) {
                throw new BackendServer.Refused("请为技术和服务打分");
            }
            list("techReviews").add(object("id", nextId("techReviews"), "mechanicId", order.get("mechanicId"),
                    "ownerId", owner.get("id"), "orderId", order.get("id"), "skillScore", skill, "serviceScore", service,
                    "content", call.param("content") == null ? "" : call.param("content")));
            JsonObject technician = technician(str(order, "mechanicId"));
            double sum = 0;
            List<JsonObject> reviews = objects(where("techReviews", "mechanicId", str(technician, "id")));
            for (JsonObject review : reviews) {
                sum += (num(review, "skillScore") + num(review, "serviceScore")) / 2.0;
            }
            technician.addProperty("reviewScore", Math.round(sum / reviews.size() * 10) / 10.0);
            technician.addProperty("serviceCount", num(technician, "serviceCount") + 1);
            order.addProperty("status", "completed");
            call.msg = "评价成功";
            return new JsonObject();
        });

        registerAppointments();
        registerPayment();
    }

    static JsonObject technician(String id) throws BackendServer.Refused {
        return need("technicians", "id", id, "技师");
    }

    static JsonObject order(String id) throws BackendServer.Refused {
        return need("techOrders", "id", id, "订单");
    }

    /** The operator is the order's owner, or the order itself, as TechnicianOrderDetailActivity sends it. */
    static JsonObject operated(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject order = order(call.path(1));
        String operator = require(call, "operator", "请先登录");
        if (!str(order, "ownerId").equals(operator) && !str(order, "id").equals(operator)) {
            throw new BackendServer.Refused("无权操作该订单");
        }
        return order;
    }

    static void inStatus(JsonObject order, String refusal, String... statuses) throws BackendServer.Refused {
        for (String status : statuses) {
            if (status.equals(str(order, "status"))) {
                return;
            }
        }
        throw new BackendServer.Refused(refusal);
    }

    static String statusName(String code) {
        for (String[] status : ORDER_STATUSES) {
            if (status[0].equals(code)) {
                return status[1];
            }
        }
        return code;
    }

    static String skillLevelName(String code) {
        for (String[] level : SKILL_LEVELS) {
            if (level[0].equals(code)) {
                return level[1];
            }
        }
        return code;
    }

    /** A technician's bid as bean/TechnicianFeedbackEntity reads it. */
    static JsonObject bidView(JsonObject bid) {
        JsonObject technician = find("technicians", "id", str(bid, "mechanicId"));
        JsonArray rentShops = new JsonArray();
        for (JsonElement id : bid.getAsJsonArray("rentShopIds")) {
            JsonObject shop = find("rentShops", "id", id.getAsString());
            if (shop != null) {
                rentShops.add(shop);
            }
        }
        return object("bidId", bid.get("bidId"), "mechanicId", bid.get("mechanicId"),
                "mechanicName", str(technician, "name"), "mobile", str(technician, "mobile"),
                "skillLevel", skillLevelName(str(technician, "skillLevel")), "avatar", str(technician, "avatar"),
                "reviewScore", technician.get("reviewScore"), "seniority", num(technician, "seniority"),
                "price", num(bid, "price"), "priceNegotiable", Routes.bool(bid, "priceNegotiable"),
                "diagnosis", str(bid, "diagnosis"), "majorVehicles", technician.get("vehicleMakes"),
                "rentShops", rentShops, "serviceCount", num(technician, "serviceCount"));
    }

    /** 选择报价：需求选定，生成服务中的技师订单。 */
    static JsonElement select(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject bid = need("techBids", "bidId", call.path(1), "报价");
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        JsonObject demand = need("techDemands", "id", str(bid, "demandId"), "需求");
        if (!str(demand, "ownerId").equals(str(owner, "id"))) {
            throw new BackendServer.Refused("只能选择自己需求的报价");
        }
        if (!"bidding".equals(str(demand, "status"))) {
            throw new BackendServer.Refused("该需求已不能选择技师");
        }
        int id = nextId("techOrders");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String sn = "MO" + day.format(new Date(BackendServer.now())) + String.format("%05d", id);
        JsonObject category = Routes.category(str(demand, "project"));
        list("techOrders").add(object("id", id, "sn", sn, "ownerId", owner.get("id"), "mechanicId", bid.get("mechanicId"),
                "bidId", bid.get("bidId"), "demandId", demand.get("id"), "price", Routes.money(num(bid, "price")),
                "categories", category == null ? "" : str(category, "name"), "status", "serving",
                "createDate", Routes.time(BackendServer.now())));
        demand.addProperty("status", "selected");
        call.msg = "已选择技师";
        return object("serviceOrderId", id, "serviceOrderSn", sn);
    }

    /**
     * 发布找技师的需求（multipart，SubmitDemandOnSubscribe）：发给所在城市的技师，每位技师按其起步价报价，
     * 价格可议，待上门检查后确定。
     */
    static JsonElement publish(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        JsonObject vehicle = Routes.ownerVehicle(str(owner, "id"), require(call, "ownerVehicleId", "请选择车辆"));
        String coordinate = require(call, "mapCoordinate", "位置不能为空");
        if (Routes.lngLat(coordinate) == null) {
            throw new BackendServer.Refused("位置有误");
        }
        String address = require(call, "address", "位置不能为空");
        String serviceTime = require(call, "serviceTime", "请选择接待时间");
        String cityCode = require(call, "cityCode", "请先定位所在城市");
        if (find("cities", "baiduCode", cityCode) == null) {
            throw new BackendServer.Refused("该城市尚未开通服务");
        }
        List<BackendServer.Upload> voices = call.files.get("voice");
        if (empty(call.param("desInfo")) && (voices == null || voices.isEmpty())) {
            throw new BackendServer.Refused("请使用文字或语音来描述车辆故障");
        }
        JsonArray images = new JsonArray();
        List<BackendServer.Upload> files = call.files.get("images");
        if (files != null) {
            for (BackendServer.Upload file : files) {
                images.add(new JsonPrimitive(BackendServer.saveUpload("techDemand", file)));
            }
        }
        int id = nextId("techDemands");
        list("techDemands").add(object("id", id, "ownerId", owner.get("id"), "ownerVehicleId", vehicle.get("id"),
                "cityCode", cityCode, "address", address, "mapCoordinate", coordinate, "serviceMode", "onSite",
                "project", "weixiu", "serviceTime", serviceTime,
                "desInfo", call.param("desInfo") == null ? "" : call.param("desInfo"), "type", call.param("type"),
                "voice", voices == null || voices.isEmpty() ? null : BackendServer.saveUpload("techDemand", voices.get(0)),
                "images", images, "status", "bidding"));
        for (JsonObject technician : objects(where("technicians", "cityCode", cityCode))) {
            list("techBids").add(object("bidId", nextId("techBids", "bidId"), "demandId", id,
                    "mechanicId", technician.get("id"), "price", num(technician, "basePrice"), "priceNegotiable", true,
                    "diagnosis", "待上门检查后确定", "rentShopIds", technician.get("rentShopIds")));
        }
        call.msg = "发布成功";
        return object("demandId", id);
    }

    /** Books a technician or service order as paid: it then waits for its review. */
    static void paid(JsonObject order, String platform, double amount, int coins) {
        list("payments").add(object("paySn", "PAY" + str(order, "sn") + "-" + (where("payments", "orderSn", str(order, "sn")).size() + 1),
                "orderSn", str(order, "sn"), "amount", Routes.money(amount), "coins", coins, "platform", platform,
                "status", "paid"));
        if (order.has("orderStatusCode")) {
            order.addProperty("orderStatusCode", "waitComment");
        } else {
            order.addProperty("status", "waitComment");
        }
    }

    // ---- appointments: {"status": 0} is success ----

    static void registerAppointments() {
        bareRoute("POST", "/owner/mechanic/appointment/create.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject technician = technician(require(call, "mechanicId", "请选择技师"));
            JsonObject vehicle = Routes.ownerVehicle(str(owner, "id"), require(call, "ownerVehicleId", "请选择车辆"));
            String time = require(call, "appointTime", "请选择预约时间");
            String descp = require(call, "descp", "车辆描述不能为空");
            String addr = require(call, "addr", "位置不能为空");
            int id = nextId("appointments");
            list("appointments").add(object("id", id, "ownerId", owner.get("id"), "mechanicId", technician.get("id"),
                    "appointTime", time, "descp", descp, "addr", addr, "mapCoordinate", call.param("mapCoordinate"),
                    "city", call.param("city"), "ownerVehicleId", vehicle.get("id"), "status", "待接单", "cancelReason", ""));
            return object("status", 0, "msg", "预约成功", "id", id);
        });
        bareRoute("POST", "/owner/mechanic/appointment/(\\d+)/cancel.jhtml", call -> {
            JsonObject appointment = need("appointments", "id", call.path(1), "预约");
            if (!"待接单".equals(str(appointment, "status"))) {
                throw new BackendServer.Refused("技师已接单，不能取消");
            }
            appointment.addProperty("status", "已取消");
            appointment.addProperty("cancelReason", "车主取消预约");
            return object("status", 0, "msg", "预约已取消");
        });
        bareRoute("GET", "/owner/mechanic/appointment/(\\d+)/detail.jhtml", call -> {
            JsonObject appointment = need("appointments", "id", call.path(1), "预约");
            JsonObject owner = find("owners", "id", str(appointment, "ownerId"));
            return object("owner", Routes.ownerName(owner), "mobile", owner == null ? "" : str(owner, "mobile"),
                    "addr", str(appointment, "addr"), "appointTime", str(appointment, "appointTime"),
                    "descp", str(appointment, "descp"), "status", str(appointment, "status"),
                    "cancelReason", str(appointment, "cancelReason"));
        });
    }

    // ---- online payment (api/CouponApi) ----

    static void registerPayment() {
        route("GET", "/common/payment/platforms.jhtml", call -> {
            JsonArray services = new JsonArray();
            for (JsonObject platform : objects(list("paymentPlatforms"))) {
                if (allows(platform, "userTypes", call.param("userType")) && allows(platform, "paymentTypes", call.param("paymentType"))
                        && allows(platform, "orderTypes", call.param("orderType"))) {
                    services.add(object("paymentId", str(platform, "paymentId"), "paymentName", str(platform, "paymentName"),
                            "pluginId", str(platform, "pluginId")));
                }
            }
            return object("services", services);
        });
        // 发起支付：金额须等于订单金额减去修车币抵扣；在支付网关页面（PageRoutes）完成
        route("POST", "/common/payment/(\\w+)/pay.jhtml", call -> {
            JsonObject platform = need("paymentPlatforms", "paymentId", call.path(1), "支付方式");
            String orderType = require(call, "orderType", "缺少订单类型");
            if (!allows(platform, "orderTypes", orderType)) {
                throw new BackendServer.Refused("该支付方式不支持此订单");
            }
            JsonObject owner = owner(require(call, "userId", "请先登录"));
            String orderSn = require(call, "orderSn", "缺少订单号");
            JsonObject order = "MechanicServiceOrder".equals(orderType) ? find("techOrders", "sn", orderSn)
                    : find("serviceOrders", "sn", orderSn);
            if (order == null) {
                throw new BackendServer.NotFound("订单不存在");
            }
            if (!str(order, "ownerId").equals(str(owner, "id"))) {
                throw new BackendServer.Refused("只能支付自己的订单");
            }
            String status = order.has("orderStatusCode") ? str(order, "orderStatusCode") : str(order, "status");
            if (!"waitPay".equals(status)) {
                throw new BackendServer.Refused("订单不是待付款状态");
            }
            double price = order.has("orderStatusCode") ? Routes.dbl(Routes.orderView(order), "totalPrice") : Routes.dbl(order, "price");
            int coin = 0;
            if (!empty(call.param("coinParam"))) {
                JsonObject coinParam = new JsonParser().parse(call.param("coinParam")).getAsJsonObject();
                coin = num(coinParam, "coin");
            }
            if (coin < 0 || coin > Routes.usableCoins(owner, price)) {
                throw new BackendServer.Refused("修车币不足或超过可抵扣数量");
            }
            double amount;
            try {
                amount = Double.parseDouble(require(call, "amount", "缺少支付金额"));
            } catch (NumberFormatException e) {
                throw new BackendServer.Refused("支付金额有误");
            }
            if (Math.abs(amount - (price - (double) coin / COINS_PER_YUAN)) > 0.005) {
                throw new BackendServer.Refused("支付金额与订单金额不符");
            }
            String paySn = "PAY" + orderSn + "-" + (where("payments", "orderSn", orderSn).size() + 1);
            list("payments").add(object("paySn", paySn, "orderSn", orderSn, "amount", Routes.money(amount), "coins", coin,
                    "platform", str(platform, "paymentId"), "status", "waiting"));
            JsonObject parameters = object("paySn", paySn, "amount", Routes.money(amount),
                    "subject", "订单" + orderSn, "platform", str(platform, "paymentName"));
            return object("requestUrl", "http://www.autoservice.example/payment/gateway.html", "parameters", parameters);
        });
    }

    static boolean allows(JsonObject platform, String field, String value) {
        return empty(value) || Routes.contains(platform.getAsJsonArray(field), value);
    }
}

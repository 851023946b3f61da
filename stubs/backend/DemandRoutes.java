/*
 * Part of the backend stand-in (see BackendServer): repair demands (竞价服务). A demand published
 * is sent to the shops of its city that serve its category; each answers with its price for that
 * category, and the owner is pushed how many shops were told and which answered. Choosing a shop
 * makes a service order (waitConfirm) and pushes serviceOrderCreate. A demand still bidding after
 * BIDDING_MILLIS times out and can be published again.
 *
 * 需求状态（adapter/DemandListAdapter）：bidding 竞价中，success 生单成功，timeout 已过期，canceled 已取消。
 */
package backend;

import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.nextId;
import static backend.BackendServer.object;
import static backend.BackendServer.route;
import static backend.BackendServer.where;
import static backend.Routes.empty;
import static backend.Routes.need;
import static backend.Routes.objects;
import static backend.Routes.owner;
import static backend.Routes.require;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

class DemandRoutes {

    static void register() {
        route("POST", "/owner/demand/publish.jhtml", DemandRoutes::publish);
        route("POST", "/owner/demand/list_owner.jhtml", call -> {
            owner(require(call, "ownerId", "请先登录"));
            List<JsonObject> demands = new ArrayList<>();
            for (JsonObject demand : objects(where("demands", "ownerId", call.param("ownerId")))) {
                if (!"canceled".equals(state(demand))) {
                    demands.add(demand);
                }
            }
            demands.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject demand : demands) {
                JsonObject category = Routes.category(str(demand, "project"));
                long left = "bidding".equals(str(demand, "status"))
                        ? Math.max(0, (demand.get("endTime").getAsLong() - BackendServer.now()) / 1000) : 0;
                views.add(object("demandId", demand.get("id"), "status", str(demand, "status"), "endDate", left,
                        "projectName", category == null ? "" : str(category, "name"),
                        "projectCode", str(demand, "project"), "vehicleName", vehicleName(demand),
                        "serviceTime", str(demand, "serviceTime"),
                        "serviceMode", Routes.serviceModeName(str(demand, "serviceMode"))));
            }
            return object("isNextPage", Routes.hasNextPage(views, call.param("pageNo")),
                    "demandList", Routes.page(views, call.param("pageNo")));
        });
        route("GET", "/owner/demand/(\\d+).jhtml", call -> {
            JsonObject demand = demand(call.path(1));
            return object("desInfo", str(demand, "desInfo"), "pubPos", str(demand, "pubPos"),
                    "serviceMode", Routes.serviceModeName(str(demand, "serviceMode")), "project", str(demand, "project"),
                    "serviceTime", str(demand, "serviceTime"), "vehicleId", demand.get("vehicleId"),
                    "ownerVehicleId", demand.get("ownerVehicleId"), "vehicleName", vehicleName(demand));
        });
        // 应答的商家：默认按评分，distance 按离发布位置的距离，price 按报价从低到高
        route("(?:GET|POST)", "/owner/demand/member/list.jhtml", call -> {
            JsonObject demand = demand(require(call, "demandId", "缺少需求"));
            String status = state(demand);
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject offer : objects(where("demandOffers", "demandId", str(demand, "id")))) {
                shops.add(offerView(demand, offer));
            }
            String orderType = call.param("orderType");
            if ("distance".equals(orderType)) {
                shops.sort(Comparator.comparingInt(shop -> shop.get("serviceShopDistance").getAsInt()));
            } else if ("price".equals(orderType)) {
                shops.sort(Comparator.comparingDouble(shop -> Routes.dbl(shop, "price")));
            } else {
                shops.sort((a, b) -> Double.compare(Routes.dbl(b, "reviewLevel"), Routes.dbl(a, "reviewLevel")));
            }
            JsonArray list = new JsonArray();
            shops.forEach(list::add);
            return object("notifyNum", Routes.num(demand, "notifyNum"), "timeout", "timeout".equals(status),
                    "demandShopList", list);
        });
        route("POST", "/owner/demand/confirm.jhtml", DemandRoutes::confirm);
        route("POST", "/owner/demand/member/view_shop_success.jhtml", call -> {
            JsonObject demand = demand(require(call, "demandId", "缺少需求"));
            if (!"success".equals(state(demand))) {
                throw new BackendServer.Refused("尚未选择服务商");
            }
            return offerView(demand, offer(demand, str(demand, "selectedShopId")));
        });
        route("POST", "/owner/demand/rePublish.jhtml", call -> {
            JsonObject demand = demand(require(call, "demandId", "缺少需求"));
            String status = state(demand);
            if (!status.equals("timeout") && !status.equals("canceled")) {
                throw new BackendServer.Refused("bidding".equals(status) ? "需求正在竞价中" : "需求已生成订单");
            }
            JsonObject other = unfinished(str(demand, "ownerId"));
            if (other != null) {
                throw new BackendServer.Refused("您有尚未完成的需求");
            }
            bid(demand);
            call.msg = "重新发布成功";
            return new JsonObject();
        });
        route("POST", "/owner/demand/cancel.jhtml", call -> {
            JsonObject demand = demand(require(call, "demandId", "缺少需求"));
            if (!str(demand, "ownerId").equals(require(call, "ownerId", "请先登录"))) {
                throw new BackendServer.Refused("只能取消自己的需求");
            }
            String status = state(demand);
            // 已选定商家（IntentionOrderActivity）：商家尚未开始服务时可取消，其待确认的订单随之关闭
            JsonObject order = status.equals("success") ? find("serviceOrders", "id", str(demand, "serviceOrderId")) : null;
            if (!status.equals("bidding") && !status.equals("timeout")
                    && (order == null || !"waitConfirm".equals(str(order, "orderStatusCode")))) {
                throw new BackendServer.Refused("该需求不能取消");
            }
            if (order != null) {
                OrderRoutes.setStatus(order, "closed");
            }
            demand.addProperty("status", "canceled");
            if (!empty(call.param("cause"))) {
                demand.addProperty("cause", call.param("cause"));
            }
            call.msg = "需求已取消";
            return new JsonObject();
        });
        // 能否发布新需求：有竞价中的需求时不能
        route("POST", "/owner/demand/check.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject unfinished = unfinished(str(owner, "id"));
            return object("result", unfinished == null, "demandId", unfinished == null ? 0 : unfinished.get("id").getAsLong());
        });
    }

    static JsonObject demand(String id) throws BackendServer.Refused {
        return need("demands", "id", id, "需求");
    }

    /** The demand's status, a bidding one past its deadline timing out first. */
    static String state(JsonObject demand) {
        if ("bidding".equals(str(demand, "status")) && demand.get("endTime").getAsLong() < BackendServer.now()) {
            demand.addProperty("status", "timeout");
        }
        return str(demand, "status");
    }

    /** The owner's demand still bidding, or null. */
    static JsonObject unfinished(String ownerId) {
        for (JsonObject demand : objects(where("demands", "ownerId", ownerId))) {
            if ("bidding".equals(state(demand))) {
                return demand;
            }
        }
        return null;
    }

    static String vehicleName(JsonObject demand) {
        String name = Routes.ownerVehicleName(str(demand, "ownerVehicleId"));
        return name.isEmpty() && demand.get("vehicleId") != null && !demand.get("vehicleId").isJsonNull()
                ? Routes.vehicleName(str(demand, "vehicleId")) : name;
    }

    static JsonObject offer(JsonObject demand, String shopId) throws BackendServer.Refused {
        for (JsonObject offer : objects(where("demandOffers", "demandId", str(demand, "id")))) {
            if (str(offer, "serviceShopId").equals(shopId)) {
                return offer;
            }
        }
        throw new BackendServer.Refused("该服务商没有应答这个需求");
    }

    /** A shop's answer to a demand as domain/DemandShops reads it. */
    static JsonObject offerView(JsonObject demand, JsonObject offer) {
        JsonObject shop = find("shops", "id", str(offer, "serviceShopId"));
        double[] from = Routes.lngLat(str(demand, "pubPos"));
        int distance = from == null ? 0 : Routes.distance(shop, from);
        return object("demandId", demand.get("id"), "serviceShopId", shop.get("id"), "serviceShopName", str(shop, "name"),
                "serviceShopAddr", str(shop, "address"), "serviceShopPhone", str(shop, "phone"),
                "serviceShopPos", Routes.shopPos(shop), "serviceShopDistance", distance, "distance", distance,
                "price", str(offer, "price"), "reviewLevel", shop.get("rating"),
                "reviewNum", where("reviews", "serviceShopId", str(shop, "id")).size(),
                "categorieAbbrs", Routes.abbrs(shop.getAsJsonArray("categories")));
    }

    /**
     * Sends a demand to the shops of its city that serve its category: each answers with its price,
     * and the owner is pushed the count told and the shops that answered.
     */
    static void bid(JsonObject demand) {
        demand.addProperty("status", "bidding");
        demand.addProperty("endTime", BackendServer.now() + Routes.BIDDING_MILLIS);
        JsonArray offers = list("demandOffers");
        for (JsonObject offer : objects(where("demandOffers", "demandId", str(demand, "id")))) {
            offers.remove(offer);
        }
        String project = str(demand, "project");
        List<JsonObject> shops = Routes.shops(str(demand, "cityCode"), project, null, null, null);
        JsonArray answered = new JsonArray();
        for (JsonObject shop : shops) {
            JsonObject prices = shop.getAsJsonObject("prices");
            JsonElement price = prices == null ? null : prices.get(project);
            JsonObject offer = object("demandId", demand.get("id"), "serviceShopId", shop.get("id"),
                    "price", price == null ? "0.00" : price.getAsString());
            offers.add(offer);
            answered.add(offerView(demand, offer));
        }
        demand.addProperty("notifyNum", shops.size());
        Push.demand(demand, "demandServiceShopNotifyNum", shops.size(), new JsonArray());
        Push.demand(demand, "demandServiceShopFilter", shops.size(), answered);
    }

    static JsonElement publish(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        String cityCode = require(call, "cityCode", "请先定位所在城市");
        if (find("cities", "baiduCode", cityCode) == null) {
            throw new BackendServer.Refused("该城市尚未开通服务");
        }
        String mode = require(call, "serviceMode", "请选择服务方式");
        if (!Routes.isServiceMode(mode)) {
            throw new BackendServer.Refused("服务方式有误");
        }
        String project = require(call, "project", "请选择服务项目");
        if (Routes.category(project) == null) {
            throw new BackendServer.Refused("服务项目有误");
        }
        String serviceTime = require(call, "serviceTime", "请选择接待时间");
        String pubPos = require(call, "pubPos", "请先定位");
        if (Routes.lngLat(pubPos) == null) {
            throw new BackendServer.Refused("位置有误");
        }
        String ownerVehicleId = call.param("ownerVehicleId");
        JsonObject vehicle = empty(ownerVehicleId) || "null".equals(ownerVehicleId) ? null
                : Routes.ownerVehicle(str(owner, "id"), ownerVehicleId);
        String vehicleId = vehicle != null ? str(vehicle, "vehicleId") : call.param("vehicleId");
        if (empty(vehicleId) || find("vehicleSubmodels", "id", vehicleId) == null) {
            throw new BackendServer.Refused("请选择您的爱车");
        }
        List<BackendServer.Upload> files = call.files.get("files");
        String desInfo = call.param("desInfo");
        if (empty(desInfo) && (files == null || files.isEmpty())) {
            throw new BackendServer.Refused("请使用文字或语音来描述车辆故障");
        }
        JsonObject old = null;
        String oldId = call.param("oldDemandId");
        if (!empty(oldId) && !"null".equals(oldId)) {
            old = demand(oldId);
            if (!str(old, "ownerId").equals(str(owner, "id"))) {
                throw new BackendServer.Refused("只能重新发布自己的需求");
            }
        }
        JsonObject unfinished = unfinished(str(owner, "id"));
        if (unfinished != null && unfinished != old) {
            throw new BackendServer.Refused("您有尚未完成的需求");
        }
        if (old != null && !"success".equals(state(old))) {
            old.addProperty("status", "canceled");
        }
        JsonArray urls = new JsonArray();
        if (files != null) {
            for (BackendServer.Upload file : files) {
                urls.add(new JsonPrimitive(BackendServer.saveUpload("demand", file)));
            }
        }
        JsonObject demand = object("id", nextId("demands"), "ownerId", owner.get("id"), "cityCode", cityCode,
                "address", call.param("posAddr"), "pubPos", pubPos, "serviceMode", mode, "project", project,
                "serviceTime", serviceTime, "desInfo", desInfo == null ? "" : desInfo,
                "vehicleId", Integer.parseInt(vehicleId), "ownerVehicleId", vehicle == null ? null : vehicle.get("id"),
                "status", "bidding", "selectedShopId", null, "serviceOrderId", null, "files", urls);
        list("demands").add(demand);
        bid(demand);
        call.msg = "发布成功";
        return object("demandId", demand.get("id"));
    }

    /** 选择服务商：需求生单成功，生成待确认的服务订单，并推送给车主。 */
    static JsonElement confirm(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject demand = demand(require(call, "demandId", "缺少需求"));
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        if (!str(demand, "ownerId").equals(str(owner, "id"))) {
            throw new BackendServer.Refused("只能选择自己需求的服务商");
        }
        String status = state(demand);
        if (status.equals("timeout")) {
            throw new BackendServer.Refused("需求已过期");
        }
        if (!status.equals("bidding")) {
            throw new BackendServer.Refused("该需求已不能选择服务商");
        }
        JsonObject offer = offer(demand, require(call, "serviceShopId", "请选择服务商"));
        int id = nextId("serviceOrders");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        JsonObject vehicle = demand.get("ownerVehicleId").isJsonNull() ? null
                : find("ownerVehicles", "id", str(demand, "ownerVehicleId"));
        JsonObject category = Routes.category(str(demand, "project"));
        JsonArray items = new JsonArray();
        items.add(object("id", id * 10 + 1, "name", str(category, "name"), "type", "服务", "quantity", 1,
                "totalPrice", str(offer, "price"), "itemStatus", "", "xxCode", ""));
        JsonObject order = object("id", id, "sn", "SO" + day.format(new Date(BackendServer.now())) + String.format("%05d", id),
                "ownerId", owner.get("id"), "ownerVehicleId", vehicle == null ? null : vehicle.get("id"),
                "serviceShopId", offer.get("serviceShopId"), "demandId", demand.get("id"),
                "orderStatusCode", "waitConfirm", "createDate", Routes.time(BackendServer.now()),
                "bringer", Routes.ownerName(owner), "bringerPhone", str(owner, "mobile"),
                "receptionDate", str(demand, "serviceTime"), "expectReturnDate", "",
                "vehicleMileage", vehicle == null ? "" : str(vehicle, "vehicleMileage"),
                "hasCheckFee", false, "checkFeeFree", false, "checkFee", "0.00", "discount", "0.00",
                "reviewed", false, "items", items);
        list("serviceOrders").add(order);
        demand.addProperty("status", "success");
        demand.add("selectedShopId", offer.get("serviceShopId"));
        demand.add("serviceOrderId", order.get("id"));
        Push.order(order, "serviceOrderCreate", "新订单");
        call.msg = "已选择服务商";
        return new JsonObject();
    }
}

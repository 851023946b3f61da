/*
 * Part of the backend stand-in (see BackendServer): the paths it answers and what each does to its
 * store. register() holds the common paths (data/CommonApi) and registers the areas' routes
 * (OwnerRoutes, ShopRoutes, OrderRoutes, DemandRoutes, ForumRoutes, TechnicianRoutes, PageRoutes);
 * the helpers here turn stored objects into the shapes the app's VO classes parse.
 */
package backend;

import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.object;
import static backend.BackendServer.route;
import static backend.BackendServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class Routes {

    static final int PAGE_SIZE = 20;

    /** 修车币与人民币的比例：10 个修车币抵 1 元。 */
    static final int COINS_PER_YUAN = 10;

    /** 竞价需求的有效时长：30 分钟。 */
    static final long BIDDING_MILLIS = 30 * 60 * 1000L;

    /** Order status codes (res/values/arrays.xml order_status_code) and their names. */
    static final String[][] ORDER_STATUSES = {
            {"waitConfirm", "待确认服务"},
            {"servicing", "服务中"},
            {"waitConfirmChange", "服务项目变更待确认"},
            {"waitPay", "待付款"},
            {"waitComment", "待评价"},
            {"completed", "服务完成"},
            {"closed", "已取消"},
            {"applyStop", "申请终止服务中"},
            {"cancelled", "已同意取消"}};

    /** Service modes: the code the app sends and the name it shows (arrays.xml service_mode_*). */
    static final String[][] SERVICE_MODES = {{"toShop", "到店服务"}, {"onSite", "上门服务"}};

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.of("Asia/Shanghai"));

    static void register() {
        // data/CommonApi
        route("GET", "/owner/openedCity.jhtml", call -> object("cityList", list("cities")));
        route("GET", "/common/area/baiduList.jhtml",
                call -> object("areaList", where("districts", "cityCode", call.param("cityCode"))));
        route("GET", "/owner/(\\d+)/requestCode.jhtml", call -> {
            JsonObject owner = owner(call.path(1));
            return object("code", owner.get("recommendCode"), "usable", owner.get("recommendUsable"));
        });
        route("GET", "/owner/(\\d+)/checkRequestCode.jhtml",
                call -> object("flag", owner(call.path(1)).get("recommendUsable").getAsInt() > 0));
        route("POST", "/owner/besttone/register.jhtml", call -> {
            String mobile = call.param("mobile");
            if (mobile == null || mobile.isEmpty()) {
                throw new BackendServer.Refused("手机号不能为空");
            }
            if (find("besttoneRegistrations", "mobile", mobile) != null) {
                throw new BackendServer.Refused("该手机号已登记");
            }
            list("besttoneRegistrations").add(object("mobile", mobile, "vehicleNumber", call.param("vehicleNumber")));
            return new JsonObject();
        });
        route("POST", "/owner/serviceShop/list.jhtml", call -> {
            List<JsonObject> shops = shops(call.param("cityCode"), call.param("category"),
                    call.param("insuranceLevel"), call.param("orderType"), call.param("mapCoordinates"));
            List<JsonObject> found = new ArrayList<>();
            String keyword = call.param("keyword");
            String area = call.param("areaCode");
            double[] from = lngLat(call.param("mapCoordinates"));
            for (JsonObject shop : shops) {
                if (!empty(keyword) && !str(shop, "name").contains(keyword) && !str(shop, "address").contains(keyword)) {
                    continue;
                }
                if (!empty(area) && !"-1".equals(area) && !"0".equals(area) && !area.equals(str(shop, "districtId"))) {
                    continue;
                }
                found.add(shopView(shop, from));
            }
            // ServiceShopListInteractor (model/vo/ServiceShopVO) and CommonApi (ServiceShopsMap)
            // share this path: a shop view carries the fields of both.
            return object("shopList", page(found, call.param("pageNo")));
        });

        OwnerRoutes.register();
        ShopRoutes.register();
        OrderRoutes.register();
        DemandRoutes.register();
        ForumRoutes.register();
        TechnicianRoutes.register();
        PageRoutes.register();
    }

    /**
     * After each seeding: the seeded owners have their chat accounts (as owners who signed in
     * before), and demands still bidding get their deadline from now.
     */
    static void seeded() {
        for (JsonObject owner : objects(list("owners"))) {
            Push.createAccount(str(owner, "mobile"));
        }
        for (JsonObject demand : objects(list("demands"))) {
            if ("bidding".equals(str(demand, "status")) && !demand.has("endTime")) {
                demand.addProperty("endTime", BackendServer.now() + BIDDING_MILLIS);
            }
        }
    }

    // ---- looking things up ----

    static JsonObject owner(String id) throws BackendServer.Refused {
        JsonObject owner = find("owners", "id", id);
        if (owner == null) {
            throw new BackendServer.NotFound("车主不存在");
        }
        return owner;
    }

    /** The object of a list whose field has this value; NotFound with "what不存在" otherwise. */
    static JsonObject need(String list, String field, String value, String what) throws BackendServer.Refused {
        JsonObject found = empty(value) ? null : find(list, field, value);
        if (found == null) {
            throw new BackendServer.NotFound(what + "不存在");
        }
        return found;
    }

    /** A parameter that must be given; Refused with the message when it is missing. */
    static String require(BackendServer.Call call, String name, String message) throws BackendServer.Refused {
        String value = call.param(name);
        if (empty(value) || "null".equals(value)) {
            throw new BackendServer.Refused(message);
        }
        return value.trim();
    }

    /** A whole-number parameter, or the default when it is missing; Refused when it is no number. */
    static int number(BackendServer.Call call, String name, int missing) throws BackendServer.Refused {
        String value = call.param(name);
        if (empty(value)) {
            return missing;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused("参数" + name + "有误");
        }
    }

    /** The objects of a list, as a Java list. */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /** A copy of a stored object, to change for an answer. */
    static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int num(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static double dbl(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
    }

    static boolean bool(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static String time(long millis) {
        return MINUTES.format(Instant.ofEpochMilli(millis));
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    // ---- lists ----

    /** Page pageNo (from 1) of the list, PAGE_SIZE to a page. */
    static JsonArray page(List<JsonObject> all, String pageNo) {
        int page = empty(pageNo) ? 1 : Math.max(1, Integer.parseInt(pageNo.trim()));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        return items;
    }

    /** Whether a page after page pageNo has items. */
    static boolean hasNextPage(List<?> all, String pageNo) {
        int page = empty(pageNo) ? 1 : Math.max(1, Integer.parseInt(pageNo.trim()));
        return all.size() > page * PAGE_SIZE;
    }

    /** Newest first, by a "yyyy-MM-dd HH:mm" field. */
    static void newestFirst(List<JsonObject> objects, String dateField) {
        objects.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, dateField))).reversed());
    }

    static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement element : array) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    // ---- categories and service modes ----

    static JsonObject category(String code) {
        return find("categories", "code", code);
    }

    /** The short labels of a shop's categories: [{"abbr", "color"}]. */
    static JsonArray abbrs(JsonArray codes) {
        JsonArray abbrs = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject category = category(code.getAsString());
            if (category != null) {
                abbrs.add(object("abbr", str(category, "abbr"), "color", str(category, "color")));
            }
        }
        return abbrs;
    }

    static String serviceModeName(String code) {
        for (String[] mode : SERVICE_MODES) {
            if (mode[0].equals(code)) {
                return mode[1];
            }
        }
        return code;
    }

    static boolean isServiceMode(String code) {
        return !serviceModeName(code).equals(code);
    }

    // ---- shops ----

    static JsonObject shop(String id) throws BackendServer.Refused {
        return need("shops", "id", id, "服务商");
    }

    /**
     * The shops of a city, of a service category and insurance level when those are given, in the
     * order asked for: "distance" from the given "lng,lat", "rating" or "review" (best first), or as
     * stored.
     */
    static List<JsonObject> shops(String cityCode, String category, String insuranceLevel,
                                  String orderType, String coordinates) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement element : where("shops", "cityCode", empty(cityCode) ? null : cityCode)) {
            JsonObject shop = element.getAsJsonObject();
            if (!empty(category) && !"all".equals(category) && !contains(shop.getAsJsonArray("categories"), category)) {
                continue;
            }
            if (!empty(insuranceLevel) && !insuranceLevel.equals(shop.get("insuranceLevel").getAsString())) {
                continue;
            }
            shops.add(shop);
        }
        double[] from = lngLat(coordinates);
        if ("distance".equals(orderType) && from != null) {
            shops.sort(Comparator.comparingInt(shop -> distance(shop, from)));
        } else if ("rating".equals(orderType) || "review".equals(orderType)) {
            shops.sort((a, b) -> Double.compare(b.get("rating").getAsDouble(), a.get("rating").getAsDouble()));
        }
        return shops;
    }

    /** "lng,lat" as {lng, lat}, or null when it is no such pair. */
    static double[] lngLat(String coordinates) {
        if (empty(coordinates)) {
            return null;
        }
        String[] parts = coordinates.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A shop's distance in metres from {lng, lat}. */
    static int distance(JsonObject shop, double[] from) {
        JsonArray lngLat = shop.getAsJsonArray("lngLat");
        return meters(lngLat.get(0).getAsDouble(), lngLat.get(1).getAsDouble(), from[0], from[1]);
    }

    static int meters(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static String shopPos(JsonObject shop) {
        JsonArray lngLat = shop.getAsJsonArray("lngLat");
        return lngLat.get(0).getAsString() + "," + lngLat.get(1).getAsString();
    }

    /**
     * A shop as bean/ServiceShop (and domain/ServiceShopsMap) reads it: its review count and score
     * from the store, its distance in metres from {lng, lat} when given.
     */
    static JsonObject shopView(JsonObject shop, double[] from) {
        return object("id", shop.get("id"), "name", str(shop, "name"), "address", str(shop, "address"),
                "imageUrl", str(shop, "imageUrl"), "mapCoordinates", shopPos(shop), "lngLat", shop.get("lngLat"),
                "distance", from == null ? 0 : distance(shop, from),
                "reviewCount", where("reviews", "serviceShopId", str(shop, "id")).size(),
                "reviewScore", shop.get("rating"), "insurance", Integer.parseInt(str(shop, "insuranceLevel")),
                "categorieAbbrs", abbrs(shop.getAsJsonArray("categories")));
    }

    // ---- vehicles ----

    /** The catalogue name of a sub model: "大众 朗逸 2016款 1.6L 自动舒适版". */
    static String vehicleName(String submodelId) {
        JsonObject submodel = find("vehicleSubmodels", "id", submodelId);
        if (submodel == null) {
            return "";
        }
        JsonObject model = find("vehicleModels", "id", str(submodel, "modelId"));
        JsonObject make = find("vehicleMakes", "id", str(model, "makeId"));
        return str(make, "name") + " " + str(model, "name") + " " + str(submodel, "name");
    }

    static JsonObject makeOf(String submodelId) {
        JsonObject submodel = find("vehicleSubmodels", "id", submodelId);
        JsonObject model = submodel == null ? null : find("vehicleModels", "id", str(submodel, "modelId"));
        return model == null ? null : find("vehicleMakes", "id", str(model, "makeId"));
    }

    /** An owner's vehicle as bean/Vehicle reads it, with its latest service order. */
    static JsonObject vehicleView(JsonObject vehicle) {
        String vehicleId = str(vehicle, "vehicleId");
        JsonObject make = makeOf(vehicleId);
        String name = vehicleName(vehicleId);
        JsonObject view = object("id", vehicle.get("id"), "vehicleId", vehicle.get("vehicleId"), "name", name,
                "vehicleName", name, "makeId", make == null ? null : make.get("id"),
                "logo", make == null ? null : str(make, "logo"),
                "vehicleNumberPrefix", str(vehicle, "vehicleNumberPrefix"), "vehicleNumber", str(vehicle, "vehicleNumber"),
                "buyDate", str(vehicle, "buyDate"), "engineNumber", str(vehicle, "engineNumber"),
                "vin", str(vehicle, "vin"), "vehicleMileage", str(vehicle, "vehicleMileage"), "serviced", false);
        List<JsonObject> orders = objects(where("serviceOrders", "ownerVehicleId", str(vehicle, "id")));
        if (!orders.isEmpty()) {
            newestFirst(orders, "createDate");
            JsonObject latest = orderView(orders.get(0));
            view.addProperty("serviced", true);
            view.addProperty("serviceOrderTime", str(latest, "createDate"));
            view.addProperty("sn", str(latest, "sn"));
            view.addProperty("serviceShopName", str(latest, "serviceShopName"));
            view.addProperty("serviceCategory", str(latest, "serviceCategory"));
            view.addProperty("totalPrice", str(latest, "totalPrice"));
            view.addProperty("statusName", str(latest, "orderStatusName"));
        }
        return view;
    }

    /** The owner's vehicle of this id; NotFound when it is none of the owner's. */
    static JsonObject ownerVehicle(String ownerId, String id) throws BackendServer.Refused {
        JsonObject vehicle = need("ownerVehicles", "id", id, "车辆");
        if (ownerId != null && !ownerId.equals(str(vehicle, "ownerId"))) {
            throw new BackendServer.NotFound("车辆不存在");
        }
        return vehicle;
    }

    static String ownerVehicleName(String ownerVehicleId) {
        JsonObject vehicle = empty(ownerVehicleId) ? null : find("ownerVehicles", "id", ownerVehicleId);
        return vehicle == null ? "" : vehicleName(str(vehicle, "vehicleId"));
    }

    // ---- owners ----

    /** The name the app shows for an owner: the real name, or the mobile with its middle hidden. */
    static String ownerName(JsonObject owner) {
        if (owner == null) {
            return "";
        }
        String name = str(owner, "name");
        if (!empty(name)) {
            return name;
        }
        String mobile = str(owner, "mobile");
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The owner's first vehicle, or null. */
    static JsonObject firstVehicle(String ownerId) {
        JsonArray vehicles = where("ownerVehicles", "ownerId", ownerId);
        return vehicles.size() == 0 ? null : vehicles.get(0).getAsJsonObject();
    }

    // ---- service orders ----

    static String statusName(String code) {
        for (String[] status : ORDER_STATUSES) {
            if (status[0].equals(code)) {
                return status[1];
            }
        }
        return code;
    }

    /** The coins an owner can spend on an amount: no more than owned, nor than the amount is worth. */
    static int usableCoins(JsonObject owner, double amount) {
        return (int) Math.max(0, Math.min(num(owner, "coins"), Math.floor(amount * COINS_PER_YUAN)));
    }

    /**
     * A service order as bean/ServiceOrder reads it. Totals are worked out from its items: work
     * and parts that are not deleted, the check fee unless it is waived, less the discount.
     */
    static JsonObject orderView(JsonObject order) {
        double work = 0;
        double parts = 0;
        List<String> services = new ArrayList<>();
        for (JsonObject item : objects(order.getAsJsonArray("items"))) {
            if ("delete".equals(str(item, "itemStatus"))) {
                continue;
            }
            if ("服务".equals(str(item, "type"))) {
                work += dbl(item, "totalPrice");
                services.add(str(item, "name"));
            } else {
                parts += dbl(item, "totalPrice");
            }
        }
        boolean hasCheckFee = bool(order, "hasCheckFee");
        double due = work + parts + (hasCheckFee && !bool(order, "checkFeeFree") ? dbl(order, "checkFee") : 0);
        double total = Math.max(0, due - dbl(order, "discount"));
        JsonObject shop = find("shops", "id", str(order, "serviceShopId"));
        JsonObject owner = find("owners", "id", str(order, "ownerId"));
        int coins = owner == null ? 0 : usableCoins(owner, total);
        String code = str(order, "orderStatusCode");
        return object("id", order.get("id"), "sn", str(order, "sn"), "serviceShopId", order.get("serviceShopId"),
                "serviceShopName", shop == null ? "" : str(shop, "name"),
                "serviceShopMobile", shop == null ? "" : str(shop, "phone"),
                "orderStatusCode", code, "orderStatusName", statusName(code),
                "serviceCategory", String.join("、", services),
                "vehicleName", ownerVehicleName(str(order, "ownerVehicleId")),
                "createDate", str(order, "createDate"), "bringer", str(order, "bringer"),
                "bringerPhone", str(order, "bringerPhone"), "receptionDate", str(order, "receptionDate"),
                "expectReturnDate", str(order, "expectReturnDate"), "vehicleMileage", str(order, "vehicleMileage"),
                "hasCheckFee", hasCheckFee, "checkFeeFree", bool(order, "checkFeeFree"),
                "checkFee", money(dbl(order, "checkFee")), "workingTotal", money(work), "partTotal", money(parts),
                "dueCharge", money(due), "totalPrice", money(total), "coins", coins,
                "money4Coins", money((double) coins / COINS_PER_YUAN), "reviewed", bool(order, "reviewed"),
                "items", order.getAsJsonArray("items"));
    }
}

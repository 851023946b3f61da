/*
 * Part of the backend stand-in (see BackendServer): the owner's own paths — SMS-code sign-in, the
 * owner's space and info, vehicles (the catalogue and the owner's own), 修车币, coupons, the home
 * page's hot info and promotions, the app version and feedback.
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
import static backend.Routes.num;
import static backend.Routes.objects;
import static backend.Routes.owner;
import static backend.Routes.require;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class OwnerRoutes {

    /** 短信验证码的有效期：10 分钟。 */
    static final long CODE_MILLIS = 10 * 60 * 1000L;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PLATE = Pattern.compile("[A-Z][A-Z0-9]{5,6}");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        // 短信验证码：发到手机（打印在日志里），不在应答里给出
        route("POST", "/owner/requestCode.jhtml", call -> {
            String mobile = mobile(call);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            list("smsCodes").remove(find("smsCodes", "mobile", mobile));
            list("smsCodes").add(object("mobile", mobile, "code", code,
                    "expires", BackendServer.now() + CODE_MILLIS));
            System.out.println("短信验证码 " + mobile + ": " + code);
            return new JsonObject();
        });
        // 登录：只认发给这个手机的验证码；首次登录即注册车主，并开通其聊天账号
        route("POST", "/owner/login.jhtml", call -> {
            String mobile = mobile(call);
            String code = require(call, "code", "请输入验证码");
            JsonObject sent = find("smsCodes", "mobile", mobile);
            if (sent == null || !code.equals(str(sent, "code"))
                    || sent.get("expires").getAsLong() < BackendServer.now()) {
                throw new BackendServer.Refused("验证码错误或已过期");
            }
            JsonObject owner = find("owners", "mobile", mobile);
            if (owner == null) {
                JsonObject inviter = null;
                String requestCode = call.param("requestCode");
                if (!empty(requestCode)) {
                    inviter = find("owners", "recommendCode", requestCode.trim());
                    if (inviter == null) {
                        throw new BackendServer.Refused("邀请码无效");
                    }
                }
                int id = nextId("owners");
                owner = object("id", id, "mobile", mobile, "name", "", "gender", null, "avatar", "",
                        "coins", 0, "recommendCode", "RC" + (8000 + id), "recommendUsable", 3);
                if (inviter != null) {
                    owner.add("recommendedBy", inviter.get("id"));
                }
                list("owners").add(owner);
            }
            list("smsCodes").remove(sent);
            Push.createAccount(mobile);
            return object("ownerId", owner.get("id"));
        });

        route("GET", "/owner/(\\d+)/space.jhtml", call -> {
            JsonObject owner = owner(call.path(1));
            JsonArray vehicles = new JsonArray();
            for (JsonObject vehicle : objects(where("ownerVehicles", "ownerId", call.path(1)))) {
                vehicles.add(Routes.vehicleView(vehicle));
            }
            return object("id", owner.get("id"), "realName", str(owner, "name"), "mobile", str(owner, "mobile"),
                    "gender", owner.get("gender"), "point", num(owner, "coins"), "avatar", str(owner, "avatar"),
                    "toReviewOrderCount", OrderRoutes.toReview(call.path(1)).size(), "ownerVehicles", vehicles);
        });
        route("POST", "/owner/(\\d+)/editInfo.jhtml", call -> {
            JsonObject owner = owner(call.path(1));
            String name = require(call, "infoName", "请指定要修改的资料");
            String value = call.param("infoValue") == null ? "" : call.param("infoValue").trim();
            if ("realName".equals(name)) {
                if (value.isEmpty() || value.length() > 20) {
                    throw new BackendServer.Refused("姓名须为1到20个字");
                }
                owner.addProperty("name", value);
            } else if ("gender".equals(name)) {
                if (value.equals("1") || value.equals("true")) {
                    owner.addProperty("gender", 1);
                } else if (value.equals("0") || value.equals("false")) {
                    owner.addProperty("gender", 0);
                } else {
                    throw new BackendServer.Refused("性别有误");
                }
            } else {
                throw new BackendServer.Refused("不能修改该项资料");
            }
            return new JsonObject();
        });
        route("POST", "/owner/(\\d+)/uploadPhoto.jhtml", call -> {
            JsonObject owner = owner(call.path(1));
            List<BackendServer.Upload> photos = call.files.get("photo");
            if (photos == null || photos.isEmpty()) {
                throw new BackendServer.Refused("请选择头像图片");
            }
            owner.addProperty("avatar", BackendServer.saveUpload("owner", photos.get(0)));
            return new JsonObject();
        });

        registerVehicles();
        registerCoins();

        route("GET", "/owner/hotInfo.jhtml", call -> {
            JsonArray infos = new JsonArray();
            for (JsonObject info : objects(where("hotInfos", "appType", empty(call.param("appType")) ? null : call.param("appType")))) {
                infos.add(object("imageUrl", str(info, "imageUrl"), "action", str(info, "action"), "target", str(info, "target")));
            }
            return object("HotInfoList", infos);
        });
        // 促销活动（SalesPromotionVO 不读其内容）
        route("GET", "/owner", call -> object("promotions", list("promotions")));
        route("(?:GET|POST)", "/admin/android/app/getLastedByPackName.jhtml", call -> {
            JsonObject version = need("appVersions", "packName", require(call, "packName", "缺少包名"), "应用");
            return object("versionNum", str(version, "versionNum"), "versionName", str(version, "versionName"),
                    "downUrl", str(version, "downUrl"), "remark", str(version, "remark"),
                    "forcedUpdate", str(version, "forcedUpdate"));
        });
        route("POST", "/owner/ownerResponse/save.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            String content = require(call, "content", "请填写反馈内容");
            if (content.length() > 500) {
                throw new BackendServer.Refused("反馈内容不能超过500字");
            }
            list("ownerResponses").add(object("id", nextId("ownerResponses"), "ownerId", owner.get("id"),
                    "content", content, "qqCode", call.param("qqCode"), "createDate", Routes.time(BackendServer.now())));
            return new JsonObject();
        });
    }

    static String mobile(BackendServer.Call call) throws BackendServer.Refused {
        String mobile = require(call, "mobileNo", "请输入手机号");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new BackendServer.Refused("手机号格式不正确");
        }
        return mobile;
    }

    // ---- vehicles ----

    static void registerVehicles() {
        // 品牌，按首字母分组
        route("(?:GET|POST)", "/owner/vehicle/makes.jhtml", call -> {
            Map<String, JsonArray> byLetter = new LinkedHashMap<>();
            List<JsonObject> makes = objects(list("vehicleMakes"));
            makes.sort((a, b) -> str(a, "letter").compareTo(str(b, "letter")));
            for (JsonObject make : makes) {
                byLetter.computeIfAbsent(str(make, "letter"), letter -> new JsonArray())
                        .add(object("id", make.get("id"), "makeId", make.get("id"), "name", str(make, "name"),
                                "logo", str(make, "logo")));
            }
            JsonArray brands = new JsonArray();
            byLetter.forEach((letter, makeList) -> brands.add(object("name", letter, "makeList", makeList)));
            return brands;
        });
        // 车系，按厂商分组
        route("POST", "/owner/vehicle/models.jhtml", call -> {
            JsonObject make = need("vehicleMakes", "id", require(call, "makeId", "请选择品牌"), "品牌");
            Map<String, JsonArray> byGroup = new LinkedHashMap<>();
            for (JsonObject model : objects(where("vehicleModels", "makeId", str(make, "id")))) {
                byGroup.computeIfAbsent(str(model, "group"), group -> new JsonArray())
                        .add(object("id", model.get("id"), "makeId", make.get("id"), "name", str(model, "name")));
            }
            JsonArray types = new JsonArray();
            byGroup.forEach((group, models) -> types.add(object("name", group, "modelList", models)));
            return types;
        });
        // 车型，按年款分组
        route("POST", "/owner/vehicle/submodels.jhtml", call -> {
            JsonObject model = need("vehicleModels", "id", require(call, "modelId", "请选择车系"), "车系");
            Map<String, JsonArray> byYear = new LinkedHashMap<>();
            for (JsonObject submodel : objects(where("vehicleSubmodels", "modelId", str(model, "id")))) {
                byYear.computeIfAbsent(str(submodel, "year"), year -> new JsonArray())
                        .add(object("id", submodel.get("id"), "makeId", model.get("makeId"), "name", str(submodel, "name")));
            }
            JsonArray types = new JsonArray();
            byYear.forEach((year, submodels) -> types.add(object("name", year, "submodelList", submodels)));
            return types;
        });
        route("POST", "/owner/vehicle/list.jhtml", call -> {
            owner(require(call, "ownerId", "请先登录"));
            JsonArray vehicles = new JsonArray();
            for (JsonObject vehicle : objects(where("ownerVehicles", "ownerId", call.param("ownerId")))) {
                vehicles.add(Routes.vehicleView(vehicle));
            }
            return vehicles;
        });
        route("POST", "/owner/vehicle/save.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            String vehicleId = require(call, "vehicleId", "请选择车型");
            if (find("vehicleSubmodels", "id", vehicleId) == null) {
                throw new BackendServer.Refused("请选择车型");
            }
            String prefix = require(call, "vehicleNumberPrefix", "请选择车牌所在省份");
            String number = require(call, "vehicleNumber", "请输入车牌号").toUpperCase();
            if (!PLATE.matcher(number).matches()) {
                throw new BackendServer.Refused("车牌号格式不正确");
            }
            String id = call.param("id");
            JsonObject vehicle = empty(id) ? null : Routes.ownerVehicle(str(owner, "id"), id);
            for (JsonObject other : objects(list("ownerVehicles"))) {
                if (other != vehicle && prefix.equals(str(other, "vehicleNumberPrefix"))
                        && number.equals(str(other, "vehicleNumber"))) {
                    throw new BackendServer.Refused("该车牌号已被添加");
                }
            }
            if (vehicle == null) {
                vehicle = object("id", nextId("ownerVehicles"), "ownerId", owner.get("id"));
                list("ownerVehicles").add(vehicle);
            }
            vehicle.addProperty("vehicleId", Integer.parseInt(vehicleId));
            vehicle.addProperty("vehicleNumberPrefix", prefix);
            vehicle.addProperty("vehicleNumber", number);
            vehicle.addProperty("buyDate", call.param("buyDate"));
            vehicle.addProperty("engineNumber", call.param("engineNumber"));
            vehicle.addProperty("vin", call.param("VIN"));
            vehicle.addProperty("vehicleMileage", call.param("vehicleMileage"));
            return object("id", vehicle.get("id"));
        });
        route("POST", "/owner/vehicle/delete.jhtml", call -> {
            JsonObject vehicle = Routes.ownerVehicle(null, require(call, "ownerVehicleId", "请选择车辆"));
            for (JsonObject order : objects(where("serviceOrders", "ownerVehicleId", str(vehicle, "id")))) {
                String status = str(order, "orderStatusCode");
                if (status.equals("waitConfirm") || status.equals("servicing") || status.equals("waitConfirmChange")
                        || status.equals("applyStop")) {
                    throw new BackendServer.Refused("该车辆有正在服务的订单，不能删除");
                }
            }
            list("ownerVehicles").remove(vehicle);
            return new JsonObject();
        });
    }

    // ---- 修车币 and coupons ----

    /** Adds (or, negative, takes) coins to an owner and books the bill. */
    static void bookCoins(JsonObject owner, int amount, String action, String remark) {
        int balance = num(owner, "coins") + amount;
        owner.addProperty("coins", balance);
        list("coinBills").add(object("id", nextId("coinBills"), "ownerId", owner.get("id"), "coinAmount", amount,
                "actionText", action, "billDate", BackendServer.now(), "remark", remark, "balance", balance));
    }

    static void registerCoins() {
        route("GET", "/owner/getCoinDetail.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            List<JsonObject> bills = objects(where("coinBills", "ownerId", str(owner, "id")));
            long in = 0;
            long out = 0;
            for (JsonObject bill : bills) {
                int amount = num(bill, "coinAmount");
                if (amount > 0) {
                    in += amount;
                } else {
                    out -= amount;
                }
            }
            bills.sort((a, b) -> Long.compare(b.get("billDate").getAsLong(), a.get("billDate").getAsLong()));
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject bill : bills) {
                JsonObject detail = Routes.copy(bill);
                detail.remove("ownerId");
                detail.addProperty("simpleDate", Routes.time(bill.get("billDate").getAsLong()).substring(0, 10));
                details.add(detail);
            }
            return object("coins", num(owner, "coins"), "inCoins", in, "outCoins", out,
                    "coinDetails", Routes.page(details, call.param("pageNo")));
        });
        route("GET", "/owner/money4Coins.jhtml", call -> {
            int coins = Routes.number(call, "coins", -1);
            if (coins < 0) {
                throw new BackendServer.Refused("请输入修车币数量");
            }
            return object("money", Routes.money((double) coins / COINS_PER_YUAN));
        });
        route("GET", "/owner/(\\d+)/coupons.jhtml", call -> {
            owner(call.path(1));
            boolean specialOnly = "true".equals(call.param("specialOnly"));
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : objects(where("coupons", "ownerId", call.path(1)))) {
                if (!specialOnly || Routes.bool(coupon, "special")) {
                    coupons.add(object("id", coupon.get("id"), "par", str(coupon, "par"), "usage", str(coupon, "usage"),
                            "beginDate", str(coupon, "beginDate"), "endDate", str(coupon, "endDate")));
                }
            }
            return object("listCoupons", coupons);
        });
        route("GET", "/owner/coupon/(\\d+)/detail.jhtml", call -> {
            JsonObject coupon = need("coupons", "id", call.path(1), "优惠券");
            return object("coupon", object("id", coupon.get("id"), "par", str(coupon, "par"),
                    "detail", str(coupon, "detail"), "code", str(coupon, "code")));
        });
    }
}

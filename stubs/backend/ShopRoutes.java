/*
 * Part of the backend stand-in (see BackendServer): the shops' paths — a shop's detail, base info,
 * facts, album, business scope and reviews, adding a review, the owner's favourites, the goods
 * (parts) looked up by their stock-up code, and the service categories.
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
import static backend.Routes.num;
import static backend.Routes.objects;
import static backend.Routes.owner;
import static backend.Routes.require;
import static backend.Routes.shop;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class ShopRoutes {

    static void register() {
        route("POST", "/owner/serviceShop/(\\d+).jhtml", call -> {
            JsonObject shop = shop(call.path(1));
            JsonObject view = Routes.shopView(shop, null);
            String ownerId = call.param("ownerId");
            view.addProperty("favorite", !empty(ownerId) && favorite(ownerId, call.path(1)) != null);
            return object("shop", view);
        });
        route("POST", "/owner/serviceShop/main/(\\d+).jhtml", call -> {
            JsonObject shop = shop(call.path(1));
            return object("id", shop.get("id"), "name", str(shop, "name"), "address", str(shop, "address"),
                    "mobile", str(shop, "phone"), "imageUrl", str(shop, "imageUrl"));
        });
        route("POST", "/owner/serviceShop/(\\d+)/shopInfo.jhtml", call -> {
            JsonObject shop = shop(call.path(1));
            List<String> names = new ArrayList<>();
            for (JsonElement code : shop.getAsJsonArray("categories")) {
                names.add(str(Routes.category(code.getAsString()), "name"));
            }
            JsonArray facts = new JsonArray();
            facts.add(fact("营业时间", str(shop, "openHours")));
            facts.add(fact("联系电话", str(shop, "phone")));
            facts.add(fact("地址", str(shop, "address")));
            facts.add(fact("经营面积", num(shop, "floorSpace") + "平方米"));
            facts.add(fact("服务项目", String.join("、", names)));
            facts.add(fact("保障等级", str(shop, "insuranceLevel") + "级"));
            return object("floorSpace", num(shop, "floorSpace"), "shopInfo", facts);
        });
        // 相册：商家上传的图片和车主评价里的图片
        route("(?:GET|POST)", "/owner/serviceShop/(\\d+)/images.jhtml", call -> {
            JsonObject shop = shop(call.path(1));
            JsonArray shopImages = new JsonArray();
            for (JsonElement url : shop.getAsJsonArray("images")) {
                shopImages.add(object("url", url.getAsString()));
            }
            JsonArray ownerImages = new JsonArray();
            for (JsonObject review : objects(where("reviews", "serviceShopId", call.path(1)))) {
                for (JsonElement url : review.getAsJsonArray("imageUrls")) {
                    ownerImages.add(object("url", url.getAsString()));
                }
            }
            return object("shop", shopImages, "owner", ownerImages);
        });
        // 经营范围：商家的每个服务类别及其服务项目
        route("GET", "/owner/serviceShop/(\\d+)/categories.jhtml", call -> {
            JsonObject shop = shop(call.path(1));
            JsonObject scope = new JsonObject();
            for (JsonElement code : shop.getAsJsonArray("categories")) {
                JsonObject category = find("serviceCategories", "code", code.getAsString());
                JsonArray items = new JsonArray();
                if (category != null) {
                    for (JsonObject child : objects(category.getAsJsonArray("children"))) {
                        items.add(new JsonPrimitive(str(child, "name")));
                    }
                }
                scope.add(str(Routes.category(code.getAsString()), "name"), items);
            }
            return scope;
        });
        route("(?:GET|POST)", "/owner/serviceShop/(\\d+)/reviews.jhtml", call -> {
            shop(call.path(1));
            List<JsonObject> reviews = objects(where("reviews", "serviceShopId", call.path(1)));
            Routes.newestFirst(reviews, "reviewTime");
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject review : reviews) {
                views.add(reviewView(review));
            }
            return object("reviews", Routes.page(views, call.param("pageNo")));
        });
        route("POST", "/owner/review/add.jhtml", ShopRoutes::addReview);

        route("GET", "/owner/(\\d+)/favorites.jhtml", call -> {
            owner(call.path(1));
            JsonArray shops = new JsonArray();
            for (JsonObject favorite : objects(where("favorites", "ownerId", call.path(1)))) {
                JsonObject shop = find("shops", "id", str(favorite, "serviceShopId"));
                if (shop != null) {
                    shops.add(Routes.shopView(shop, null));
                }
            }
            return object("favorites", shops);
        });
        route("POST", "/owner/serviceShop/addFavorite.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject shop = shop(require(call, "serviceShopId", "请选择服务商"));
            if (favorite(str(owner, "id"), str(shop, "id")) != null) {
                throw new BackendServer.Refused("已经收藏过该服务商");
            }
            list("favorites").add(object("ownerId", owner.get("id"), "serviceShopId", shop.get("id")));
            call.msg = "收藏成功";
            return new JsonObject();
        });
        route("POST", "/owner/serviceShop/removeFavorite.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject favorite = favorite(str(owner, "id"), require(call, "serviceShopId", "请选择服务商"));
            if (favorite == null) {
                throw new BackendServer.Refused("尚未收藏该服务商");
            }
            list("favorites").remove(favorite);
            call.msg = "已取消收藏";
            return new JsonObject();
        });

        // 配件（订单项目的 xxCode 即备货码）
        route("GET", "/owner/product/stockup.jhtml", call -> {
            JsonObject goods = need("goods", "stockupSn", require(call, "stockupSn", "缺少配件码"), "配件");
            JsonObject order = find("serviceOrders", "id", str(goods, "serviceOrderId"));
            JsonObject vehicle = order == null ? null : find("ownerVehicles", "id", str(order, "ownerVehicleId"));
            return object("stockInDate", str(goods, "stockInDate"), "productSn", str(goods, "productSn"),
                    "isStockOut", Routes.bool(goods, "isStockOut"), "firmName", str(goods, "firmName"),
                    "purchaseDate", str(goods, "purchaseDate"), "brandName", str(goods, "brandName"),
                    "ownerVehicleNumber", vehicle == null ? "" : str(vehicle, "vehicleNumberPrefix") + str(vehicle, "vehicleNumber"),
                    "productName", str(goods, "productName"), "warranty", str(goods, "warranty"),
                    "memberSn", str(goods, "memberSn"), "serviceOrderDate", order == null ? "" : str(order, "createDate"));
        });
        route("GET", "/owner/serviceCategory/list.jhtml", call -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : objects(list("serviceCategories"))) {
                categories.add(object("id", category.get("id"), "name", str(category, "name"),
                        "children", category.get("children")));
            }
            return object("categories", categories);
        });
    }

    static JsonObject fact(String name, String value) {
        return object("name", name, "value", value);
    }

    static JsonObject favorite(String ownerId, String shopId) {
        for (JsonObject favorite : objects(where("favorites", "ownerId", ownerId))) {
            if (shopId.equals(str(favorite, "serviceShopId"))) {
                return favorite;
            }
        }
        return null;
    }

    /** A review as bean/Comment reads it. */
    static JsonObject reviewView(JsonObject review) {
        JsonObject owner = find("owners", "id", str(review, "ownerId"));
        int service = num(review, "serviceScore");
        int tech = num(review, "techScore");
        return object("id", review.get("id"), "ownerId", str(review, "ownerId"),
                "serviceShopId", str(review, "serviceShopId"), "ownerName", Routes.ownerName(owner),
                "reviewTime", str(review, "reviewTime"), "avatar", owner == null ? "" : str(owner, "avatar"),
                "content", str(review, "content"), "serviceOrderId", str(review, "serviceOrderId"),
                "totalReviewScore", Math.round((service + tech) / 2f), "serviceReviewScore", service,
                "techReviewScore", tech, "serviceScore", service, "techScore", tech,
                "imageUrls", review.get("imageUrls"));
    }

    /**
     * 评价：打分 1 到 5；带订单时，订单须是该车主在该商家的待评价订单，评价后订单完成。商家的评分取
     * 所有评价的平均。
     */
    static JsonElement addReview(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        JsonObject shop = shop(require(call, "serviceShopId", "请选择服务商"));
        int service = Routes.number(call, "serviceScore", 0);
        int tech = Routes.number(call, "techScore", 0);
        if (service < 1 || service > 5 || tech < 1 || tech > 5) {
            throw new BackendServer.Refused("请为服务和技术打分");
        }
        String content = call.param("content") == null ? "" : call.param("content").trim();
        if (content.length() > 500) {
            throw new BackendServer.Refused("评价内容不能超过500字");
        }
        JsonObject order = null;
        String orderId = call.param("serviceOrderId");
        if (!empty(orderId) && !"null".equals(orderId)) {
            order = need("serviceOrders", "id", orderId, "订单");
            if (!str(order, "ownerId").equals(str(owner, "id")) || !str(order, "serviceShopId").equals(str(shop, "id"))) {
                throw new BackendServer.Refused("只能评价自己在该服务商的订单");
            }
            if (Routes.bool(order, "reviewed")) {
                throw new BackendServer.Refused("该订单已评价");
            }
            String status = str(order, "orderStatusCode");
            if (!status.equals("waitComment") && !status.equals("completed")) {
                throw new BackendServer.Refused("订单完成后才能评价");
            }
        }
        JsonArray images = new JsonArray();
        List<BackendServer.Upload> files = call.files.get("images");
        if (files != null) {
            for (BackendServer.Upload file : files) {
                images.add(new JsonPrimitive(BackendServer.saveUpload("review", file)));
            }
        }
        int id = nextId("reviews");
        list("reviews").add(object("id", id, "ownerId", owner.get("id"), "serviceShopId", shop.get("id"),
                "serviceOrderId", order == null ? null : order.get("id"), "content", content,
                "serviceScore", service, "techScore", tech, "reviewTime", Routes.time(BackendServer.now()),
                "imageUrls", images));
        double sum = 0;
        List<JsonObject> reviews = objects(where("reviews", "serviceShopId", str(shop, "id")));
        for (JsonObject review : reviews) {
            sum += (num(review, "serviceScore") + num(review, "techScore")) / 2.0;
        }
        shop.addProperty("rating", Math.round(sum / reviews.size() * 10) / 10.0);
        if (order != null) {
            order.addProperty("reviewed", true);
            order.addProperty("orderStatusCode", "completed");
        }
        call.msg = "评价成功";
        return object("id", id);
    }
}

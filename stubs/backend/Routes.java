/* Part of the backend stand-in (see BackendServer): the paths it answers and what each does to its store. */
package backend;

import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.object;
import static backend.BackendServer.route;
import static backend.BackendServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Routes {

    static final int PAGE_SIZE = 10;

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
        route("POST", "/owner/serviceShop/list.jhtml", call -> object("shopList",
                page(shops(call.param("cityCode"), call.param("category"), call.param("insuranceLevel"),
                        call.param("orderType"), call.param("mapCoordinates")), call.param("pageNo"))));
    }

    static JsonObject owner(String id) throws BackendServer.Refused {
        JsonObject owner = find("owners", "id", id);
        if (owner == null) {
            throw new BackendServer.NotFound("车主不存在");
        }
        return owner;
    }

    /**
     * The shops of a city, of a service category and insurance level when those are given, in the
     * order asked for: "distance" from the given "lng,lat", "rating", or as stored.
     */
    static List<JsonObject> shops(String cityCode, String category, String insuranceLevel,
                                  String orderType, String coordinates) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement element : where("shops", "cityCode", empty(cityCode) ? null : cityCode)) {
            JsonObject shop = element.getAsJsonObject();
            if (!empty(category) && !contains(shop.getAsJsonArray("categories"), category)) {
                continue;
            }
            if (!empty(insuranceLevel) && !insuranceLevel.equals(shop.get("insuranceLevel").getAsString())) {
                continue;
            }
            shops.add(shop);
        }
        if ("distance".equals(orderType) && !empty(coordinates)) {
            String[] lngLat = coordinates.split(",");
            double lng = Double.parseDouble(lngLat[0]);
            double lat = Double.parseDouble(lngLat[1]);
            shops.sort((a, b) -> Double.compare(distance(a, lng, lat), distance(b, lng, lat)));
        } else if ("rating".equals(orderType)) {
            shops.sort((a, b) -> Double.compare(b.get("rating").getAsDouble(), a.get("rating").getAsDouble()));
        }
        return shops;
    }

    static double distance(JsonObject shop, double lng, double lat) {
        JsonArray lngLat = shop.getAsJsonArray("lngLat");
        double dLng = lngLat.get(0).getAsDouble() - lng;
        double dLat = lngLat.get(1).getAsDouble() - lat;
        return dLng * dLng + dLat * dLat;
    }

    /** Page pageNo (from 1) of the list, PAGE_SIZE to a page. */
    static JsonArray page(List<JsonObject> all, String pageNo) {
        int page = empty(pageNo) ? 1 : Integer.parseInt(pageNo);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        return items;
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
}

/*
 * Part of the backend stand-in (see BackendServer): the web pages the app's WebViews load (the
 * technician order page with its buttons for the app's "sharing" bridge, a part's warranty page,
 * the payment gateway, and the site's other pages from the store's "pages"), the images at
 * /upload/ (a file uploaded since the last reset, else a small picture drawn for that address),
 * and the app's installer package at the path of an "appVersions" entry's downUrl.
 */
package backend;

import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.page;
import static backend.Routes.need;
import static backend.Routes.objects;
import static backend.Routes.require;
import static backend.Routes.str;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

class PageRoutes {

    private static boolean nextPaid;

    /** 仅供测试：支付网关的下一次确认答已支付，用过一次即清除。 */
    static synchronized void setNextPaid(boolean paid) {
        nextPaid = paid;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    static void register() {
        // 技师订单详情：按钮经 JS 接口 sharing.callNativeApp(方法) 交给 TechnicianOrderDetailActivity
        page("GET", "/sharing/ownerOrderDetail.html", call -> {
            JsonObject order = TechnicianRoutes.order(require(call, "orderId", "缺少订单"));
            JsonObject technician = find("technicians", "id", str(order, "mechanicId"));
            String status = str(order, "status");
            StringBuilder body = new StringBuilder()
                    .append(row("订单号", str(order, "sn")))
                    .append(row("技师", technician == null ? "" : str(technician, "name") + " " + str(technician, "mobile")))
                    .append(row("服务项目", str(order, "categories")))
                    .append(row("金额", "¥" + str(order, "price")))
                    .append(row("下单时间", str(order, "createDate")))
                    .append(row("状态", TechnicianRoutes.statusName(status)));
            if ("serving".equals(status)) {
                body.append(button("complete", "确认完成")).append(button("cancel", "取消订单"));
            } else if ("waitPay".equals(status)) {
                body.append(button("appPay", "立即支付"));
            }
            return BackendServer.Page.html("订单详情", body.toString());
        });
        // 配件保修：订单项目及其配件的保修信息
        page("GET", "/mobile/owner/bh.html", call -> {
            String itemId = require(call, "serviceOrderItemId", "缺少服务项目");
            for (JsonObject order : objects(list("serviceOrders"))) {
                for (JsonObject item : objects(order.getAsJsonArray("items"))) {
                    if (itemId.equals(str(item, "id"))) {
                        StringBuilder body = new StringBuilder()
                                .append(row("订单号", str(order, "sn")))
                                .append(row("项目", str(item, "name")))
                                .append(row("金额", "¥" + str(item, "totalPrice")));
                        JsonObject goods = Routes.empty(str(item, "xxCode")) ? null : find("goods", "stockupSn", str(item, "xxCode"));
                        if (goods != null) {
                            body.append(row("品牌", str(goods, "brandName"))).append(row("保修", str(goods, "warranty")));
                        } else {
                            body.append(row("保修", "全省联保联修"));
                        }
                        return BackendServer.Page.html("保修信息", body.toString());
                    }
                }
            }
            throw new BackendServer.NotFound("服务项目不存在");
        });
        // 支付网关：确认后付款完成（见 confirm.html）
        page("GET", "/payment/gateway.html", call -> {
            JsonObject payment = need("payments", "paySn", require(call, "paySn", "缺少支付单号"), "支付单");
            String body = row("订单", str(payment, "orderSn")) + row("金额", "¥" + str(payment, "amount"))
                    + ("waiting".equals(str(payment, "status"))
                    ? "<p><a id=\"pay\" href=\"/payment/gateway/confirm.html?paySn=" + escape(str(payment, "paySn")) + "\">确认支付</a></p>"
                    : "<p>已支付</p>");
            return BackendServer.Page.html("支付", body);
        });
        // 支付网关是计费替身：默认答未支付，支付单仍待支付；只有测试自己调用 setNextPaid 才答已支付
        page("GET", "/payment/gateway/confirm.html", call -> {
            JsonObject payment = need("payments", "paySn", require(call, "paySn", "缺少支付单号"), "支付单");
            if (!"waiting".equals(str(payment, "status"))) {
                throw new BackendServer.Refused("该支付单已处理");
            }
            if (!takeNextPaid()) {
                return BackendServer.Page.html("支付未完成", row("订单", str(payment, "orderSn")) + "<p>未支付</p>");
            }
            String sn = str(payment, "orderSn");
            JsonObject order = find("techOrders", "sn", sn);
            if (order == null) {
                order = need("serviceOrders", "sn", sn, "订单");
            }
            String status = order.has("orderStatusCode") ? str(order, "orderStatusCode") : str(order, "status");
            if (!"waitPay".equals(status)) {
                throw new BackendServer.Refused("订单不是待付款状态");
            }
            int coins = Routes.num(payment, "coins");
            if (coins > 0) {
                JsonObject owner = Routes.owner(str(order, "ownerId"));
                if (coins > Routes.num(owner, "coins")) {
                    throw new BackendServer.Refused("修车币不足");
                }
                OwnerRoutes.bookCoins(owner, -coins, "支付抵扣", "订单" + sn + "支付");
            }
            payment.addProperty("status", "paid");
            if (order.has("orderStatusCode")) {
                order.addProperty("orderStatusCode", "waitComment");
            } else {
                order.addProperty("status", "waitComment");
            }
            return BackendServer.Page.html("支付成功", row("订单", sn) + row("金额", "¥" + str(payment, "amount")));
        });
        page("GET", "/upload/.*", call -> {
            String path = call.path(0).substring(4);
            BackendServer.Page uploaded = BackendServer.upload(path);
            return uploaded != null ? uploaded : picture(path);
        });
        // 安装包：版本信息的 downUrl 指向的路径
        page("GET", "/apk/.*\\.apk", call -> {
            String path = call.path(0).substring(4);
            for (JsonObject version : objects(list("appVersions"))) {
                if (str(version, "downUrl").endsWith(path)) {
                    // The response body is only the UTF-8 text of the entry's packName and
                    // versionName, not an installable APK. It is still served with the Android
                    // package content type, though a real APK file is a ZIP archive.
                    return new BackendServer.Page("application/vnd.android.package-archive",
                            (str(version, "packName") + " " + str(version, "versionName")).getBytes(StandardCharsets.UTF_8));
                }
            }
            throw new BackendServer.NotFound("安装包不存在");
        });
        // 其余页面：store 的 pages 里有的按其内容，没有的给出一个简单页面
        page("GET", "(.*\\.(?:html|jsp))", call -> {
            String path = call.path(1);
            JsonObject page = find("pages", "path", path);
            if (page != null) {
                return BackendServer.Page.html(escape(str(page, "title")), "<p>" + escape(str(page, "body")) + "</p>");
            }
            return BackendServer.Page.html("车主服务", "<p>" + escape(path) + "</p>");
        });
    }

    static String row(String name, String value) {
        return "<p>" + escape(name) + "：" + escape(value == null ? "" : value) + "</p>";
    }

    static String button(String method, String text) {
        return "<p><button onclick=\"sharing.callNativeApp('" + method + "')\">" + escape(text) + "</button></p>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small PNG whose colour comes from the address, so each image differs. */
    static BackendServer.Page picture(String path) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f)).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new BackendServer.Page("image/png", png.toByteArray());
    }
}

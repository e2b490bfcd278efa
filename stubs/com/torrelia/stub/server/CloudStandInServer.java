/* Stand-in for the app's cloud HTTP API (ads, cloud storage store and orders, coupons, user menus, report upload, Alexa and Google Home account linking, web-page login by scanned code, the official account's follow code picture, the AI album's pictures and videos, the account's prompt tone files), which can't be had: a plain local HTTP server on 127.0.0.1 answering from a CloudStore. It answers unpaid: an order is paid only when the store records a payment for it. start() points the app at it through the care.server.url system property. Beside it runs the media host, where the links the API hands out for event pictures lead (the app names them https://host/path): the same stand-in over HTTPS, with a certificate made for 127.0.0.1 and the share hosts that this JVM is set to trust, as a test phone trusts its test server; this JVM's https proxy, which start() sets, leads the share hosts there, so a scanned share link (POST /temp/links/<token>) lets the scanning account into the link's group. */
package com.torrelia.stub.server;

import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CloudStandInServer {

    /** The setting the app reads (WebUrls, purchase.RetrofitClient) to replace its server address. */
    public static final String URL_PROPERTY = "care.server.url";

    static final int OK = 1000;
    static final int ERR_NO_PACKAGE = 1002;
    static final int ERR_NOT_FREE = 1003;
    static final int ERR_FREE_USED = 1004;
    static final int ERR_BAD_CODE = 1005;
    static final int ERR_NO_ORDER = 1006;
    static final int ERR_UNPAID = 1007;

    /** The share hosts the app posts a scanned share link to (CaptureOneActivity), which this JVM's https proxy brings here. */
    static final List<String> SHARE_HOSTS = Arrays.asList("exwebsvr.smartcloudcon.com", "websvr.smartcloudcon.com");

    private static CloudStandInServer running;

    private final CloudStore store;
    private final Gson gson = new Gson();
    private HttpServer server;
    private String url;
    /** The media host (HTTPS), serving the store's event pictures under /media/<event id>. */
    private HttpsServer media;
    /** This JVM's https proxy, which leads the share hosts to the media host. */
    private ServerSocket shareProxy;

    public CloudStandInServer(CloudStore store) {
        this.store = store;
    }

    /** The one server of this process, started with a catalog-only store on first use. */
    public static synchronized CloudStandInServer shared() {
        if (running == null) {
            running = new CloudStandInServer(CloudStore.withCatalog());
            running.start();
        }
        return running;
    }

    public CloudStore store() {
        return store;
    }

    /** Starts on a free port of 127.0.0.1, sets care.server.url to it and returns it. */
    public synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot open a local port", e);
            }
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cloud-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            startMedia();
            startShareProxy();
        }
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            media.stop(0);
            try {
                shareProxy.close();
            } catch (IOException ignored) {
                // closed already
            }
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            if (url.equals(System.getProperty(URL_PROPERTY))) {
                System.clearProperty(URL_PROPERTY);
            }
        }
    }

    public String url() {
        return url;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            // The app joins domains and paths with doubled or trailing slashes; both mean the same.
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/wechat/qrcode")) {
                officialAccountCode(exchange);
                return;
            }
            if (path.startsWith("/album/")) {
                albumFile(exchange, path.substring("/album/".length()));
                return;
            }
            if (path.startsWith("/sound/")) {
                soundFile(exchange, path.substring("/sound/".length()));
                return;
            }
            JsonObject body = body(exchange.getRequestBody());
            answer = route(path, query, body);
            if (answer == null) {
                status = 404;
                answer = result(404, "no such endpoint: " + path, null);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = result(500, String.valueOf(e), null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonObject route(String path, Map<String, String> q, JsonObject b) {
        if (path.startsWith("/qrlogin/")) {
            return qrLogin(path.substring("/qrlogin/".length()), b);
        }
        if (path.startsWith("/temp/links/")) {
            return joinGroup(path.substring("/temp/links/".length()), b);
        }
        switch (path) {
            case "/getAdList":
                return adList(b);
            case "/activity/discountcoupon":
                return discountCoupon(b);
            case "/user/menus":
                return userMenus();
            case "/store/freegoods":
                return freeGoods(q.get("code"));
            case "/store/getGoodsName":
                return goodsNames(q.get("poids"), q.get("lang"));
            case "/store/getAddDeviceConfigPackage":
                return packagesOnSale(str(b, "USERID"));
            case "/order/hasfreeorder":
                return freeCount(q.get("uid"));
            case "/order/payforfree":
                return payForFree(b);
            case "/order/payforcoupon":
            case "/order/payforcard":
                return redeem(b);
            case "/order/suborder":
                return subOrder(b);
            case "/order/repayorder":
                return repayOrder(b);
            case "/order/prepaidorder":
                return paidOrder(b, false);
            case "/order/paidorder":
                return paidOrder(b, true);
            case "/report/address":
                return reportAddress();
            case "/report/upload":
                return reportUpload(b);
            case "/alexa/authorize":
                return alexaAuthorize(b);
            case "/googlehome/authorize":
                return googleHomeAuthorize(b);
            case "/temp/links":
                return tempLink(b);
            case "/media/picture":
                return eventPicture(q.get("eid"));
            case "/alexa/bindingStatus":
            case "/googlehome/bindingStatus":
                return linkStatus(b);
            default:
                return null;
        }
    }

    /**
     * AdvertisingResp: every stored slot, whichever the request names, as the app syncs its whole
     * ad store with each answer (slots left out of it are removed).
     */
    private JsonObject adList(JsonObject b) {
        String lang = str(b, "lang");
        JsonArray list = new JsonArray();
        for (JsonObject ad : store.ads()) {
            JsonObject copy = ad.deepCopy();
            if (copy.has("imglist") && !lang.isEmpty()) {
                // Keep the pictures made for the asked language, or language-free ones.
                JsonArray imgs = new JsonArray();
                for (JsonElement img : copy.getAsJsonArray("imglist")) {
                    String imgLang = str(img.getAsJsonObject(), "lang");
                    if (imgLang.isEmpty() || imgLang.equals("0") || imgLang.equals(lang)) {
                        imgs.add(img);
                    }
                }
                copy.add("imglist", imgs);
            }
            list.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return result(OK, "Success", data);
    }

    /** DiscountCouponResp: status 1 with its picture when the app has an unused coupon, else 0. */
    private JsonObject discountCoupon(JsonObject b) {
        String appId = str(b, "app_id");
        JsonObject data = new JsonObject();
        boolean has = store.hasDiscountCoupon(appId);
        data.addProperty("status", has ? 1 : 0);
        data.addProperty("mediaUrl", has ? store.discountCouponMedia(appId) : null);
        return result(OK, "Success", data);
    }

    /** UserMenusResp: the stored top tabs and further entries. */
    private JsonObject userMenus() {
        JsonObject data = new JsonObject();
        data.add("top", array(store.menus(true)));
        data.add("more", array(store.menus(false)));
        return result(OK, "Success", data);
    }

    /** FreePackageRespBean: the free packages, only the one asked for when a poid is given. */
    private JsonObject freeGoods(String poid) {
        JsonArray list = new JsonArray();
        for (CloudStore.Goods g : store.allGoods()) {
            if (g.isFree() && (poid == null || poid.isEmpty() || poid.equals(g.poid))) {
                JsonObject o = new JsonObject();
                o.addProperty("poid", g.poid);
                o.addProperty("packageid", g.packageid);
                o.addProperty("number", String.valueOf(g.number));
                o.addProperty("unit", g.unit);
                o.addProperty("price", g.price);
                o.addProperty("show_price", g.currencySymbol + g.price);
                o.addProperty("currency_symbol", g.currencySymbol);
                o.addProperty("tag", "free");
                o.addProperty("paytype", "");
                list.add(o);
            }
        }
        JsonObject r = result(OK, "Success", list);
        // A free package needs no pay type.
        r.addProperty("pay", "");
        return r;
    }

    /**
     * AddDeviceConfigPackageResp1: the packages the user can take, paid ones and the free ones not
     * claimed yet. A paid one is sold through Google Play (pay channel "4", its Play product id in
     * google_key, a one-time purchase); a free one needs no pay channel.
     */
    private JsonObject packagesOnSale(String uid) {
        JsonArray items = new JsonArray();
        for (CloudStore.Goods g : store.allGoods()) {
            if (g.isFree() && !store.canClaimFree(uid, g)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("poid", g.poid);
            o.addProperty("packageid", g.packageid);
            o.addProperty("name", g.name);
            o.addProperty("price", g.price);
            o.addProperty("show_price", g.currencySymbol + g.price);
            o.addProperty("currency_symbol", g.currencySymbol);
            o.addProperty("unit", g.unit);
            o.addProperty("number", g.number);
            JsonArray pay = new JsonArray();
            if (!g.isFree()) {
                pay.add("4");
                o.addProperty("google_key", "cloud_" + g.packageid);
                o.addProperty("subscription", 0);
            }
            o.add("pay", pay);
            items.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("commodityItem", items);
        JsonObject r = new JsonObject();
        r.addProperty("code", String.valueOf(OK));
        r.addProperty("msg", "Success");
        r.add("data", data);
        return r;
    }

    /** GetPackageNameRespBean: the names of the packages named in "1, 2, 3". */
    private JsonObject goodsNames(String poids, String lang) {
        JsonArray list = new JsonArray();
        if (poids != null) {
            for (String poid : poids.split(",")) {
                CloudStore.Goods g = store.goods(poid);
                if (g != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("poid", g.poid);
                    o.addProperty("name", g.name);
                    o.addProperty("lang", lang);
                    o.addProperty("is_default", "1");
                    list.add(o);
                }
            }
        }
        return result(OK, "Success", list);
    }

    /** GetFreePackageCountRespbean: how many free packages the user may still claim. */
    private JsonObject freeCount(String uid) {
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(store.freeLeft(uid == null ? "" : uid)));
        return result(OK, "Success", data);
    }

    /** PurchaseFreePackageRespBean: claims a free package once per user. */
    private JsonObject payForFree(JsonObject b) {
        CloudStore.Goods g = store.goods(str(b, "poid"));
        if (g == null) {
            return result(ERR_NO_PACKAGE, "package not found", null);
        }
        if (!g.isFree()) {
            return result(ERR_NOT_FREE, "package is not free", null);
        }
        CloudStore.Order order = store.claimFree(str(b, "uid"), str(b, "did"), g);
        if (order == null) {
            return result(ERR_FREE_USED, "free package already claimed", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", g.name);
        data.addProperty("ots", order.ots);
        data.addProperty("ets", order.ets);
        return result(OK, "Success", data);
    }

    /** RedeemCodeBean / PayforCardResp: a stored, unused coupon or card code grants its package. */
    private JsonObject redeem(JsonObject b) {
        CloudStore.Order order = store.redeem(str(b, "coupon"), str(b, "uid"), str(b, "did"));
        if (order == null) {
            return result(ERR_BAD_CODE, "invalid or used code", null);
        }
        CloudStore.Goods g = store.goods(order.poid);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.orderno);
        data.addProperty("packageid", Integer.parseInt(g.packageid));
        data.addProperty("name", g.name);
        data.addProperty("number", g.number);
        data.addProperty("unit", g.unit);
        data.addProperty("ots", order.ots);
        data.addProperty("ets", order.ets);
        return result(OK, "Success", data);
    }

    /** SubRespBean / SuborderRespBean: an unpaid order for a package on sale. */
    private JsonObject subOrder(JsonObject b) {
        CloudStore.Goods g = store.goods(str(b, "poid"));
        if (g == null) {
            return result(ERR_NO_PACKAGE, "package not found", null);
        }
        CloudStore.Order order = store.newOrder(str(b, "uid"), str(b, "did"), g.poid, str(b, "platform"));
        JsonObject data = new JsonObject();
        data.addProperty("orderno", order.orderno);
        data.addProperty("did", order.did);
        data.addProperty("packageId", g.packageid);
        return result(OK, "Success", data);
    }

    /** SuborderRespBean: the user's own unpaid order again, to be paid now (from the order list). */
    private JsonObject repayOrder(JsonObject b) {
        CloudStore.Order order = store.order(str(b, "orderno"));
        if (order == null || !order.uid.equals(str(b, "uid")) || order.isPaid()) {
            return result(ERR_NO_ORDER, "no unpaid order of this user", null);
        }
        CloudStore.Goods g = store.goods(order.poid);
        JsonObject data = new JsonObject();
        data.addProperty("orderno", order.orderno);
        data.addProperty("did", order.did);
        data.addProperty("packageId", g == null ? "" : g.packageid);
        return result(OK, "Success", data);
    }

    /**
     * PaidRespBean / PaidOrderResp: an order is settled only when the store has a payment recorded
     * for it. The pre-check answers 1000 with data 1 (paid) or 0; the paid call fails while unpaid.
     */
    private JsonObject paidOrder(JsonObject b, boolean confirm) {
        CloudStore.Order order = store.order(str(b, "orderno"));
        if (order == null) {
            return result(ERR_NO_ORDER, "order not found", null);
        }
        if (!store.settlePaid(order) && confirm) {
            return result(ERR_UNPAID, "payment not received", null);
        }
        JsonObject r = result(OK, "Success", null);
        r.addProperty("data", order.isPaid() ? 1 : 0);
        return r;
    }

    /** ResponseBean<AddressInfo>: reports go to this server's upload path. */
    private JsonObject reportAddress() {
        JsonObject data = new JsonObject();
        data.addProperty("appUrl", url);
        data.addProperty("mdUrl", url + "/report/upload");
        data.addProperty("webUrl", url);
        return report("0", "success", data);
    }

    /** ResponseBean<Any>: stores each entry of data.reportList; data is the stored total. */
    private JsonObject reportUpload(JsonObject b) {
        JsonObject data = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : null;
        if (data == null || !data.has("reportList") || !data.get("reportList").isJsonArray()) {
            return report("1", "no reportList", null);
        }
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("reportList")) {
            if (e.isJsonObject()) {
                entries.add(e.getAsJsonObject());
            }
        }
        int total = store.addReports(entries);
        JsonObject count = new JsonObject();
        count.addProperty("received", entries.size());
        count.addProperty("total", total);
        return report("0", "success", count);
    }

    /**
     * AuthorizeElexaAccountResp: for a signed-in user (a token) an authorization code is issued, and
     * the Alexa app is sent back to its redirect URI with the state and that code.
     */
    private JsonObject alexaAuthorize(JsonObject b) {
        String redirect = str(b, "redirectUri");
        String token = str(b, "accessToken");
        if (redirect.isEmpty() || token.isEmpty()) {
            return result(ERR_BAD_CODE, "redirectUri and accessToken are required", null);
        }
        String code = store.issueLinkCode(token);
        JsonObject data = new JsonObject();
        data.addProperty("alexaAppRedirectUrl", redirect + (redirect.contains("?") ? "&" : "?") + "state="
                + URLEncoder.encode(str(b, "state"), StandardCharsets.UTF_8) + "&code=" + code);
        return result(OK, "Success", data);
    }

    /**
     * QRLoginResp: the web page's login (the session its code names) is confirmed for the user the
     * body names (uid), when utoken is that user's token from the sign-in of the native stand-in;
     * error is empty then, else it says why.
     */
    private JsonObject qrLogin(String session, JsonObject b) {
        NativeSdkStore.Account account = NativeSdkStore.get().currentAccount();
        String token = NativeSdkStore.get().token();
        JsonObject r = new JsonObject();
        if (account == null || token == null || !account.userId.equals(str(b, "uid")) || !token.equals(str(b, "utoken"))) {
            r.addProperty("error", "user token not valid");
            return r;
        }
        store.confirmQrLogin(session, account.userId);
        r.addProperty("error", "");
        return r;
    }

    /** AuthorizeGoogleHomeAccountResp: an authorization code for the signed-in user (a token). */
    private JsonObject googleHomeAuthorize(JsonObject b) {
        String token = str(b, "accessToken");
        if (token.isEmpty()) {
            return result(ERR_BAD_CODE, "accessToken is required", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("authorizationCode", store.issueLinkCode(token));
        return result(OK, "Success", data);
    }

    /** NetWrokRequestResp: BODY.linkStatus "1" once a link code was issued for the user's token, else "0". */
    private JsonObject linkStatus(JsonObject b) {
        JsonObject body = new JsonObject();
        body.addProperty("linkStatus", store.hasLinkCode(str(b.getAsJsonObject("BODY"), "accessToken")) ? "1" : "0");
        JsonObject r = new JsonObject();
        r.addProperty("RESULT", 0);
        r.add("BODY", body);
        return r;
    }

    /**
     * GenerateUrlResp: a temporary link (rel "self") that brings whoever opens it into the group
     * (bring.gid, checked by its bring.gtoken); the store keeps which group each link is for.
     */
    private JsonObject tempLink(JsonObject b) {
        JsonObject bring = b.has("bring") && b.get("bring").isJsonObject() ? b.getAsJsonObject("bring") : new JsonObject();
        if (!"bring".equals(str(b, "type")) || str(bring, "gid").isEmpty() || str(bring, "gtoken").isEmpty()) {
            return result(ERR_BAD_CODE, "type bring with bring.gid and bring.gtoken is required", null);
        }
        String token = store.issueShareLink(str(bring, "gid"), str(bring, "gtoken"));
        JsonObject self = new JsonObject();
        self.addProperty("rel", "self");
        self.addProperty("href", url() + "/temp/links/" + token);
        self.addProperty("https", "");
        JsonArray links = new JsonArray();
        links.add(self);
        JsonObject data = new JsonObject();
        data.add("bring", links);
        return result(OK, "Success", data);
    }

    /**
     * ShareToGroupResp: the account the body names (uid) joins, as a guest, the group that the link
     * brings its opener into; a link brings in one account, and an unknown or used one is refused.
     */
    private JsonObject joinGroup(String link, JsonObject b) {
        NativeSdkStore sdk = NativeSdkStore.get();
        String[] group = store.useShareLink(link);
        NativeSdkStore.Account owner = group == null || !sdk.isGroup(group[0]) ? null : sdk.groupOwner(group[1]);
        NativeSdkStore.Account guest = sdk.accountById(str(b, "uid"));
        if (owner == null || guest == null || owner == guest) {
            return result(ERR_BAD_CODE, "unknown or used link", null);
        }
        sdk.addGuest(owner, guest.userId);
        return result(OK, "Success", null);
    }

    /**
     * MediaGIFBean: where the event's picture list lies on the media host (CODE "0"), or CODE
     * "2028" (not there yet, which the app asks again for) while the store holds none for it.
     */
    private JsonObject eventPicture(String eventId) {
        JsonObject r = new JsonObject();
        if (store.eventPictures(eventId) == null) {
            r.addProperty("CODE", "2028");
            return r;
        }
        JsonObject data = new JsonObject();
        data.addProperty("Host", "127.0.0.1:" + media.getAddress().getPort());
        data.addProperty("Path", "media/" + eventId);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        r.addProperty("CODE", "0");
        r.add("BODY", body);
        return r;
    }

    /**
     * The official account's follow code (a PNG) for a ticket the native cloud handed out: a QR code
     * of the follow link, /wechat/follow with the same ticket, scene and user.
     */
    private void officialAccountCode(HttpExchange exchange) throws IOException {
        String link = url + "/wechat/follow?" + exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** A prompt tone file the signed-in account keeps in the cloud, where the native stand-in's upload puts it: /sound/<file id>. */
    private void soundFile(HttpExchange exchange, String id) throws IOException {
        NativeSdkStore.Account account = NativeSdkStore.get().currentAccount();
        byte[] file = account == null ? null : account.cloudSoundFiles.get(id);
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file == null ? new byte[0] : file);
        }
    }

    /**
     * An AI album file where the native stand-in's album list puts it, /album/<file id>.jpg or .mp4:
     * a plain placeholder picture, or a short video, a container with no frames naming its file
     * (as the native stand-in's recordings are).
     */
    private void albumFile(HttpExchange exchange, String name) throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        if (name.endsWith(".jpg")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 90; y++) {
                for (int x = 0; x < 160; x++) {
                    image.setRGB(x, y, 0x4F8A5B);
                }
            }
            javax.imageio.ImageIO.write(image, "jpg", file);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else if (name.endsWith(".mp4")) {
            byte[] text = ("album " + name).getBytes(StandardCharsets.US_ASCII);
            java.io.DataOutputStream out = new java.io.DataOutputStream(file);
            out.write(new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            out.writeInt(8 + text.length);
            out.writeBytes("free");
            out.write(text);
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        }
        exchange.sendResponseHeaders(file.size() == 0 ? 404 : 200, file.size() == 0 ? -1 : file.size());
        try (OutputStream out = exchange.getResponseBody()) {
            file.writeTo(out);
        }
    }

    /** The media host's answer: the stored picture list of /media/<event id>, else 404. */
    private void handleMedia(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = path.startsWith("/media/") ? store.eventPictures(path.substring(7)) : null;
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /**
     * Opens the media host on a free port of 127.0.0.1 with a key pair that the JDK's keytool makes
     * for 127.0.0.1, and sets this JVM's trust store (javax.net.ssl.trustStore) to the JDK's
     * authorities plus that certificate.
     */
    private void startMedia() {
        char[] pass = "stand-in".toCharArray();
        try {
            File keys = File.createTempFile("cloud-stand-in", ".p12");
            File trusted = File.createTempFile("cloud-stand-in-trust", ".p12");
            keys.delete();
            keys.deleteOnExit();
            trusted.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "media", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:" + String.join(",dns:", SHARE_HOSTS),
                    "-validity", "30", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "stand-in")
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore own = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                own.load(in, pass);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
                trust.load(in, "changeit".toCharArray());
            }
            trust.setCertificateEntry("cloud-stand-in-media", own.getCertificate("media"));
            try (OutputStream out = new FileOutputStream(trusted)) {
                trust.store(out, pass);
            }
            System.setProperty("javax.net.ssl.trustStore", trusted.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(own, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            // Made now, under the providers of this moment: the JDK's TLS sets up its curves once,
            // and fails to when a provider put first later (Robolectric's Conscrypt) does it.
            tls.createSSLEngine();
            media = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            media.setHttpsConfigurator(new HttpsConfigurator(tls));
            media.createContext("/", this::handleMedia);
            media.createContext("/temp/links/", this::handle);
            media.start();
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException("cannot open the media host", e);
        }
    }

    /**
     * Opens this JVM's https proxy (https.proxyHost and https.proxyPort; 127.* goes direct, as by
     * default): a CONNECT to a share host is tunnelled to the media host, whose certificate names
     * those hosts; any other host is refused.
     */
    private void startShareProxy() {
        try {
            shareProxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the share proxy", e);
        }
        ServerSocket proxy = shareProxy;
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    server.getExecutor().execute(() -> tunnel(client));
                } catch (IOException closed) {
                    return;
                }
            }
        }, "share-proxy");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    /** One proxied connection: "CONNECT host:port", then the bytes both ways. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int next = in.read();
                if (next < 0) {
                    return;
                }
                head.append((char) next);
            }
            String[] request = head.toString().split(" ");
            if (request.length < 2 || !request[0].equals("CONNECT") || !SHARE_HOSTS.contains(request[1].split(":")[0])) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket host = new Socket(InetAddress.getLoopbackAddress(), media.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                server.getExecutor().execute(() -> {
                    try {
                        host.getInputStream().transferTo(out);
                        c.shutdownOutput();
                    } catch (IOException closed) {
                        // the other side ended
                    }
                });
                in.transferTo(host.getOutputStream());
            }
        } catch (IOException closed) {
            // the client went away
        }
    }

    private static JsonObject result(int code, String desc, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("desc", desc);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonObject report(String code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject body(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}

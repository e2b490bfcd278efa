/* Stand-in for the app's cloud service data (the vendor's store, order, ad and report backend, which can't be had): a small in-memory store that CloudStandInServer answers from. Nothing is paid here: an order becomes paid only when recordPayment says so. */
package com.torrelia.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class CloudStore {

    /** A cloud storage package on sale; price "0" marks a free package. */
    public static final class Goods {
        public final String poid;
        public final String packageid;
        public final String name;
        public final int number;
        /** "day", "month" or "year". */
        public final String unit;
        public final String price;
        public final String currencySymbol;

        public Goods(String poid, String packageid, String name, int number, String unit, String price,
                     String currencySymbol) {
            this.poid = poid;
            this.packageid = packageid;
            this.name = name;
            this.number = number;
            this.unit = unit;
            this.price = price;
            this.currencySymbol = currencySymbol;
        }

        public boolean isFree() {
            try {
                return Double.parseDouble(price) == 0d;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        /** Seconds the package lasts. */
        long lengthSeconds() {
            long days = "year".equals(unit) ? 365L : "month".equals(unit) ? 30L : 1L;
            return TimeUnit.DAYS.toSeconds(days * number);
        }
    }

    public static final class Order {
        public final String orderno;
        public final String uid;
        public final String did;
        public final String poid;
        public final String platform;
        /** How it was settled once active: "free", "code" or "payment". */
        public String paidBy;
        public String payedid;
        /** Start and end of the service in seconds; 0 while unpaid. */
        public long ots;
        public long ets;

        Order(String orderno, String uid, String did, String poid, String platform) {
            this.orderno = orderno;
            this.uid = uid;
            this.did = did;
            this.poid = poid;
            this.platform = platform;
        }

        public boolean isPaid() {
            return paidBy != null;
        }
    }

    private final AtomicLong orderSeq = new AtomicLong(1);
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Payments the billing side has confirmed, by order number. */
    private final Map<String, String> payments = new LinkedHashMap<>();
    /** Redeem codes (coupons and service cards) and the poid each grants. */
    private final Map<String, String> redeemCodes = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    /** Free packages claimed, as uid + "/" + poid. */
    private final Set<String> freeClaims = new HashSet<>();
    /** Discount coupons not yet used, by app id: the picture that announces each. */
    private final Map<String, String> discountCoupons = new LinkedHashMap<>();
    /** Ad slots in the server's list form (ListBean fields). */
    private final List<JsonObject> ads = new ArrayList<>();
    private final List<JsonObject> menusTop = new ArrayList<>();
    private final List<JsonObject> menusMore = new ArrayList<>();
    /** Report entries uploaded (ReportData fields). */
    private final List<JsonObject> reports = new ArrayList<>();
    /** Account-link authorization codes issued, and the user token each was issued for. */
    private final Map<String, String> linkCodes = new LinkedHashMap<>();

    /** A store with a small catalog: a free 7-day package (poid 1) and a paid 30-day one (poid 2). */
    public static CloudStore withCatalog() {
        CloudStore store = new CloudStore();
        store.addGoods(new Goods("1", "101", "7-day cloud storage trial", 7, "day", "0", "$"));
        store.addGoods(new Goods("2", "102", "30-day cloud storage", 1, "month", "2.99", "$"));
        return store;
    }

    public synchronized void addGoods(Goods g) {
        goods.put(g.poid, g);
    }

    public synchronized Goods goods(String poid) {
        return poid == null ? null : goods.get(poid.trim());
    }

    public synchronized List<Goods> allGoods() {
        return new ArrayList<>(goods.values());
    }

    public synchronized void addRedeemCode(String code, String poid) {
        redeemCodes.put(code, poid);
    }

    public synchronized void addDiscountCoupon(String appId, String mediaUrl) {
        discountCoupons.put(appId, mediaUrl);
    }

    public synchronized boolean hasDiscountCoupon(String appId) {
        return discountCoupons.containsKey(appId);
    }

    /** The picture of the app's unused discount coupon, or null when it has none. */
    public synchronized String discountCouponMedia(String appId) {
        return discountCoupons.get(appId);
    }

    /** Event pictures a push points at, by event id: each a device's picture list (frames). */
    private final Map<String, byte[]> eventPictures = new LinkedHashMap<>();

    public synchronized void putEventPictures(String eventId, byte[] pictureList) {
        eventPictures.put(eventId, pictureList);
    }

    /** The event's picture list, or null when the store holds none for it. */
    public synchronized byte[] eventPictures(String eventId) {
        return eventId == null ? null : eventPictures.get(eventId);
    }

    public synchronized void addAd(JsonObject listBean) {
        ads.add(listBean);
    }

    public synchronized List<JsonObject> ads() {
        return new ArrayList<>(ads);
    }

    public synchronized void addMenu(boolean top, JsonObject tab) {
        (top ? menusTop : menusMore).add(tab);
    }

    public synchronized List<JsonObject> menus(boolean top) {
        return new ArrayList<>(top ? menusTop : menusMore);
    }

    /** Records that the billing side was paid for an order (payedid = its receipt). */
    public synchronized void recordPayment(String orderno, String payedid) {
        payments.put(orderno, payedid);
    }

    public synchronized Order newOrder(String uid, String did, String poid, String platform) {
        String orderno = String.format("%d%06d", System.currentTimeMillis(), orderSeq.getAndIncrement());
        Order order = new Order(orderno, uid, did, poid, platform);
        orders.put(orderno, order);
        return order;
    }

    public synchronized Order order(String orderno) {
        return orderno == null ? null : orders.get(orderno);
    }

    public synchronized List<Order> orders(String uid) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (uid == null || uid.equals(o.uid)) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Settles an order when the billing side recorded a payment for it; false (order stays
     * unpaid) otherwise.
     */
    public synchronized boolean settlePaid(Order order) {
        if (order.isPaid()) {
            return true;
        }
        String payedid = payments.get(order.orderno);
        if (payedid == null) {
            return false;
        }
        order.payedid = payedid;
        activate(order, "payment");
        return true;
    }

    /** Claims a free package once per user; null when the uid already claimed it. */
    public synchronized Order claimFree(String uid, String did, Goods g) {
        if (!freeClaims.add(uid + "/" + g.poid)) {
            return null;
        }
        Order order = newOrder(uid, did, g.poid, "free");
        activate(order, "free");
        return order;
    }

    public synchronized boolean canClaimFree(String uid, Goods g) {
        return g.isFree() && !freeClaims.contains(uid + "/" + g.poid);
    }

    /** Free packages the uid has not claimed yet. */
    public synchronized int freeLeft(String uid) {
        int n = 0;
        for (Goods g : goods.values()) {
            if (g.isFree() && !freeClaims.contains(uid + "/" + g.poid)) {
                n++;
            }
        }
        return n;
    }

    /** Redeems an unused code into an active order; null for an unknown or used code. */
    public synchronized Order redeem(String code, String uid, String did) {
        String poid = code == null ? null : redeemCodes.get(code);
        if (poid == null || goods.get(poid) == null || !usedCodes.add(code)) {
            return null;
        }
        Order order = newOrder(uid, did, poid, "code");
        activate(order, "code");
        return order;
    }

    /** Paid orders of a device whose service has not ended. */
    public synchronized List<Order> activeOrders(String did) {
        long now = System.currentTimeMillis() / 1000;
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.isPaid() && o.ets > now && (did == null || did.equals(o.did))) {
                list.add(o);
            }
        }
        return list;
    }

    private void activate(Order order, String paidBy) {
        Goods g = goods.get(order.poid);
        long now = System.currentTimeMillis() / 1000;
        // A new package starts where the device's current one ends.
        long start = now;
        for (Order o : orders.values()) {
            if (o != order && o.isPaid() && o.did != null && o.did.equals(order.did) && o.ets > start) {
                start = o.ets;
            }
        }
        order.paidBy = paidBy;
        order.ots = start;
        order.ets = start + (g == null ? 0 : g.lengthSeconds());
    }

    public synchronized int addReports(List<JsonObject> entries) {
        reports.addAll(entries);
        return reports.size();
    }

    public synchronized List<JsonObject> reports() {
        return Collections.unmodifiableList(new ArrayList<>(reports));
    }

    /** Issues an account-link authorization code for the user of token. */
    public synchronized String issueLinkCode(String token) {
        String code = Long.toHexString(orderSeq.getAndIncrement()) + Integer.toHexString(token.hashCode());
        linkCodes.put(code, token);
        return code;
    }

    public synchronized boolean hasLinkCode(String token) {
        return linkCodes.containsValue(token);
    }

    /** Share links issued (their token), with the group id and group token each brings its opener into. */
    private final Map<String, String[]> shareLinks = new LinkedHashMap<>();

    public synchronized String issueShareLink(String groupId, String groupToken) {
        String token = Long.toHexString(orderSeq.getAndIncrement()) + Integer.toHexString((groupId + groupToken).hashCode());
        shareLinks.put(token, new String[] {groupId, groupToken});
        return token;
    }

    /** The group a share link brings its opener into, or null. */
    public synchronized String shareLinkGroup(String token) {
        String[] group = shareLinks.get(token);
        return group == null ? null : group[0];
    }

    /** The group id and group token of a share link, which is then used up; null for an unknown or used one. */
    public synchronized String[] useShareLink(String token) {
        return shareLinks.remove(token);
    }

    /** The token an account-link code was issued for, or null. */
    public synchronized String linkCodeToken(String code) {
        return linkCodes.get(code);
    }

    /** Web-page logins by scanned code (the session the code names), with the user who confirmed each. */
    private final Map<String, String> qrLogins = new LinkedHashMap<>();

    public synchronized void confirmQrLogin(String session, String userId) {
        qrLogins.put(session, userId);
    }

    /** The user who confirmed a web-page login by scanned code, or null. */
    public synchronized String qrLoginUser(String session) {
        return qrLogins.get(session);
    }
}

// Stand-in for the shop's backend server. It serves exactly the paths the app's models call, with
// one in-memory state shared by all context paths, seeded from /seed.json on the classpath, and
// /stub/ship.do, the shop's shipping, which no app path does.
// Payments are stand-ins: nobody is charged, the pay-state calls mark the order paid.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PHONE = "^1[0-9]{10}$";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGUlEQVR42mNI2531nxLMMGrAqAGjBgwXAwDkWYofZ6rn1QAAAABJRU5ErkJggg==");

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static class NotLoggedIn extends RuntimeException {
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static class Goods {
        String cId, name, commodityType, image, specification, description, details, province, packingType,
                isPreSell, preSellPrice;
        double marketPrice, itemPrice;
        int vipPrice, preSellDate;
        boolean featured;
    }

    static class User {
        String uId, telephone, password, name, image = "", createTime;
        int balance;
    }

    static class Address {
        String aId, uId, name, telephone, province, city, county, address, flg;
    }

    static class CartItem {
        String sId, uId, cId;
        int count;
    }

    static class OrderLine {
        String opId, oId, cId, name, path, opState = "1";
        int pNum;
        double pPrice, totalPrice;
    }

    static class Order {
        String oId, uId, oNo, oDate, oDateStr, oState, payType, payDate, uName, uTelephone, province, city, county,
                sendType, sendDate, uAddress, remark;
        double oMoney, oSendMoney;
        int commodityCount, count;
        List<OrderLine> list = new ArrayList<>();
    }

    static class Record {
        String bcrId, uId, oNo, cpType, bcrDateShow, flg = "1", bcrRemark;
        double crMoney;
        int bcrDate;
    }

    class Req {
        final Map<String, String> params = new HashMap<>();
        final String session;
        final String host;

        Req(HttpExchange ex) throws IOException {
            parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            }
            String sid = null;
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String cookie : cookies) {
                    for (String part : cookie.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals("JSESSIONID")) {
                            sid = kv[1].replace("\"", "");
                        }
                    }
                }
            }
            session = sid;
            host = ex.getRequestHeaders().getFirst("Host");
        }

        private void parse(String s) throws UnsupportedEncodingException {
            if (s == null) {
                return;
            }
            for (String part : s.split("&")) {
                if (part.isEmpty()) {
                    continue; // the models join query parameters with "&&"
                }
                String[] kv = part.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        User userOrNull() {
            String uId = session == null ? null : sessions.get(session);
            return uId == null ? null : users.get(uId);
        }

        User user() {
            User u = userOrNull();
            if (u == null) {
                throw new NotLoggedIn();
            }
            return u;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<CartItem> cart = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<String, Map<String, String>> collections = new HashMap<>();
    private final Set<String> usedCards = new HashSet<>();
    private int versionCode;
    private int nextId = 1;

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Goods g : GSON.fromJson(seed.get("goods"), Goods[].class)) {
            goods.put(g.cId, g);
        }
        versionCode = seed.getAsJsonObject("version").get("versionCode").getAsInt();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone (the SMS gateway stand-in also prints it). */
    public synchronized String lastSmsCode(String telephone) {
        return smsCodes.get(telephone);
    }

    /** The version code that guardversion.json publishes (the installed app is 1). */
    public synchronized void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** The shop ships this user's paid and cash-on-delivery orders (state 3); returns how many. */
    public synchronized int shipOrders(String telephone) {
        User u = byPhone(telephone);
        int n = 0;
        for (Order o : orders) {
            if (u != null && o.uId.equals(u.uId) && ("2".equals(o.oState) || "4".equals(o.oState))) {
                o.oState = "3";
                n++;
            }
        }
        return n;
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8777);
        System.out.println("ShopServer (stand-in for the shop's backend) listening on http://127.0.0.1:" + server.port()
                + " ; run the app with -Dcailanzi.base_url=http://127.0.0.1:" + server.port());
    }

    private void routes() {
        routes.put("/shop-font-pc/buyUser/appLogin.do", this::login);
        routes.put("/yzyw-font-pc/pcCommodity/checkTelep.do", r -> flg(byPhone(r.p("telephone")) != null));
        routes.put("/yzyw-font-pc/buyUser/sendm.do", this::sendSms);
        routes.put("/yzyw-font-pc/buyUser/registered.do", this::register);
        routes.put("/app-font-pc/buyUser/validate.do", this::validate);
        routes.put("/shop-font-pc/buyUser/updPasswordByPhone.do", this::resetPassword);
        routes.put("/app-font-pc/buyUser/currentUserApp.do", this::currentUser);
        routes.put("/app-font-pc/buyUser/updPasswordApp.do", this::changePassword);
        routes.put("/app-font-pc/buyUser/updTelephoneApp.do", this::changeTelephone);
        routes.put("/app-font-pc/pcCommodity/checkCompanyNumber.do", r -> flg(company(r.p("companyNumber")) != null));
        routes.put("/pcCommodity/appSlide.do", this::banner);
        routes.put("/pcCommodity/menus.do", r -> seed.get("menus"));
        routes.put("/app-font-pc/pcCommodity/getNewGoodsListApp.do", this::featured);
        routes.put("/app-font-pc/pcCommodity/getNewGoodsApp.do", this::featured);
        routes.put("/app-font-pc/pcCommodity/listAll.do", this::goodsOfType);
        routes.put("/app-font-pc/pcCommodity/searchApp.do", this::search);
        routes.put("/app-font-pc/pcCommodity/productDetailApp.do", this::productDetail);
        routes.put("/shop-font-pc/pcCommodity/getGeocode.do", this::geocode);
        routes.put("/app-font-pc/address/addressList.do", this::addressList);
        routes.put("/app-font-pc/address/saveAdd.do", this::saveAddress);
        routes.put("/app-font-pc/address/delAdd.do", this::deleteAddress);
        routes.put("/app-font-pc/shopping/addShoppingApp.do", this::addToCart);
        routes.put("/app-font-pc/shopping/shoppingListApp.do", this::cartList);
        routes.put("/app-font-pc/shopping/delShoppingApp.do", this::deleteFromCart);
        routes.put("/shop-font-pc/buyCollection/collectionListApp.do", this::collectionList);
        routes.put("/shop-font-pc/buyCollection/addCollectionApp.do", r -> collect(r, true));
        routes.put("/shop-font-pc/buyCollection/cancelCollectionApp.do", r -> collect(r, false));
        routes.put("/app-font-pc/order/sendDateApp.do", this::deliveryDates);
        routes.put("/app-font-pc/order/saveAndroidOrder.do", this::saveOrder);
        routes.put("/shop-font-pc/order/postPayAndroid.do", this::cashOrder);
        routes.put("/app-font-pc/order/orderListApp.do", this::orderList);
        routes.put("/app-font-pc/order/updState.do", this::changeOrderState);
        routes.put("/shop-font-pc/aliPay/alipay_android_payment_str.do", this::alipayString);
        routes.put("/shop-font-pc/order/payFinishSetState.do", r -> pay(r, "1", "支付宝"));
        routes.put("/yzyw-font-pc/order/weiXinPay.do", this::wechatPrepay);
        routes.put("/yzyw-font-pc/order/payWechartSetState.do", r -> pay(r, "2", "微信"));
        routes.put("/yzyw-font-pc/prepaid/appSave.do", this::recharge);
        routes.put("/app-font-pc/prepaid/purchaseHistoryApp.do", this::purchaseHistory);
        routes.put("/yzyw-font-pc/static/android/guardversion.json", this::version);
        // Only this stand-in answers it: the shop ships the user's paid and cash-on-delivery orders.
        routes.put("/stub/ship.do", r -> map("shipped", shipOrders(r.p("telephone"))));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        Route route = routes.get(path);
        try {
            if (route != null) {
                Req req = new Req(ex);
                synchronized (this) {
                    Object o = route.handle(req);
                    reply = o instanceof Reply ? (Reply) o : json(200, o);
                }
            } else if (path.startsWith("/upload/") && path.endsWith(".png")) {
                reply = new Reply(200, "image/png", PNG);
            } else {
                System.err.println("shopserver: no such path " + path);
                reply = json(404, map("message", "no such path"));
            }
        } catch (NotLoggedIn e) {
            reply = json(401, map("successful", 0, "message", "请先登录"));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, map("message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    // ---- users ----

    private Object login(Req r) {
        User u = byPhone(r.p("username"));
        if (u == null || r.p("password").isEmpty() || !r.p("password").equals(u.password)) {
            return map("successful", 0, "message", "用户名或密码错误");
        }
        String sid = hex(16);
        sessions.put(sid, u.uId); // earlier sessions of the user stay valid
        return map("successful", 1, "message", "登录成功", "j_session_id", sid, "user_id", u.uId);
    }

    // sendm and registered answer flg:false on success
    private Object sendSms(Req r) {
        String tel = r.p("telephone");
        if (!tel.matches(PHONE)) {
            return flg(true);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        System.out.println("shopserver SMS to " + tel + ": your code is " + code);
        return flg(false);
    }

    private Object register(Req r) {
        String tel = r.p("telephone");
        String code = r.p("code");
        if (!tel.matches(PHONE) || byPhone(tel) != null || r.p("password").isEmpty()
                || code.isEmpty() || !code.equals(smsCodes.get(tel))) {
            return flg(true);
        }
        smsCodes.remove(tel);
        User u = new User();
        u.uId = id();
        u.telephone = tel;
        u.password = r.p("password");
        u.name = tel;
        u.createTime = format("yyyy-MM-dd HH:mm:ss", new Date());
        users.put(u.uId, u);
        return flg(false);
    }

    private Object validate(Req r) {
        String tel = r.p("telephone");
        boolean ok = !r.p("c").isEmpty() && r.p("c").equals(smsCodes.get(tel));
        if (ok) {
            verified.add(tel);
        }
        return flg(ok);
    }

    private Object resetPassword(Req r) {
        User u = byPhone(r.p("telephone"));
        boolean ok = u != null && !r.p("password").isEmpty() && verified.remove(u.telephone);
        if (ok) {
            u.password = r.p("password");
        }
        return map("flag", ok);
    }

    private Object currentUser(Req r) {
        User u = r.user();
        return map("uId", u.uId, "telephone", u.telephone, "name", u.name, "image", u.image,
                "balance", u.balance, "integral", 0, "createTime", u.createTime);
    }

    private Object changePassword(Req r) {
        User u = r.user();
        boolean ok = u.uId.equals(r.p("uId")) && !r.p("password").isEmpty() && verified.remove(u.telephone);
        if (ok) {
            u.password = r.p("password");
        }
        return map("flag", ok);
    }

    private Object changeTelephone(Req r) {
        User u = r.user();
        String tel = r.p("telephone");
        boolean ok = u.uId.equals(r.p("uId")) && tel.matches(PHONE) && byPhone(tel) == null
                && smsCodes.remove(tel) != null;
        if (ok) {
            u.telephone = tel;
        }
        return map("flag", ok);
    }

    // ---- goods ----

    private Object banner(Req r) {
        JsonArray banner = new JsonArray();
        for (JsonElement cId : seed.getAsJsonArray("banner")) {
            banner.add(GSON.toJsonTree(goods.get(cId.getAsString())));
        }
        JsonArray tips = new JsonArray();
        for (JsonElement tip : seed.getAsJsonArray("tips")) {
            tips.add(GSON.toJsonTree(map("masterDesc", tip.getAsString())));
        }
        return map("allcommodities", banner, "tips", tips);
    }

    private Object featured(Req r) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.featured) {
                list.add(g);
            }
        }
        return map("newGoodsList", list);
    }

    private Object goodsOfType(Req r) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.commodityType.equals(r.p("commodityType"))) {
                list.add(g);
            }
        }
        return map("allcommodities", list);
    }

    private Object search(Req r) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!r.p("name").isEmpty() && g.name.contains(r.p("name"))) {
                list.add(g);
            }
        }
        return list;
    }

    private Object productDetail(Req r) {
        Goods g = goods.get(r.p("cId"));
        if (g == null) {
            return json(404, map("message", "no such product"));
        }
        User u = r.userOrNull();
        boolean collected = u != null && collections.containsKey(u.uId) && collections.get(u.uId).containsKey(g.cId);
        JsonArray slides = new JsonArray();
        slides.add(g.image);
        Map<String, Object> product = map("c_id", g.cId, "name", g.name, "specification", g.specification,
                "province", g.province, "packing_type", g.packingType, "image", g.image, "details", g.details,
                "slides", slides, "itemPrice", g.itemPrice, "vip_price", g.vipPrice, "market_price", g.marketPrice,
                "description", g.description, "commodity_type", g.commodityType, "is_set", "0");
        return map("product", product, "collected", collected);
    }

    private Object geocode(Req r) {
        String query = r.p("address").replaceAll("\\s", "");
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            JsonObject known = e.getAsJsonObject();
            if (known.get("address").getAsString().equals(query)) {
                return map("status", "0", "confidence", "80", "lng", known.get("lng").getAsDouble(),
                        "lat", known.get("lat").getAsDouble());
            }
        }
        return map("status", "1", "confidence", "0");
    }

    // ---- addresses ----

    private Object addressList(Req r) {
        User u = r.user();
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.uId.equals(u.uId)) {
                list.add(a);
            }
        }
        JsonObject company = company(r.p("companyNumber"));
        return map("list", list, "companyNumber", r.p("companyNumber"),
                "companyAddress", company == null ? "" : company.get("companyAddress").getAsString());
    }

    private Object saveAddress(Req r) {
        User u = r.user();
        if (r.p("name").isEmpty() || !r.p("telephone").matches(PHONE) || r.p("address").isEmpty()) {
            return map("flag", false);
        }
        Address a = null;
        if (r.p("aId").isEmpty()) {
            a = new Address();
            a.aId = id();
            a.uId = u.uId;
            addresses.add(a);
        } else {
            for (Address x : addresses) {
                if (x.aId.equals(r.p("aId")) && x.uId.equals(u.uId)) {
                    a = x;
                }
            }
            if (a == null) {
                return map("flag", false);
            }
        }
        a.name = r.p("name");
        a.telephone = r.p("telephone");
        a.province = r.p("province");
        a.city = r.p("city");
        a.county = r.p("county");
        a.address = r.p("address");
        a.flg = "1".equals(r.p("flg")) ? "1" : "0";
        if ("1".equals(a.flg)) {
            for (Address x : addresses) {
                if (x != a && x.uId.equals(u.uId)) {
                    x.flg = "0"; // one default address per user
                }
            }
        }
        return map("flag", true);
    }

    private Object deleteAddress(Req r) {
        User u = r.user();
        boolean ok = addresses.removeIf(a -> a.aId.equals(r.p("aId")) && a.uId.equals(u.uId));
        return flg(ok);
    }

    // ---- cart and collections ----

    private Object addToCart(Req r) {
        User u = r.user();
        Goods g = goods.get(r.p("cId"));
        int number = toInt(r.p("number"));
        if (g == null || number < 1) {
            return flg(false);
        }
        for (CartItem c : cart) {
            if (c.uId.equals(u.uId) && c.cId.equals(g.cId)) {
                c.count += number;
                return flg(true);
            }
        }
        CartItem c = new CartItem();
        c.sId = id();
        c.uId = u.uId;
        c.cId = g.cId;
        c.count = number;
        cart.add(c);
        return flg(true);
    }

    private Object cartList(Req r) {
        User u = r.user();
        JsonArray list = new JsonArray();
        for (CartItem c : cart) {
            if (c.uId.equals(u.uId)) {
                JsonObject row = GSON.toJsonTree(goods.get(c.cId)).getAsJsonObject();
                row.addProperty("sId", c.sId);
                row.addProperty("count", c.count);
                row.addProperty("picture", goods.get(c.cId).image);
                list.add(row);
            }
        }
        return list;
    }

    private Object deleteFromCart(Req r) {
        User u = r.user();
        return flg(cart.removeIf(c -> c.sId.equals(r.p("sId")) && c.uId.equals(u.uId)));
    }

    private Object collectionList(Req r) {
        User u = r.user();
        JsonArray list = new JsonArray();
        Map<String, String> mine = collections.get(u.uId);
        if (mine != null) {
            for (Map.Entry<String, String> e : mine.entrySet()) {
                JsonObject row = GSON.toJsonTree(goods.get(e.getKey())).getAsJsonObject();
                row.addProperty("bcCreateTime", e.getValue());
                list.add(row);
            }
        }
        return list;
    }

    // flag "true" when the collected state changed
    private Object collect(Req r, boolean add) {
        User u = r.user();
        if (!collections.containsKey(u.uId)) {
            collections.put(u.uId, new LinkedHashMap<>());
        }
        Map<String, String> mine = collections.get(u.uId);
        String cId = r.p("cId");
        boolean ok;
        if (add) {
            ok = goods.containsKey(cId) && !mine.containsKey(cId);
            if (ok) {
                mine.put(cId, format("yyyy-MM-dd HH:mm:ss", new Date()));
            }
        } else {
            ok = mine.remove(cId) != null;
        }
        return map("flag", String.valueOf(ok));
    }

    // ---- orders ----

    // today first (no morning slot left), then the next days with the morning slot
    private Object deliveryDates(Req r) {
        r.user();
        JsonArray list = new JsonArray();
        Calendar day = Calendar.getInstance();
        int days = seed.getAsJsonObject("delivery").get("days").getAsInt();
        for (int i = 0; i < days; i++) {
            list.add(GSON.toJsonTree(map("text", format("yyyy-MM-dd", day.getTime()), "flag", String.valueOf(i > 0))));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private Object saveOrder(Req r) {
        Order o = createOrder(r, r.user(), false);
        if (o == null) {
            return map("message", "订单信息有误");
        }
        return map("data", map("oId", o.oId, "oNo", o.oNo, "oSendMoney", o.oSendMoney, "oMoney", o.oMoney));
    }

    private Object cashOrder(Req r) {
        User u = r.user();
        Order o = company(r.p("companyNumber")) == null ? null : createOrder(r, u, true);
        return o == null ? flg(false) : map("flg", true, "oId", o.oId, "oNo", o.oNo);
    }

    // VIP prices for company users: cash orders carry the company code, online orders are priced
    // VIP when the client's total matches the VIP sum (company users pay no delivery fee)
    private Order createOrder(Req r, User u, boolean cash) {
        List<OrderLine> lines = new ArrayList<>();
        double market = 0, vip = 0;
        int count = 0;
        for (int i = 0; r.params.containsKey("list[" + i + "].cId"); i++) {
            Goods g = goods.get(r.p("list[" + i + "].cId"));
            int n = toInt(r.p("list[" + i + "].count"));
            if (g == null || n < 1) {
                return null;
            }
            OrderLine l = new OrderLine();
            l.cId = g.cId;
            l.name = g.name;
            l.path = g.image;
            l.pNum = n;
            lines.add(l);
            market += g.marketPrice * n;
            vip += g.vipPrice * n;
            count += n;
        }
        if (lines.isEmpty() || r.p("address").isEmpty()) {
            return null;
        }
        boolean vipPrices = cash || Math.abs(toDouble(r.p("payPrice")) - vip) < 0.005;
        double sum = round(vipPrices ? vip : market);
        Order o = new Order();
        o.oId = id();
        o.uId = u.uId;
        Date now = new Date();
        o.oNo = format("yyyyMMddHHmmss", now) + o.oId;
        o.oDate = format("yyyy-MM-dd HH:mm:ss", now);
        o.oDateStr = o.oDate;
        o.oState = cash ? "4" : "1";
        o.payType = cash ? "货到付款" : null;
        o.oSendMoney = vipPrices || sum > 80 ? 0 : 5;
        o.oMoney = round(sum + o.oSendMoney);
        o.uName = r.p("name");
        o.uTelephone = r.p("telephone");
        o.province = r.p("province");
        o.city = r.p("city");
        o.county = r.p("county");
        o.uAddress = r.p("address");
        o.sendType = r.p("sendType");
        o.sendDate = r.p("sendDate");
        o.remark = r.p("remarks");
        o.commodityCount = lines.size();
        o.count = count;
        for (OrderLine l : lines) {
            Goods g = goods.get(l.cId);
            l.opId = id();
            l.oId = o.oId;
            l.pPrice = vipPrices ? g.vipPrice : g.marketPrice;
            l.totalPrice = round(l.pPrice * l.pNum);
            o.list.add(l);
        }
        for (int i = 0; r.params.containsKey("list[" + i + "].sId"); i++) {
            String sId = r.p("list[" + i + "].sId");
            cart.removeIf(c -> c.sId.equals(sId) && c.uId.equals(u.uId));
        }
        orders.add(o);
        return o;
    }

    private Object orderList(Req r) {
        User u = r.user();
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uId.equals(u.uId) && o.oState.equals(r.p("oState"))) {
                list.add(o);
            }
        }
        return list;
    }

    // the app may delete an unpaid order (1 -> 0) and confirm receipt (3 -> 9)
    private Object changeOrderState(Req r) {
        Order o = ownOrder(r.user(), r.p("oId"));
        String from = r.p("oldoState"), to = r.p("oState");
        boolean allowed = ("1".equals(from) && "0".equals(to)) || ("3".equals(from) && "9".equals(to));
        boolean ok = o != null && allowed && o.oState.equals(from);
        if (ok) {
            o.oState = to;
        }
        return flg(ok);
    }

    private Object alipayString(Req r) {
        Order o = ownOrder(r.user(), r.p("order_id"));
        if (o == null || !"1".equals(o.oState)) {
            return map("sign", "");
        }
        return map("sign", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.oNo
                + "&total_amount=" + o.oMoney + "&order_id=" + o.oId + "&sign=stand-in");
    }

    private Object wechatPrepay(Req r) {
        Order o = ownOrder(r.user(), r.p("oId"));
        if (o == null || !"1".equals(o.oState) || !o.oNo.equals(r.p("oNo"))) {
            return flg(false);
        }
        return map("appid", "stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + o.oNo,
                "package", "Sign=WXPay", "noncestr", hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "stand-in-" + o.oId);
    }

    private Object pay(Req r, String cpType, String payType) {
        User u = r.user();
        Order o = ownOrder(u, r.p("oId"));
        boolean ok = o != null && "1".equals(o.oState) && Math.abs(toDouble(r.p("fee")) - o.oMoney) < 0.005;
        if (ok) {
            o.oState = "2";
            o.payType = payType;
            o.payDate = format("yyyy-MM-dd HH:mm:ss", new Date());
            record(u, o.oNo, cpType, o.oMoney, "订单支付");
        }
        return flg(ok);
    }

    // ---- prepaid cards and records ----

    private Object recharge(Req r) {
        User u = users.get(r.p("uId"));
        String message;
        JsonObject card = null;
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cardNum").getAsString().equals(r.p("cardNum"))
                    && c.get("cardPassword").getAsString().equals(r.p("cardPassword"))) {
                card = c;
            }
        }
        if (u == null) {
            message = "用户不存在";
        } else if (card == null) {
            message = "卡号或密码错误";
        } else if (!card.get("verificationCode").getAsString().equals(r.p("verificationCode"))) {
            message = "验证码错误";
        } else if (usedCards.contains(r.p("cardNum"))) {
            message = "该卡已使用";
        } else {
            usedCards.add(r.p("cardNum"));
            int money = card.get("money").getAsInt();
            u.balance += money;
            record(u, r.p("cardNum"), "3", money, "充值卡充值");
            return map("message", "充值成功,余额" + u.balance + "元", "successful", 1);
        }
        return map("message", message, "successful", 0);
    }

    private void record(User u, String oNo, String cpType, double money, String remark) {
        Record rec = new Record();
        Date now = new Date();
        rec.bcrId = id();
        rec.uId = u.uId;
        rec.oNo = oNo;
        rec.cpType = cpType;
        rec.crMoney = money;
        rec.bcrDate = Integer.parseInt(format("yyyyMMdd", now));
        rec.bcrDateShow = format("yyyy-MM-dd HH:mm:ss", now);
        rec.bcrRemark = remark;
        records.add(rec);
    }

    private Object purchaseHistory(Req r) {
        User u = r.user();
        List<Record> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).uId.equals(u.uId)) {
                list.add(records.get(i));
            }
        }
        return list;
    }

    // read by the app as GBK
    private Object version(Req r) {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        v.addProperty("versionCode", versionCode);
        v.addProperty("url", "http://" + r.host + v.get("url").getAsString());
        return new Reply(200, "application/json;charset=GBK", v.toString().getBytes(Charset.forName("GBK")));
    }

    // ---- helpers ----

    private User byPhone(String telephone) {
        for (User u : users.values()) {
            if (u.telephone.equals(telephone)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject company(String companyNumber) {
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            if (e.getAsJsonObject().get("companyNumber").getAsString().equals(companyNumber)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Order ownOrder(User u, String oId) {
        for (Order o : orders) {
            if (o.oId.equals(oId) && o.uId.equals(u.uId)) {
                return o;
            }
        }
        return null;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, Object> flg(boolean value) {
        return map("flg", value);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

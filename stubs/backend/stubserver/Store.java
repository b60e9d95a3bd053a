/*
 * Part of StubBackend, a stand-in for the app's backend used by the tests and the start command.
 * Store holds the whole in-memory state (catalogue seeded from seed.json, users, purchases,
 * history, favourites, orders, gold records) and answers every /api/app endpoint from it.
 * Every entry point is synchronized on the Store; reset() simply builds a new one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

final class Store {

    // ---------------------------------------------------------------- seed model (read by Gson)
    static final class Seed {
        List<Type> types;
        List<Comic> comics;
        List<Banner> banners;
        List<Section> sections;
        Products products;
        Map<String, Boolean> payOpen;
        List<Map<String, Object>> customerService;
        Map<String, String> pages;
    }

    static final class Type { String id, name; }

    static final class Comic {
        String id, bookName, synopsis, tags, coverImg, coverCrossImg, sentimentCn, updateTo, typeId, updateTime;
        long sentiment;
        int gender, endState, giveLike, comments;
        List<Chapter> chapters;
        transient long updated;
    }

    static final class Chapter {
        String id, chapterName;
        int buyGold;
        List<String> pages;
        transient String bookId;
        transient int order;
    }

    static final class Banner { String name, imageUrl, url; int type; }

    static final class Section { String typeId, name; List<String> books; }

    static final class Products { List<Product> gold, vip; }

    static final class Product {
        String id, name, note;
        int price, zfbPrice, gold, givingGold, days, isRecommend;
        boolean openWx, openWxSdk, openZfb;
    }

    // ---------------------------------------------------------------- runtime state
    private static final class User {
        String id, phone = "", pwd = "", deviceMac, token, deviceToken, name;
        int gold, autoBuy;
        long vipDue;
        String vipName = "";
        final Set<String> bought = new HashSet<>(), liked = new HashSet<>();
    }

    private record Hist(String bookId, String chapterId, long time) { }

    private record Fav(String id, String userId, String bookId, long time) { }

    private record GoldRecord(String userId, String note, int goldNum, int residue, long time) { }

    private static final class Order {
        String orderNum, userId, productId, kind, name, type;
        int totalFee;
        long created, paidAt;
        boolean paid;
    }

    /** A reply: code, message and result (a Map, a List or a String). */
    record Reply(int code, String message, Object result) { }

    /** Thrown by a handler to answer a non-200 code with a message and result "". */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }

        Reply reply() { return new Reply(code, getMessage(), ""); }
    }

    static final String WX_APP_ID = "wx0000stubappid0";
    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    private final String base;
    private final Seed seed;
    private final Map<String, Comic> comics = new LinkedHashMap<>();
    private final Map<String, Chapter> chapters = new HashMap<>();
    private final Map<String, Product> products = new HashMap<>();
    private final Set<String> images = new HashSet<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<GoldRecord> goldRecords = new ArrayList<>();
    private final Map<String, LinkedHashMap<String, Hist>> history = new HashMap<>();
    private final Map<String, Fav> favs = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, Object>> installs = new ArrayList<>();
    private final Random random = new Random();
    private int nextUserId = 10001, nextSeq = 1;

    Store(String seedJson, String base) {
        this.base = base;
        this.seed = new Gson().fromJson(seedJson, Seed.class);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (Comic c : seed.comics) {
            comics.put(c.id, c);
            try {
                c.updated = fmt.parse(c.updateTime).getTime();
            } catch (ParseException | NullPointerException e) {
                throw new IllegalArgumentException("seed: bad updateTime of comic " + c.id);
            }
            images.add(c.coverImg);
            images.add(c.coverCrossImg);
            int order = 0;
            for (Chapter ch : c.chapters) {
                ch.bookId = c.id;
                ch.order = ++order;
                chapters.put(ch.id, ch);
                images.addAll(ch.pages);
            }
        }
        for (Banner b : seed.banners) images.add(b.imageUrl);
        for (Product p : seed.products.gold) products.put(p.id, p);
        for (Product p : seed.products.vip) products.put(p.id, p);
        images.add("avatar/default.png");
    }

    // ---------------------------------------------------------------- routing
    synchronized Reply handle(String route, JsonObject p) {
        try {
            return new Reply(200, "成功", switch (route) {
                case "REGMACWQZSB" -> deviceLogin(p);          // 1014
                case "REGCUFWQZSB" -> register(p);             // 1013
                case "CFVRKUDFIR" -> login(p);                 // 1003
                case "DFDVLGEDXB" -> sendResetCode(p);         // 1006
                case "XNGVEBZPPJ" -> resetPassword(p);         // 1007
                case "KGGOSETPYZ" -> changePassword(p);        // 1008
                case "KGGOSWDFCC" -> setAutoBuy(p);            // 1009
                case "GETOSUSECC" -> userInfo(p);              // 1010
                case "SJVSZEFEWA" -> checkLogin(p);            // 1012
                case "YHBFLGQDLJ" -> types();                  // 2001
                case "JVVVVAVBRI" -> comicList(p);             // 2002
                case "WDVVVAUJHF" -> chapterList(p);           // 2003
                case "MHOKWDQDLJ" -> details(p);               // 2004
                case "FGOOKEDCRD" -> readChapter(p);           // 2005
                case "MYHNJKQDLJ" -> priceAndBalance(p);       // 2006
                case "QVHNVKQRGG" -> buyChapter(p);            // 2007
                case "AVHVCKQRTG" -> historyList(p);           // 2008
                case "VYHNJKQDLR" -> continueReading(p);       // 2009
                case "WDHVCGBRTW" -> favourites(p);            // 2010
                case "WFGVBORFLBB" -> collect(p);              // 2011
                case "WFGVBOKQRBB" -> uncollectByIds(p);       // 2012
                case "JMMNVAVBRI" -> youMayLike(p);            // 2014
                case "JOOOOAVBQI" -> search(p);                // 2015
                case "EFGVBOKQRBW" -> uncollectByBook(p);      // 2016
                case "AAVBNOKQRNN" -> like(p);                 // 5002
                case "HPRSRKBCAN" -> banners();                // 6001
                case "QHBHGGPDLJ" -> homeSections();           // 6002
                case "WHBOLKPDLJ" -> moreOfSection(p);         // 6003
                case "HPOPAVOBRI" -> appConfig();              // 4001
                case "UEZFMSEQCM" -> install(p);               // 4003
                case "ZZSRJMOFMH" -> productList();            // 3001
                case "GHYBFDGHYU" -> createOrder(p);           // 3002
                case "JVPRRRGBRI" -> payRecords(p);            // 3003
                case "JVPRTGFDRI" -> goldRecords(p);           // 3004
                default -> throw new Fail(404, "未知接口: " + route);
            });
        } catch (Fail f) {
            return f.reply();
        }
    }

    // ---------------------------------------------------------------- users
    private Object deviceLogin(JsonObject p) {
        String mac = need(p, "mac").trim();
        User u = mac.isEmpty() ? null : users.values().stream()
                .filter(x -> mac.equals(x.deviceMac)).findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            u.deviceMac = mac.isEmpty() ? null : mac;
        }
        return loginInfo(u);
    }

    private Object register(JsonObject p) {
        String phone = need(p, "phone").trim(), pwd = need(p, "password").trim(), mac = opt(p, "mac");
        if (!phone.matches("1\\d{10}")) throw new Fail(-1, "手机号格式不正确");
        if (pwd.isEmpty()) throw new Fail(-1, "请输入密码");
        if (byPhone(phone) != null) throw new Fail(-1, "该手机号已注册");
        // Binding: the same call from a device whose device account has no phone yet.
        User u = mac.isEmpty() ? null : users.values().stream()
                .filter(x -> mac.equals(x.deviceMac) && x.phone.isEmpty()).findFirst().orElse(null);
        if (u == null) u = newUser();
        u.phone = phone;
        u.pwd = pwd;
        return loginInfo(u);
    }

    private Object login(JsonObject p) {
        User u = byPhone(need(p, "phone").trim());
        if (u == null || !u.pwd.equalsIgnoreCase(need(p, "password").trim())) throw new Fail(-1, "手机号或密码错误");
        return loginInfo(u);
    }

    private Object sendResetCode(JsonObject p) {
        String phone = need(p, "phone").trim();
        if (byPhone(phone) == null) throw new Fail(-1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // Here the code is only printed to standard output and kept for smsCode to hand to tests,
        // whereas a real reset service would send it to the phone as a text message.
        System.out.println("stub SMS to " + phone + ": " + code);
        return "";
    }

    private Object resetPassword(JsonObject p) {
        String phone = need(p, "phone").trim(), code = need(p, "code").trim(), pwd = need(p, "password").trim();
        User u = byPhone(phone);
        if (u == null) throw new Fail(-1, "该手机号未注册");
        if (!code.equals(smsCodes.get(phone))) throw new Fail(-1, "验证码错误");
        if (pwd.isEmpty()) throw new Fail(-1, "请输入密码");
        u.pwd = pwd;
        smsCodes.remove(phone);
        return "";
    }

    private Object changePassword(JsonObject p) {
        User u = authed(p);
        String oldPwd = need(p, "oldPwd").trim(), newPwd = need(p, "newPwd").trim();
        if (u.pwd.isEmpty()) throw new Fail(-1, "请先绑定手机号");
        if (!u.pwd.equalsIgnoreCase(oldPwd)) throw new Fail(-1, "原密码错误");
        if (newPwd.isEmpty()) throw new Fail(-1, "请输入新密码");
        u.pwd = newPwd;
        return "";
    }

    private Object setAutoBuy(JsonObject p) {
        User u = user(need(p, "userId"));
        int autoBuy = num(p, "autoBuy", -1);
        if (autoBuy != 0 && autoBuy != 1) throw new Fail(412, "autoBuy 只能是 0 或 1");
        u.autoBuy = autoBuy;
        return map("autoBuy", u.autoBuy);
    }

    private Object userInfo(JsonObject p) {
        User u = user(need(p, "userId"));
        return map("userId", u.id, "userName", u.name, "headImg", "avatar/default.png", "phone", u.phone,
                "integral", u.gold, "isVip", isVip(u) ? 1 : 0, "vipDueTime", u.vipDue, "vipName", u.vipName,
                "autoBuy", u.autoBuy);
    }

    private Object checkLogin(JsonObject p) {
        return loginInfo(authed(p));
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.deviceToken = UUID.randomUUID().toString().replace("-", "");
        u.name = "漫友" + u.id;
        users.put(u.id, u);
        return u;
    }

    private static Map<String, Object> loginInfo(User u) {
        return map("userId", u.id, "userToken", u.token, "phone", u.phone, "deviceToken", u.deviceToken);
    }

    private User byPhone(String phone) {
        return phone.isEmpty() ? null
                : users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User user(String id) {
        User u = id == null ? null : users.get(id.trim());
        if (u == null) throw new Fail(1001, "登录已失效，请重新登录");
        return u;
    }

    /** Guests (empty userId) are allowed: null; an unknown non-empty id is 1001. */
    private User userOrGuest(String id) {
        return id == null || id.trim().isEmpty() ? null : user(id);
    }

    private User authed(JsonObject p) {
        User u = user(need(p, "userId"));
        if (!u.token.equals(need(p, "userToken").trim())) throw new Fail(1001, "登录已失效，请重新登录");
        return u;
    }

    private static boolean isVip(User u) {
        return u.vipDue > System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- catalogue
    private Object types() {
        List<Object> list = new ArrayList<>();
        list.add(map("id", "0", "name", "全部"));
        for (Type t : seed.types) list.add(map("id", t.id, "name", t.name));
        return list;
    }

    private Object comicList(JsonObject p) {
        String type = opt(p, "q_typeId"), order = opt(p, "q_orderBy"), gender = opt(p, "q_gender"), end = opt(p, "q_endState");
        List<Comic> list = comics.values().stream()
                .filter(c -> all(type) || type.equals(c.typeId))
                .filter(c -> all(gender) || gender.equals(String.valueOf(c.gender)))
                .filter(c -> all(end) || end.equals(String.valueOf(c.endState)))
                .collect(Collectors.toCollection(ArrayList::new));
        switch (order) {
            case "1" -> list.sort(Comparator.comparingLong((Comic c) -> c.sentiment).reversed());  // 人气
            case "2" -> list.sort(Comparator.comparingLong((Comic c) -> c.updated).reversed());    // 更新
            case "3" -> list.sort(Comparator.comparingInt((Comic c) -> c.giveLike).reversed());    // 点赞
            default -> { }
        }
        return page(list.stream().map(this::summary).collect(Collectors.toList()), p, 20);
    }

    private Object chapterList(JsonObject p) {
        Comic c = comics.get(need(p, "q_bookId").trim());
        List<Object> list = new ArrayList<>();
        if (c != null) for (Chapter ch : c.chapters) list.add(chapterItem(c, ch));
        if ("desc".equalsIgnoreCase(opt(p, "q_orderBy"))) Collections.reverse(list);
        return page(list, p, 20);
    }

    private Object details(JsonObject p) {
        Comic c = comic(need(p, "bookId"));
        Map<String, Object> m = summary(c);
        m.put("typeName", seed.types.stream().filter(t -> t.id.equals(c.typeId)).map(t -> t.name).findFirst().orElse(""));
        m.put("chapterCount", c.chapters.size());
        return m;
    }

    private Object readChapter(JsonObject p) {
        Chapter ch = chapter(need(p, "id"));
        User u = userOrGuest(s(p, "userId"));
        if (!canRead(u, ch)) {
            if (u != null && u.autoBuy == 1 && u.gold >= ch.buyGold) {
                buy(u, ch, "自动购买");
            } else {
                throw new Fail(40000, u == null ? "请登录后购买本章节" : "本章节需要" + ch.buyGold + "金币购买");
            }
        }
        String owner = owner(u, opt(p, "mac"));
        if (owner != null) {
            LinkedHashMap<String, Hist> h = history.computeIfAbsent(owner, k -> new LinkedHashMap<>());
            h.remove(ch.bookId);  // re-insert: newest last
            h.put(ch.bookId, new Hist(ch.bookId, ch.id, System.currentTimeMillis()));
        }
        Comic c = comics.get(ch.bookId);
        return map("now", map("id", ch.id, "bookId", c.id, "bookName", c.bookName, "chapterName", ch.chapterName,
                        "bodys", ch.pages),
                "next", neighbour(c, ch.order), "prev", neighbour(c, ch.order - 2));
    }

    private Object priceAndBalance(JsonObject p) {
        User u = user(need(p, "userId"));
        Chapter ch = chapter(need(p, "id"));
        return map("chapterId", ch.id, "chapterName", ch.chapterName, "bookName", comics.get(ch.bookId).bookName,
                "integral", u.gold, "buyGold", ch.buyGold, "isBuy", canRead(u, ch) ? 1 : 0);
    }

    private Object buyChapter(JsonObject p) {
        User u = user(need(p, "userId"));
        Chapter ch = chapter(need(p, "id"));
        if (!canRead(u, ch)) {
            if (u.gold < ch.buyGold) throw new Fail(40001, "金币不足，请先充值");
            buy(u, ch, "购买");
        }
        return map("chapterId", ch.id, "integral", u.gold);
    }

    private Object historyList(JsonObject p) {
        String owner = owner(userOrGuest(s(p, "q_userId")), opt(p, "q_mac"));
        List<Object> list = new ArrayList<>();
        if (owner != null && history.containsKey(owner)) {
            for (Hist h : history.get(owner).values()) {
                Comic c = comics.get(h.bookId());
                list.add(0, map("bookId", c.id, "bookName", c.bookName, "coverImg", c.coverImg, "tags", c.tags,
                        "chapterId", h.chapterId(), "readChapterName", chapters.get(h.chapterId()).chapterName,
                        "readTime", h.time()));
            }
        }
        return page(list, p, 9);
    }

    private Object continueReading(JsonObject p) {
        Comic c = comic(need(p, "bookId"));
        User u = userOrGuest(s(p, "userId"));
        String owner = owner(u, opt(p, "mac"));
        Hist h = owner == null || !history.containsKey(owner) ? null : history.get(owner).get(c.id);
        Fav f = u == null ? null : favOf(u.id, c.id);
        String chapterId = h != null ? h.chapterId() : c.chapters.isEmpty() ? "" : c.chapters.get(0).id;
        return map("bookId", c.id, "readState", h != null ? 2 : 1, "chapterId", chapterId,
                "isCollection", f != null ? 2 : 1, "scId", f != null ? f.id() : "");
    }

    private Object favourites(JsonObject p) {
        User u = user(need(p, "q_userId"));
        List<Object> list = new ArrayList<>();
        for (Fav f : favs.values()) {
            if (!f.userId().equals(u.id)) continue;
            Comic c = comics.get(f.bookId());
            list.add(0, map("id", f.id(), "scId", f.id(), "bookId", c.id, "bookName", c.bookName, "tags", c.tags,
                    "coverImg", c.coverImg, "updateTo", c.updateTo, "createTime", f.time()));
        }
        return page(list, p, 9);
    }

    private Object collect(JsonObject p) {
        User u = user(need(p, "userId"));
        Comic c = comic(need(p, "bookId"));
        Fav f = favOf(u.id, c.id);
        if (f == null) {
            f = new Fav(String.valueOf(nextSeq++), u.id, c.id, System.currentTimeMillis());
            favs.put(f.id(), f);
        }
        return map("scId", f.id());
    }

    private Object uncollectByIds(JsonObject p) {
        int removed = 0;
        for (String id : need(p, "ids").split(",")) if (favs.remove(id.trim()) != null) removed++;
        return map("removed", removed);
    }

    private Object uncollectByBook(JsonObject p) {
        User u = user(need(p, "userId"));
        Fav f = favOf(u.id, need(p, "bookId").trim());
        if (f != null) favs.remove(f.id());
        return map("removed", f == null ? 0 : 1);
    }

    private Object youMayLike(JsonObject p) {
        String type = opt(p, "q_typeId");
        int limit = Math.max(0, num(p, "q_limit", 3));
        List<Comic> same = new ArrayList<>(), others = new ArrayList<>();
        for (Comic c : comics.values()) (type.equals(c.typeId) ? same : others).add(c);
        Collections.shuffle(same, random);
        Collections.shuffle(others, random);
        same.addAll(others);
        return same.stream().limit(limit).map(this::summary).collect(Collectors.toList());
    }

    private Object search(JsonObject p) {
        String q = need(p, "q_bookNameLike").trim();
        if (q.isEmpty()) return List.of();
        return comics.values().stream().filter(c -> c.bookName.contains(q)).map(this::summary).collect(Collectors.toList());
    }

    private Object like(JsonObject p) {
        User u = user(need(p, "userId"));
        Comic c = comic(need(p, "bookId"));
        int praise = num(p, "praise", 0);
        if (praise == 1 && u.liked.add(c.id)) c.giveLike++;
        else if (praise == -1 && u.liked.remove(c.id)) c.giveLike = Math.max(0, c.giveLike - 1);
        else if (praise != 1 && praise != -1) throw new Fail(412, "praise 只能是 1 或 -1");
        return map("bookId", c.id, "giveLike", c.giveLike, "isLike", u.liked.contains(c.id) ? 1 : 0);
    }

    private Object banners() {
        return seed.banners.stream().map(b -> map("name", b.name, "imageUrl", base + "/img/" + b.imageUrl,
                "type", b.type, "url", b.url)).collect(Collectors.toList());
    }

    private Object homeSections() {
        return seed.sections.stream().map(s -> map("name", s.name, "typeId", s.typeId,
                "list", s.books.stream().limit(3).map(id -> summary(comics.get(id))).collect(Collectors.toList())))
                .collect(Collectors.toList());
    }

    private Object moreOfSection(JsonObject p) {
        String type = need(p, "type").trim();
        for (Section s : seed.sections) {
            if (s.typeId.equals(type)) return s.books.stream().map(id -> summary(comics.get(id))).collect(Collectors.toList());
        }
        return comics.values().stream().filter(c -> all(type) || type.equals(c.typeId)).map(this::summary)
                .collect(Collectors.toList());
    }

    private Object appConfig() {
        return map("imgBaseUrl", base + "/img/", "protectUserUrl", base + "/page/agreement",
                "protectSecretUrl", base + "/page/privacy", "appPayTrustUrl", base + "/page/paytrust",
                "payOpen", seed.payOpen, "customerService", seed.customerService);
    }

    private Object install(JsonObject p) {
        installs.add(map("channelNo", opt(p, "channelNo"), "version", opt(p, "version"), "appSource", opt(p, "appSource"),
                "mac", opt(p, "mac"), "time", System.currentTimeMillis()));
        return "";
    }

    // ---------------------------------------------------------------- pay (billing stand-in)
    private Object productList() {
        return map("gold", seed.products.gold, "vip", seed.products.vip);
    }

    private Object createOrder(JsonObject p) {
        String type = need(p, "type").trim();
        Product pr = products.get(need(p, "productId").trim());
        User u = userOrGuest(s(p, "userId"));
        if (pr == null) throw new Fail(-1, "商品不存在");
        boolean open = switch (type) {
            case "WX" -> pr.openWx;
            case "WXSDK" -> pr.openWxSdk;
            case "ZFB" -> pr.openZfb;
            default -> false;
        };
        if (!open) throw new Fail(-1, "该支付方式暂未开放");
        Order o = new Order();
        o.created = System.currentTimeMillis();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(o.created) + String.format("%04d", nextSeq++);
        o.userId = u == null ? "" : u.id;
        o.productId = pr.id;
        o.kind = seed.products.gold.contains(pr) ? "gold" : "vip";
        o.name = pr.name;
        o.type = type;
        o.totalFee = "ZFB".equals(type) ? pr.zfbPrice : pr.price;
        orders.put(o.orderNum, o);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(o.created / 1000);
        // No WeChat Pay order stands behind these fields: prepayid is wx plus the local order
        // number and sign is computed here, so only their shape matches what the WeChat SDK call
        // expects.
        String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000001&prepayid=wx"
                + o.orderNum + "&timestamp=" + ts).toUpperCase();
        return map("orderNum", o.orderNum, "payUrl", base + "/pay/" + o.orderNum, "appId", WX_APP_ID,
                "appid", WX_APP_ID, "partnerid", "1900000001", "prepayid", "wx" + o.orderNum, "noncestr", nonce,
                "timestamp", ts, "package", "Sign=WXPay", "sign", sign, "totalFee", o.totalFee, "payState", 0);
    }

    private Object payRecords(JsonObject p) {
        User u = user(need(p, "q_userId"));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.userId.equals(u.id)) continue;
            list.add(0, map("orderNum", o.orderNum, "typeCn", o.name, "productId", o.productId, "payType", o.type,
                    "totalFee", o.totalFee, "payTime", fmt.format(o.paid ? o.paidAt : o.created),
                    "createTime", o.created, "payState", o.paid ? 1 : 0, "statusCn", o.paid ? "已支付" : "待支付"));
        }
        return page(list, p, 20);
    }

    private Object goldRecords(JsonObject p) {
        User u = user(need(p, "q_userId"));
        List<Object> list = new ArrayList<>();
        for (GoldRecord r : goldRecords) {
            if (r.userId().equals(u.id)) {
                list.add(0, map("note", r.note(), "goldNum", r.goldNum(), "residue", r.residue(), "createTime", r.time()));
            }
        }
        return page(list, p, 20);
    }

    // ---------------------------------------------------------------- test-only hooks
    synchronized void addGold(String userId, int gold) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("unknown user " + userId);
        u.gold += gold;
        goldRecords.add(new GoldRecord(u.id, "系统赠送金币", gold, u.gold, System.currentTimeMillis()));
    }

    synchronized void addComics(int count, String typeId, int gender, int endState) {
        Comic template = comics.values().iterator().next();
        for (int i = 1; i <= count; i++) {
            Comic c = new Comic();
            c.id = String.valueOf(900 + i);
            c.bookName = "加更漫画" + i;
            c.synopsis = template.synopsis;
            c.tags = template.tags;
            c.coverImg = template.coverImg;
            c.coverCrossImg = template.coverCrossImg;
            c.updateTo = template.updateTo;
            c.updateTime = template.updateTime;
            c.updated = template.updated;
            c.sentiment = 1000 - i;
            c.sentimentCn = c.sentiment + "人气";
            c.typeId = typeId;
            c.gender = gender;
            c.endState = endState;
            c.chapters = new ArrayList<>();
            comics.put(c.id, c);
        }
    }

    /**
     * Orders turn paid only through this hook, which tests call, and the pay page just shows an
     * order without paying it; with a real provider, payment would be confirmed by that provider.
     */
    synchronized void markOrderPaid(String orderNum) {
        Order o = orders.get(orderNum);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderNum);
        if (o.paid) return;
        o.paid = true;
        o.paidAt = System.currentTimeMillis();
        User u = users.get(o.userId);
        if (u == null) return;
        Product pr = products.get(o.productId);
        if ("gold".equals(o.kind)) {
            u.gold += pr.gold + pr.givingGold;
            goldRecords.add(new GoldRecord(u.id, "充值" + pr.name, pr.gold + pr.givingGold, u.gold, o.paidAt));
        } else {
            u.vipDue = Math.max(u.vipDue, o.paidAt) + pr.days * 86_400_000L;
            u.vipName = pr.name;
        }
    }

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---------------------------------------------------------------- pages and images
    byte[] image(String path) {
        if (!images.contains(path)) return null;
        // Each known path gets a generated solid-colour PNG instead of real artwork: 64 by 96
        // under page/ and 64 by 64 otherwise, cached for all Store instances. Unknown paths give
        // null.
        return PNG_CACHE.computeIfAbsent(path, k -> Png.forPath(k, 64, k.startsWith("page/") ? 96 : 64));
    }

    String page(String name, String appName) {
        String html = seed.pages.get(name);
        if (html == null) return null;
        String n = appName == null || appName.isBlank() ? "本应用" : appName;
        return html.replace("{name}", n.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }

    synchronized String payPage(String orderNum) {
        Order o = orders.get(orderNum);
        if (o == null) return null;
        return "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body><h3>订单 " + o.orderNum + "</h3>"
                + "<p>商品：" + o.name + "</p><p>金额：" + String.format("%.2f", o.totalFee / 100.0) + "元</p>"
                + "<p>状态：" + (o.paid ? "已支付" : "待支付") + "</p>"
                + "<p>这是测试用的支付替身页面，不会发生真实支付。</p></body></html>";
    }

    // ---------------------------------------------------------------- helpers
    private boolean canRead(User u, Chapter ch) {
        return ch.buyGold <= 0 || u != null && (u.bought.contains(ch.id) || isVip(u));
    }

    private void buy(User u, Chapter ch, String how) {
        u.gold -= ch.buyGold;
        u.bought.add(ch.id);
        goldRecords.add(new GoldRecord(u.id, how + "《" + comics.get(ch.bookId).bookName + "》" + ch.chapterName,
                -ch.buyGold, u.gold, System.currentTimeMillis()));
    }

    /** History belongs to the user when there is one, otherwise to the device. */
    private static String owner(User u, String mac) {
        return u != null ? "u:" + u.id : mac.isEmpty() ? null : "m:" + mac;
    }

    private Fav favOf(String userId, String bookId) {
        return favs.values().stream().filter(f -> f.userId().equals(userId) && f.bookId().equals(bookId))
                .findFirst().orElse(null);
    }

    private Comic comic(String id) {
        Comic c = comics.get(id.trim());
        if (c == null) throw new Fail(-1, "漫画不存在");
        return c;
    }

    private Chapter chapter(String id) {
        Chapter ch = chapters.get(id.trim());
        if (ch == null) throw new Fail(-1, "章节不存在");
        return ch;
    }

    private static Map<String, Object> neighbour(Comic c, int index) {
        if (index < 0 || index >= c.chapters.size()) return map("id", "", "chapterName", "");
        Chapter n = c.chapters.get(index);
        return map("id", n.id, "chapterName", n.chapterName);
    }

    private Map<String, Object> summary(Comic c) {
        return map("id", c.id, "bookName", c.bookName, "coverImg", c.coverImg, "coverCrossImg", c.coverCrossImg,
                "tags", c.tags, "synopsis", c.synopsis, "sentiment", c.sentiment, "sentimentCn", c.sentimentCn,
                "updateTo", c.updateTo, "typeId", c.typeId, "gender", c.gender, "endState", c.endState,
                "giveLike", c.giveLike, "comments", c.comments);
    }

    private static Map<String, Object> chapterItem(Comic c, Chapter ch) {
        return map("id", ch.id, "chapterId", ch.id, "bookId", c.id, "chapterName", ch.chapterName,
                "chapterOrder", ch.order, "isvip", ch.buyGold > 0 ? 1 : 0, "buyGold", ch.buyGold,
                "chapterCover", ch.pages.get(0), "createTime", c.updated);
    }

    private static Map<String, Object> page(List<?> all, JsonObject p, int defaultSize) {
        int size = Math.max(1, num(p, "pageSize", defaultSize)), index = Math.max(1, num(p, "pageIndex", 1));
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, (index - 1) * size), to = Math.min(total, from + size);
        return map("pageIndex", index, "pageSize", size, "totalRecords", total, "totalPages", pages,
                "isLast", index >= pages, "list", new ArrayList<>(all.subList(from, to)));
    }

    /** "", "-1" and "0" mean "no filter". */
    private static boolean all(String v) {
        return v.isEmpty() || v.equals("-1") || v.equals("0");
    }

    private static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject p, String key) {
        String v = s(p, key);
        if (v == null) throw new Fail(412, "缺少参数: " + key);
        return v;
    }

    private static String opt(JsonObject p, String key) {
        String v = s(p, key);
        return v == null ? "" : v.trim();
    }

    private static int num(JsonObject p, String key, int def) {
        String v = opt(p, key);
        if (v.isEmpty()) return def;
        try {
            return new BigDecimal(v).intValueExact();
        } catch (RuntimeException e) {
            throw new Fail(412, "参数格式错误: " + key);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

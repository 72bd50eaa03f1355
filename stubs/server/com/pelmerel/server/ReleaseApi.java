// Part of the backend stand-in: the market posts (出售, 出租, 货运, 岗位), kept with their owner, not per company.
//
// One kind, "releases": id, releaseType (1 出售, 2 出租, 3 货运, 4 岗位, the numbers of /release/getRecords?type=
// and of getUserRelease's type), userId (owner), releaseTime (epoch ms), equipmentPrice (出售 / 出租, a number,
// 0 = 面谈) and the text fields of its type in TEXT ("" when not given).
package com.pelmerel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.pelmerel.server.StandInServer.fail;
import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;
import static com.pelmerel.server.Store.num;
import static com.pelmerel.server.Store.str;

final class ReleaseApi implements StandInServer.Api {

    static final String RELEASES = "releases";
    private static final int SELL = 1, LEASE = 2, FREIGHT = 3, POSITION = 4;

    /** Text fields per type; the first five are required. */
    private static final String[][] TEXT = {
            {},
            {"title", "equipmentType", "address", "liaison", "phone", "brand", "model", "deliveryTime", "remake", "photo"},
            {"title", "equipmentType", "address", "liaison", "phone", "brand", "model", "rentalType", "remake", "photo"},
            {"title", "startingPoint", "endingPoint", "liaison", "phone", "remake"},
            {"title", "workType", "workplace", "liaison", "phone", "salary", "remake"},
    };
    private static final int REQUIRED = 5;
    /** Fields the list endpoints filter on when the request gives them non-empty. */
    private static final String[][] FILTERS = {
            {},
            {"address", "equipmentType", "deliveryTime"},
            {"address", "equipmentType", "rentalType"},
            {"startingPoint", "endingPoint"},
            {"workplace", "workType"},
    };
    private static final Map<String, String> LABEL = Map.of("title", "标题", "equipmentType", "设备类型",
            "address", "所在地", "liaison", "联系人", "phone", "联系电话", "startingPoint", "起点",
            "endingPoint", "终点", "workType", "工种类型", "workplace", "工作地点");
    /** How many posts /release/getRecords answers. */
    private static final int RECORDS = 10;

    @Override
    public void register(StandInServer s) {
        s.route("/release/sell", r -> publish(r, SELL));
        s.route("/release/lease", r -> publish(r, LEASE));
        s.route("/release/freight", r -> publish(r, FREIGHT));
        s.route("/release/position", r -> publish(r, POSITION));
        s.route("/release/getSell", r -> search(r, SELL));
        s.route("/release/getLease", r -> search(r, LEASE));
        s.route("/release/getFreight", r -> search(r, FREIGHT));
        s.route("/release/getPosition", r -> search(r, POSITION));
        s.route("/release/getRecords", this::getRecords);
        s.route("/release/getReleaseNum", this::getReleaseNum);
        s.route("/release/getUserRelease", this::getUserRelease);
        s.route("/release/deleteSellAndLease", r -> delete(r, SELL, LEASE));
        s.route("/release/deleteFreight", r -> delete(r, FREIGHT, FREIGHT));
        s.route("/release/deletePosition", r -> delete(r, POSITION, POSITION));
    }

    /** header authorization; JSON: the type's fields, equipmentPrice, releaseTime; id > 0 edits the user's own post. */
    private JsonObject publish(Request r, int type) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        JsonObject rec = new JsonObject();
        String[] fields = TEXT[type];
        for (int i = 0; i < fields.length; i++) {
            String v = r.value(fields[i]);
            v = v == null ? "" : v.trim();
            if (i < REQUIRED && v.isEmpty()) return fail("请填写" + LABEL.get(fields[i]));
            rec.addProperty(fields[i], v);
        }
        if (type == SELL || type == LEASE) {
            String p = r.value("equipmentPrice");
            double price;
            try {
                price = p == null || p.trim().isEmpty() ? 0 : Double.parseDouble(p.trim());
            } catch (NumberFormatException e) {
                return fail("价格不正确");
            }
            if (price < 0 || (type == LEASE && price == 0)) return fail("请填写价格");
            rec.addProperty("equipmentPrice", price);
        }
        long time = r.longValue("releaseTime", 0);
        rec.addProperty("releaseTime", time > 0 ? time : System.currentTimeMillis());

        long id = r.longValue("id", 0);
        if (id > 0) {
            JsonObject old = r.store.get(RELEASES, id);
            if (old == null || num(old, "releaseType") != type) return fail("信息不存在");
            if (num(old, "userId") != num(u, "id")) return fail("只能修改自己发布的信息");
            return ok(r.store.update(RELEASES, id, rec));
        }
        rec.addProperty("releaseType", type);
        rec.addProperty("userId", num(u, "id"));
        return ok(r.store.insert(RELEASES, rec));
    }

    /**
     * JSON: keyword, the type's FILTERS, floorPrice / ceilingPrice (出售 / 出租), pageIndex (from 1), pageSize
     * → {data: the page's posts, newest first, total}.
     */
    private JsonObject search(Request r, int type) {
        Predicate<JsonObject> match = x -> num(x, "releaseType") == type;
        for (String f : FILTERS[type]) {
            String want = r.value(f);
            if (want == null || want.trim().isEmpty()) continue;
            String w = want.trim();
            match = match.and(x -> fieldMatches(f, str(x, f), w));
        }
        double floor = number(r.value("floorPrice")), ceiling = number(r.value("ceilingPrice"));
        if (floor > 0 || ceiling > 0) {
            match = match.and(x -> {
                double p = number(str(x, "equipmentPrice"));
                return p >= floor && (ceiling <= 0 || p <= ceiling);
            });
        }
        return ok(page(r, newest(r.store.list(RELEASES, match.and(keyword(r, type))))));
    }

    /** type (1 出售, 2 出租, 3 货运, 4 岗位) → the newest RECORDS posts of that type. */
    private JsonObject getRecords(Request r) {
        long type = r.longValue("type", 0);
        if (type < SELL || type > POSITION) return fail("类型不正确");
        List<JsonObject> recs = newest(r.store.list(RELEASES, x -> num(x, "releaseType") == type));
        JsonArray out = new JsonArray();
        for (int i = 0; i < recs.size() && i < RECORDS; i++) out.add(recs.get(i));
        return ok(out);
    }

    /** header authorization → how many posts the user has (int). */
    private JsonObject getReleaseNum(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long userId = num(u, "id");
        return ok(r.store.count(RELEASES, x -> num(x, "userId") == userId));
    }

    /** header authorization; JSON type, userId (the caller's own), keyword, pageIndex, pageSize → {data, total}. */
    private JsonObject getUserRelease(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long userId = num(u, "id");
        if (r.longValue("userId", userId) != userId) return fail("只能查看自己的发布");
        long type = r.longValue("type", 0);
        if (type < SELL || type > POSITION) return fail("类型不正确");
        Predicate<JsonObject> mine = x -> num(x, "userId") == userId && num(x, "releaseType") == type;
        return ok(page(r, newest(r.store.list(RELEASES, mine.and(keyword(r, (int) type))))));
    }

    /** Matches all when the request gives no keyword, else posts with it in one of the type's text fields. */
    private static Predicate<JsonObject> keyword(Request r, int type) {
        String keyword = r.value("keyword");
        if (keyword == null || keyword.trim().isEmpty()) return x -> true;
        String k = keyword.trim().toLowerCase();
        return x -> {
            for (String f : TEXT[type]) if (!f.equals("photo") && str(x, f).toLowerCase().contains(k)) return true;
            return false;
        };
    }

    /** header authorization; id → deletes the user's own post of one of the two types. */
    private JsonObject delete(Request r, int typeA, int typeB) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long id = r.longValue("id", 0);
        JsonObject rec = r.store.get(RELEASES, id);
        if (rec == null || (num(rec, "releaseType") != typeA && num(rec, "releaseType") != typeB)) {
            return fail("信息不存在");
        }
        if (num(rec, "userId") != num(u, "id")) return fail("只能删除自己发布的信息");
        r.store.delete(RELEASES, id);
        return ok(null);
    }

    /** Places match when either contains the other (a city matches its districts); a year matches its digits. */
    private static boolean fieldMatches(String field, String have, String want) {
        switch (field) {
            case "address":
            case "startingPoint":
            case "endingPoint":
            case "workplace":
                return !have.isEmpty() && (have.contains(want) || want.contains(have));
            case "deliveryTime":
                String y = year(want);
                return y == null ? have.equals(want) : y.equals(year(have));
            default:
                return have.equals(want);
        }
    }

    private static String year(String s) {
        Matcher m = Pattern.compile("\\d{4}").matcher(s);
        return m.find() ? m.group() : null;
    }

    private static List<JsonObject> newest(List<JsonObject> recs) {
        recs.sort(Comparator.comparingLong((JsonObject x) -> num(x, "releaseTime"))
                .thenComparingLong(x -> num(x, "id")).reversed());
        return recs;
    }

    private static JsonObject page(Request r, List<JsonObject> recs) {
        long index = Math.max(1, r.longValue("pageIndex", 1));
        long size = Math.max(1, Math.min(100, r.longValue("pageSize", 10)));
        JsonArray data = new JsonArray();
        for (long i = (index - 1) * size; i < recs.size() && i < index * size; i++) data.add(recs.get((int) i));
        JsonObject p = new JsonObject();
        p.add("data", data);
        p.addProperty("total", recs.size());
        return p;
    }

    private static double number(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

// Part of the backend stand-in: all its data, in memory. A fresh Store holds nothing.
//
// Every record is a Gson JsonObject in a table named by its kind, with a numeric "id" the Store gives it
// (one counter per kind, starting at 1). JSON names are the app's bean field names (its getters minus get/is).
// Records the Store hands out are copies: change them through update().
//
// Kinds and the fields the dashboard and the account/company endpoints rely on:
//   users      id, phone, name (the phone until edited), headIcon ("" until set), token
//   companies  id, name, logo ("" if none), userId (creator)
//   members    id, companyId, userId, role  (1 总负责人, 2 公司管理员, 3 现场管理员, 4 设备操作员)
//   machines   id, companyId, status, source, + the fields of the app's Machine / MachineDetailBean
//              status: 1 空闲, 2 调拨, 3 租出, 4 维修, 5 保养, 6 报废
//              source: 1 购入 (purchased), 2 租入 (rented in)
//              A machine that leaves the company (注销, 退场, delete) is removed from this table.
//   approvals  id, companyId, type (1 维修, 2 保养), status (step 1..7, as the app's IngAdapter shows),
//              done (true once finished or rejected; absent/false = pending)
//              + set by saveRepair/saveMaintain, read by ApprovalApi: userId (who asked), equipmentId, explain,
//              remake, photo (repair), reportTime and createTime (epoch ms)
//   messages   id, companyId, userId, read (boolean); nothing writes these yet
// Other endpoint groups add their own kinds (any name) the same way.
package com.pelmerel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;

public final class Store {

    public static final String USERS = "users", COMPANIES = "companies", MEMBERS = "members",
            MACHINES = "machines", APPROVALS = "approvals", MESSAGES = "messages";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // ------------------------------------------------------------------ generic records

    /** Stores a copy of rec with a new id; returns the stored record (a copy). */
    public synchronized JsonObject insert(String kind, JsonObject rec) {
        long id = lastIds.merge(kind, 1L, Long::sum);
        JsonObject r = rec.deepCopy();
        r.addProperty("id", id);
        table(kind).add(r);
        return r.deepCopy();
    }

    public synchronized JsonObject get(String kind, long id) {
        JsonObject r = live(kind, id);
        return r == null ? null : r.deepCopy();
    }

    /** Copies of the records the filter accepts, in insertion order. The filter must not change them. */
    public synchronized List<JsonObject> list(String kind, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(kind)) if (filter == null || filter.test(r)) out.add(r.deepCopy());
        return out;
    }

    public synchronized int count(String kind, Predicate<JsonObject> filter) {
        int n = 0;
        for (JsonObject r : table(kind)) if (filter == null || filter.test(r)) n++;
        return n;
    }

    /** Sets each field of changes on the record (the id stays); returns the new record, or null if none has that id. */
    public synchronized JsonObject update(String kind, long id, JsonObject changes) {
        JsonObject r = live(kind, id);
        if (r == null) return null;
        for (Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r.deepCopy();
    }

    public synchronized boolean delete(String kind, long id) {
        return table(kind).removeIf(r -> num(r, "id") == id);
    }

    /** A field as a number (numbers and numeric strings), 0 when absent or not a number. */
    public static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** A field as a string, "" when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private List<JsonObject> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private JsonObject live(String kind, long id) {
        for (JsonObject r : table(kind)) if (num(r, "id") == id) return r;
        return null;
    }

    // ------------------------------------------------------------------ users and sign-in

    /** Makes, remembers and returns a new 6-digit code for the phone. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True if code is the one remembered for phone; it is then forgotten. */
    public synchronized boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : table(USERS)) if (str(u, "phone").equals(phone)) return u.deepCopy();
        return null;
    }

    public synchronized JsonObject userByToken(String token) {
        for (JsonObject u : table(USERS)) if (str(u, "token").equals(token)) return u.deepCopy();
        return null;
    }

    /** The user with this phone, created (with a new token) if there is none. */
    public synchronized JsonObject userForLogin(String phone) {
        JsonObject u = userByPhone(phone);
        if (u != null) return u;
        u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("name", phone);
        u.addProperty("headIcon", "");
        byte[] t = new byte[24];
        random.nextBytes(t);
        StringBuilder token = new StringBuilder();
        for (byte b : t) token.append(String.format("%02x", b));
        u.addProperty("token", token.toString());
        return insert(USERS, u);
    }

    /** A user as others may see it (no token). */
    public static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("token");
        return c;
    }

    // ------------------------------------------------------------------ companies and roles

    /** Adds the user to the company with the role, or sets the role if already a member. */
    public synchronized void setMember(long companyId, long userId, int role) {
        for (JsonObject m : table(MEMBERS)) {
            if (num(m, "companyId") == companyId && num(m, "userId") == userId) {
                m.addProperty("role", role);
                return;
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("companyId", companyId);
        m.addProperty("userId", userId);
        m.addProperty("role", role);
        insert(MEMBERS, m);
    }

    /** The user's role in the company, 0 if not a member. */
    public synchronized int role(long companyId, long userId) {
        for (JsonObject m : table(MEMBERS)) {
            if (num(m, "companyId") == companyId && num(m, "userId") == userId) return (int) num(m, "role");
        }
        return 0;
    }

    /** The companies the user is a member of, in company id order. */
    public synchronized List<JsonObject> companiesOf(long userId) {
        return list(COMPANIES, c -> role(num(c, "id"), userId) != 0);
    }
}

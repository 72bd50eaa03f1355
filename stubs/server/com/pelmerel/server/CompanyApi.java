// Part of the backend stand-in: companies, the user's role in one, and the dashboard counts computed from the store.
package com.pelmerel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static com.pelmerel.server.StandInServer.fail;
import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;
import static com.pelmerel.server.Store.num;

final class CompanyApi implements StandInServer.Api {

    @Override
    public void register(StandInServer s) {
        s.route("/index/getCompanies", this::getCompanies);
        s.route("/index/addCompany", this::addCompany);
        s.route("/permission/getRole", this::getRole);
        s.route("/index/getMainInformation", this::getMainInformation);
    }

    /** header authorization → the companies the user belongs to. */
    private JsonObject getCompanies(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.companiesOf(num(u, "id"))) list.add(c);
        return ok(list);
    }

    /** JSON name, logo, userId (else the token's user) → a company whose creator has role 1. */
    private JsonObject addCompany(Request r) {
        long userId = r.longValue("userId", 0);
        if (userId == 0 && r.user() != null) userId = num(r.user(), "id");
        if (userId == 0 || r.store.get(Store.USERS, userId) == null) return fail("缺少创建人");
        String name = r.value("name");
        if (name == null || name.trim().isEmpty()) return fail("请输入公司名称");
        String logo = r.value("logo");
        JsonObject c = new JsonObject();
        c.addProperty("name", name.trim());
        c.addProperty("logo", logo == null ? "" : logo);
        c.addProperty("userId", userId);
        c = r.store.insert(Store.COMPANIES, c);
        r.store.setMember(num(c, "id"), userId, 1);
        return ok(c);
    }

    /** header authorization, companyId → the user's role there (int). */
    private JsonObject getRole(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        int role = r.store.role(r.longValue("companyId", 0), num(u, "id"));
        return role == 0 ? fail("不是该公司的成员") : ok(role);
    }

    /** header authorization, companyId → the dashboard counts of that company. */
    private JsonObject getMainInformation(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        long userId = num(u, "id");
        if (r.store.role(companyId, userId) == 0) return fail("不是该公司的成员");
        Store st = r.store;
        Predicate<JsonObject> ofCompany = o -> num(o, "companyId") == companyId;
        JsonObject info = new JsonObject();
        info.addProperty("equipmentNum", st.count(Store.MACHINES, ofCompany));
        info.addProperty("spareNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "status") == 1)));
        info.addProperty("useNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "status") == 2)));
        info.addProperty("rentNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "status") == 3)));
        info.addProperty("repairNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "status") == 4)));
        info.addProperty("maintainNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "status") == 5)));
        info.addProperty("scrapNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "status") == 6)));
        info.addProperty("leaseNum", st.count(Store.MACHINES, ofCompany.and(m -> num(m, "source") == 2)));
        info.addProperty("examineNum", st.count(Store.APPROVALS, ofCompany.and(a -> ApprovalApi.pendingFor(a, userId))));
        info.addProperty("msgNum", st.count(Store.MESSAGES,
                ofCompany.and(m -> num(m, "userId") == userId && !isTrue(m.get("read")))));
        return ok(info);
    }

    private static boolean isTrue(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }
}

// Part of the backend stand-in: a company's settings and people (staff and roles, equipment types, projects,
// addresses, partner corporations).
package com.pelmerel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.pelmerel.server.StandInServer.fail;
import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;
import static com.pelmerel.server.Store.num;
import static com.pelmerel.server.Store.str;

/**
 * Routes staff and per-company record endpoints to handlers that each start by requiring a
 * logged-in user from r.user(), then check membership through r.store.role, where 0 means not a
 * member and only roles 1 and 2 may add, remove or re-role people. Every store write sits inside
 * synchronized(r.store), so a check and the write it guards see one state. named wires one
 * list/save/delete trio per kind: save renames when id is nonzero, else inserts under the given
 * companyId, and rejects a trimmed name already used in that company; delete checks every id
 * before removing any.
 */
final class ParamApi implements StandInServer.Api {

    /** Record kinds: id, companyId, userId (who made it) and the name field given in NAMED below. */
    static final String EQUIPMENT_TYPES = "equipmentTypes", PROJECTS = "projects", ADDRESSES = "addresses",
            CORPORATIONS = "corporations";

    @Override
    public void register(StandInServer s) {
        s.route("/param/set/getUserList", this::getUserList);
        s.route("/param/set/addCompanyUser", this::addCompanyUser);
        s.route("/param/set/deleteCompanyUser", this::deleteCompanyUser);
        s.route("/permission/updateRole", this::updateRole);
        named(s, EQUIPMENT_TYPES, "name", "/param/set/getEquipmentType", "/param/set/saveEquipmentType",
                "/param/set/deleteEquipmentType");
        named(s, PROJECTS, "projectName", "/param/set/getProject", "/param/set/caretProject",
                "/param/set/deleteProject");
        named(s, ADDRESSES, "name", "/param/set/getAddress", "/param/set/saveAddress", "/param/set/deleteAddress");
        named(s, CORPORATIONS, "name", "/param/set/getCorporation", "/param/set/addCorporation",
                "/param/set/deleteCorporation");
    }

    // ------------------------------------------------------------------ people

    /** header authorization, companyId → the members: user fields (no token) + role. */
    private JsonObject getUserList(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        if (r.store.role(companyId, num(u, "id")) == 0) return fail("不是该公司的成员");
        JsonArray list = new JsonArray();
        for (JsonObject m : r.store.list(Store.MEMBERS, m -> num(m, "companyId") == companyId)) {
            JsonObject user = r.store.get(Store.USERS, num(m, "userId"));
            if (user == null) continue;
            user = Store.publicUser(user);
            user.addProperty("role", num(m, "role"));
            list.add(user);
        }
        return ok(list);
    }

    /** header authorization; JSON companyId, name, phone, role, photo → the phone's user (created if new) joins. */
    private JsonObject addCompanyUser(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        int myRole = r.store.role(companyId, num(u, "id"));
        if (myRole != 1 && myRole != 2) return fail("没有添加人员的权限");
        String name = r.value("name");
        String phone = r.value("phone");
        int role = (int) r.longValue("role", 0);
        if (name == null || name.trim().isEmpty()) return fail("请输入姓名");
        if (phone == null || !phone.trim().matches("1\\d{10}")) return fail("手机号码不正确");
        if (role < 1 || role > 4) return fail("请选择身份权限");
        if (role == 1 && myRole != 1) return fail("只有总负责人可以指定总负责人");
        phone = phone.trim();
        name = name.trim();
        String photo = r.value("photo");
        synchronized (r.store) {
            JsonObject user = r.store.userByPhone(phone);
            if (user != null && r.store.role(companyId, num(user, "id")) != 0) return fail("该手机号已是公司成员");
            boolean fresh = user == null;
            if (fresh) user = r.store.userForLogin(phone);
            JsonObject changes = new JsonObject();
            if (fresh || str(user, "name").equals(phone)) changes.addProperty("name", name);
            if (photo != null && !photo.isEmpty() && (fresh || str(user, "headIcon").isEmpty())) {
                changes.addProperty("headIcon", photo);
            }
            user = r.store.update(Store.USERS, num(user, "id"), changes);
            r.store.setMember(companyId, num(user, "id"), role);
            JsonObject out = Store.publicUser(user);
            out.addProperty("role", role);
            return ok(out);
        }
    }

    /** header authorization, companyId, userId → that user leaves the company. */
    private JsonObject deleteCompanyUser(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        long userId = r.longValue("userId", 0);
        synchronized (r.store) {
            int myRole = r.store.role(companyId, num(u, "id"));
            if (myRole != 1 && myRole != 2) return fail("没有删除人员的权限");
            if (userId == num(u, "id")) return fail("不能删除自己");
            int role = r.store.role(companyId, userId);
            if (role == 0) return fail("该用户不是公司成员");
            if (role == 1 && myRole != 1) return fail("只有总负责人可以删除总负责人");
            for (JsonObject m : r.store.list(Store.MEMBERS,
                    m -> num(m, "companyId") == companyId && num(m, "userId") == userId)) {
                r.store.delete(Store.MEMBERS, num(m, "id"));
            }
            return ok(null);
        }
    }

    /** header authorization, userId, companyId, role → the member's new role. */
    private JsonObject updateRole(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        long userId = r.longValue("userId", 0);
        int role = (int) r.longValue("role", 0);
        if (role < 1 || role > 4) return fail("身份权限不正确");
        synchronized (r.store) {
            int myRole = r.store.role(companyId, num(u, "id"));
            if (myRole != 1 && myRole != 2) return fail("没有修改权限的权限");
            int old = r.store.role(companyId, userId);
            if (old == 0) return fail("该用户不是公司成员");
            if ((old == 1 || role == 1) && myRole != 1) return fail("只有总负责人可以指定或更改总负责人");
            if (old == 1 && role != 1 && r.store.count(Store.MEMBERS,
                    m -> num(m, "companyId") == companyId && num(m, "role") == 1) == 1) {
                return fail("公司至少需要一位总负责人");
            }
            r.store.setMember(companyId, userId, role);
            return ok(null);
        }
    }

    // ------------------------------------------------------------------ named records of a company

    /** Registers list (companyId), save (JSON: id present = rename, else companyId + new) and delete (JSON id array). */
    private void named(StandInServer s, String kind, String nameField, String getPath, String savePath, String deletePath) {
        s.route(getPath, r -> list(r, kind));
        s.route(savePath, r -> save(r, kind, nameField));
        s.route(deletePath, r -> delete(r, kind));
    }

    private JsonObject list(Request r, String kind) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        if (r.store.role(companyId, num(u, "id")) == 0) return fail("不是该公司的成员");
        JsonArray list = new JsonArray();
        for (JsonObject o : r.store.list(kind, o -> num(o, "companyId") == companyId)) list.add(o);
        return ok(list);
    }

    private JsonObject save(Request r, String kind, String nameField) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long userId = num(u, "id");
        String name = r.value(nameField);
        if (name == null || name.trim().isEmpty()) return fail("名称不能为空");
        String trimmed = name.trim();
        long id = r.longValue("id", 0);
        synchronized (r.store) {
            long companyId;
            if (id != 0) {
                JsonObject old = r.store.get(kind, id);
                if (old == null) return fail("记录不存在");
                companyId = num(old, "companyId");
            } else {
                companyId = r.longValue("companyId", 0);
            }
            if (r.store.role(companyId, userId) == 0) return fail("不是该公司的成员");
            if (r.store.count(kind, o -> num(o, "companyId") == companyId && num(o, "id") != id
                    && str(o, nameField).equals(trimmed)) > 0) {
                return fail("名称已存在");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty(nameField, trimmed);
            if (id != 0) return ok(r.store.update(kind, id, rec));
            rec.addProperty("companyId", companyId);
            rec.addProperty("userId", userId);
            return ok(r.store.insert(kind, rec));
        }
    }

    private JsonObject delete(Request r, String kind) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : r.jsonArray()) {
            if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) return fail("参数不正确");
            ids.add(e.getAsLong());
        }
        if (ids.isEmpty()) return fail("请选择要删除的项");
        synchronized (r.store) {
            for (long id : ids) {
                JsonObject o = r.store.get(kind, id);
                if (o == null) return fail("记录不存在");
                if (r.store.role(num(o, "companyId"), num(u, "id")) == 0) return fail("不是该公司的成员");
            }
            for (long id : ids) r.store.delete(kind, id);
            return ok(null);
        }
    }
}

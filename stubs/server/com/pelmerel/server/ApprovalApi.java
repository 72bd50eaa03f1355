// Part of the backend stand-in: a company's repair / maintenance approvals (pending list, one step on).
//
// Fields of an approvals record read here (see Store's top comment; saveRepair / saveMaintain write them):
//   companyId, type (1 维修, 2 保养), status (1..7), done, userId (who asked), equipmentId, explain, remake,
//   photo (repair only), createTime (epoch ms of the request; reportTime when absent).
// /approval/execute writes: status, done, approvalComments (1 同意, 2 不同意), estimatePrice, actualPrice and,
//   for the step passed, approver{n} (the user), approvalTime{n}, approvalRemake{n}, autographPhoto{n} (n = 2..6).
// A user's pending approvals are the open ones of the company that user has not yet decided on (no approver{n} is them);
//   /approval/already lists the ones that user has decided on (some approver{n} is them).
// Answers are the app's Approval: the record plus approver1 (who asked), approvalTime1 and a "repair" (type 1) or
//   "maintain" (type 2) object {id, equipment (the machine as EquipmentApi.view shows it), explain, remake, photo,
//   reportTime, reporter}. A finished one gives its machine back its statusBefore (EquipmentApi sets it with status 4 / 5).
package com.pelmerel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static com.pelmerel.server.StandInServer.fail;
import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;
import static com.pelmerel.server.Store.num;
import static com.pelmerel.server.Store.str;

final class ApprovalApi implements StandInServer.Api {

    /** Status once every step is passed (the app's 完成). */
    private static final int LAST = 7;
    /** Slot n of approver{n}... filled when the step at status s is passed; both 维修 steps (3, 4) use slot 4. */
    private static final int[] SLOT = {0, 2, 3, 4, 4, 5, 6};

    @Override
    public void register(StandInServer s) {
        s.route("/approval/pending", r -> list(r, true));
        s.route("/approval/already", r -> list(r, false));
        s.route("/approval/execute", this::execute);
    }

    /** header authorization, companyId → the user's pending (else decided) approvals of the company, newest first. */
    private JsonObject list(Request r, boolean pending) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long companyId = r.longValue("companyId", 0);
        if (r.store.role(companyId, num(u, "id")) == 0) return fail("不是该公司的成员");
        List<JsonObject> recs = r.store.list(Store.APPROVALS,
                a -> num(a, "companyId") == companyId && (pending ? pendingFor(a, num(u, "id")) : decidedBy(a, num(u, "id"))));
        Collections.reverse(recs);
        JsonArray out = new JsonArray();
        for (JsonObject a : recs) out.add(view(r.store, a));
        return ok(out);
    }

    /**
     * header authorization; id, approvalComments (1 同意 → one step on, done after the last; 2 不同意 → done), optional remark,
     * autographPhoto, estimatePrice, actualPrice → the updated approval. Roles 1 and 2 of its company only.
     */
    private JsonObject execute(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        JsonObject a = r.store.get(Store.APPROVALS, r.longValue("id", 0));
        if (a == null) return fail("审批不存在");
        int role = r.store.role(num(a, "companyId"), num(u, "id"));
        if (role != 1 && role != 2) return fail("您没有审批权限");
        if (isTrue(a.get("done"))) return fail("该审批已结束");
        if (!pendingFor(a, num(u, "id"))) return fail("您已审批过");
        long comments = r.longValue("approvalComments", 0);
        if (comments != 1 && comments != 2) return fail("请选择同意或不同意");
        boolean agree = comments == 1;

        int status = (int) Math.max(1, Math.min(LAST - 1, num(a, "status")));
        JsonObject ch = new JsonObject();
        int slot = SLOT[status];
        ch.add("approver" + slot, Store.publicUser(u));
        ch.addProperty("approvalTime" + slot, System.currentTimeMillis());
        String remark = r.value("remark");
        if (remark != null) ch.addProperty("approvalRemake" + slot, remark);
        String sign = r.value("autographPhoto");
        if (sign != null) ch.addProperty("autographPhoto" + slot, sign);
        if (r.value("estimatePrice") != null) ch.addProperty("estimatePrice", r.longValue("estimatePrice", 0));
        String actual = r.value("actualPrice");
        if (actual != null) {
            try {
                ch.addProperty("actualPrice", Double.parseDouble(actual.trim()));
            } catch (NumberFormatException e) {
                return fail("费用不正确");
            }
        }
        boolean done = !agree || status + 1 >= LAST;
        if (agree) ch.addProperty("status", status + 1);
        ch.addProperty("approvalComments", agree ? 1 : 2);
        ch.addProperty("done", done);
        JsonObject updated = r.store.update(Store.APPROVALS, num(a, "id"), ch);
        if (done) releaseMachine(r.store, updated);
        return ok(view(r.store, updated));
    }

    /** A finished request gives its machine back the status it had before (statusBefore, else 1 空闲) if still 维修 / 保养. */
    private static void releaseMachine(Store st, JsonObject a) {
        long type = num(a, "type");
        JsonObject m = st.get(Store.MACHINES, num(a, "equipmentId"));
        if (m == null || num(m, "companyId") != num(a, "companyId")) return;
        if ((type == 1 && num(m, "status") == 4) || (type == 2 && num(m, "status") == 5)) {
            JsonObject ch = new JsonObject();
            long before = num(m, "statusBefore");
            ch.addProperty("status", before >= 1 && before <= 3 ? before : 1);
            st.update(Store.MACHINES, num(m, "id"), ch);
        }
    }

    /** The record as the app's Approval. */
    private static JsonObject view(Store st, JsonObject a) {
        JsonObject v = a.deepCopy();
        boolean repair = num(a, "type") == 1;
        JsonObject old = obj(a, repair ? "repair" : "maintain");

        JsonObject asker = st.get(Store.USERS, num(a, "userId"));
        if (asker != null) v.add("approver1", Store.publicUser(asker));
        long created = num(a, "createTime");
        if (created == 0) created = num(a, "reportTime");
        if (created == 0 && old != null) created = num(old, "reportTime");
        v.addProperty("approvalTime1", created);

        JsonObject d = new JsonObject();
        d.addProperty("id", num(a, "id"));
        JsonObject machine = st.get(Store.MACHINES, num(a, "equipmentId"));
        if (machine != null) machine = EquipmentApi.view(st, machine);
        else if (old != null) machine = obj(old, "equipment");
        if (machine == null) {
            machine = new JsonObject();
            machine.addProperty("id", num(a, "equipmentId"));
            machine.addProperty("name", "");
        }
        d.add("equipment", machine);
        d.addProperty("explain", text(a, old, "explain"));
        d.addProperty("remake", text(a, old, "remake"));
        if (repair) d.addProperty("photo", text(a, old, "photo"));
        d.addProperty("reportTime", num(a, "reportTime") == 0 ? created : num(a, "reportTime"));
        if (v.has("approver1")) d.add("reporter", v.get("approver1").deepCopy());
        v.remove(repair ? "maintain" : "repair");
        v.add(repair ? "repair" : "maintain", d);
        return v;
    }

    private static String text(JsonObject a, JsonObject old, String field) {
        if (a.has(field) || old == null) return str(a, field);
        return str(old, field);
    }

    private static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Open and not yet decided on by this user. */
    static boolean pendingFor(JsonObject a, long userId) {
        return !isTrue(a.get("done")) && !decidedBy(a, userId);
    }

    /** Some step of it was decided on by this user. */
    private static boolean decidedBy(JsonObject a, long userId) {
        for (int n = 2; n <= 6; n++) {
            JsonObject who = obj(a, "approver" + n);
            if (who != null && num(who, "id") == userId) return true;
        }
        return false;
    }

    private static boolean isTrue(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }
}

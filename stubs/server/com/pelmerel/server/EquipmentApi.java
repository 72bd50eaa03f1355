// Part of the backend stand-in: machines of a company and what is done with them (enter, rent in, allot, rent out,
// take back, scrap, deregister, repair/maintain requests, oil and work reports).
//
// Machine records (Store.MACHINES) keep references by id: adminId, unitId, equipmentTypeId; the answers turn them into
// the objects the app reads (admin, unit, type / equipmentType). financial, equipmentMaintain and lease are nested
// objects whose id is the machine's id. statusBefore is the status a machine had before a repair/maintain request
// set it to 4/5, for whoever finishes that approval.
// Kinds of this group: allocations (one per machine and allotment, active while it holds), leases (one per rent-out)
// with leaseItems (one per machine, active while rented out), scraps, equipmentOuts, rentRefunds, oilReports,
// workReports; each with companyId and the userId of who made it. Repair / maintain requests are approvals records
// in the fields ApprovalApi reads.
package com.pelmerel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;
import static com.pelmerel.server.Store.num;
import static com.pelmerel.server.Store.str;

final class EquipmentApi implements StandInServer.Api {

    static final String ALLOCATIONS = "allocations", LEASES = "leases", LEASE_ITEMS = "leaseItems",
            SCRAPS = "scraps", OUTS = "equipmentOuts", REFUNDS = "rentRefunds", OIL_REPORTS = "oilReports",
            WORK_REPORTS = "workReports";

    /** An answer that ends a handler early. */
    private static final class Fail extends Exception {
        final JsonObject answer;

        Fail(JsonObject answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    private interface Body {
        JsonObject run(Request r) throws Fail;
    }

    @Override
    public void register(StandInServer s) {
        route(s, "/equipment/getEquipmentList", this::list);
        route(s, "/equipment/getEquipmentTotal", this::total);
        route(s, "/equipment/getEquipmentOne", this::one);
        route(s, "/equipment/deleteEquipment", this::delete);
        route(s, "/equipment/saveEquipment", this::save);
        route(s, "/equipment/createEquipmentRental", this::rentIn);
        route(s, "/equipment/createEquipmentAllocation", this::allot);
        route(s, "/equipment/updateEquipmentAllocation", this::updateAllot);
        route(s, "/equipment/equipment/useInformation", this::useInformation);
        route(s, "/equipment/createLease", this::rentOut);
        route(s, "/equipment/updateLease", this::updateRentOut);
        route(s, "/equipment/lease/rentRefund", this::returnRentedIn);
        route(s, "/equipment/rent/rentRefund", this::takeBackRentedOut);
        route(s, "/equipment/createEquipmentScrap", this::scrap);
        route(s, "/equipment/createEquipmentOut", this::out);
        route(s, "/equipment/saveRepair", r -> request(r, 1));
        route(s, "/equipment/saveMaintain", r -> request(r, 2));
        route(s, "/equipment/reportOil", r -> report(r, OIL_REPORTS));
        route(s, "/equipment/reportWork", r -> report(r, WORK_REPORTS));
    }

    private static void route(StandInServer s, String path, Body b) {
        s.route(path, r -> {
            try {
                return b.run(r);
            } catch (Fail f) {
                return f.answer;
            }
        });
    }

    private static Fail fail(String msg) {
        return new Fail(StandInServer.fail(msg));
    }

    // ------------------------------------------------------------------ machines

    /** JSON companyId, status [ints], source, keyword, userId, pageIndex, pageSize → {data, total, pageIndex, pageSize}. */
    private JsonObject list(Request r) throws Fail {
        JsonObject u = caller(r, false);
        long companyId = r.longValue("companyId", 0);
        member(r, u, companyId);
        Set<Long> statuses = ids(r.json().get("status"));
        long source = r.longValue("source", 0);
        long userId = r.longValue("userId", 0);
        String keyword = r.value("keyword") == null ? "" : r.value("keyword").trim();
        Store st = r.store;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : st.list(Store.MACHINES, m -> num(m, "companyId") == companyId
                && (statuses.isEmpty() || statuses.contains(num(m, "status")))
                && (source == 0 || num(m, "source") == source))) {
            if (userId != 0 && !concerns(st, m, userId)) continue;
            JsonObject v = view(st, m);
            if (!keyword.isEmpty() && !(str(v, "name").contains(keyword) || str(v, "code").contains(keyword)
                    || str(v, "specification").contains(keyword) || str(v.getAsJsonObject("type"), "name").contains(keyword))) {
                continue;
            }
            found.add(0, v); // newest first
        }
        long pageIndex = Math.max(1, r.longValue("pageIndex", 1));
        long pageSize = r.longValue("pageSize", 10);
        if (pageSize <= 0) pageSize = 10;
        JsonArray data = new JsonArray();
        for (long i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) data.add(found.get((int) i));
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("total", found.size());
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        return ok(page);
    }

    /** header authorization, companyId → {equipmentTotal, totalPrice (sum of purchase prices)}. */
    private JsonObject total(Request r) throws Fail {
        JsonObject u = caller(r, true);
        long companyId = r.longValue("companyId", 0);
        member(r, u, companyId);
        List<JsonObject> all = r.store.list(Store.MACHINES, m -> num(m, "companyId") == companyId);
        double price = 0;
        for (JsonObject m : all) price += dbl(obj(m, "financial"), "purchasePrice");
        JsonObject t = new JsonObject();
        t.addProperty("equipmentTotal", all.size());
        t.addProperty("totalPrice", Math.round(price));
        return ok(t);
    }

    /** header authorization, id → the machine with financial, equipmentMaintain and lease. */
    private JsonObject one(Request r) throws Fail {
        JsonObject m = machine(r, caller(r, true), r.longValue("id", 0));
        JsonObject v = view(r.store, m);
        for (String part : new String[]{"financial", "equipmentMaintain", "lease"}) {
            if (m.get(part) != null && m.get(part).isJsonObject()) v.add(part, m.get(part));
        }
        return ok(v);
    }

    /** header authorization, id → the machine leaves the company. */
    private JsonObject delete(Request r) throws Fail {
        JsonObject m = machine(r, caller(r, true), r.longValue("id", 0));
        closeUses(r.store, num(m, "id"), System.currentTimeMillis());
        r.store.delete(Store.MACHINES, num(m, "id"));
        return ok(null);
    }

    /** JSON InReqBean (id → edit) → a purchased machine (source 1, status 1 空闲 when new). */
    private JsonObject save(Request r) throws Fail {
        return saveMachine(r, 1, "financial", "equipmentMaintain");
    }

    /** JSON RentInReqBean (id → edit), leaseDto → a rented-in machine (source 2, status 1 空闲 when new). */
    private JsonObject rentIn(Request r) throws Fail {
        return saveMachine(r, 2, "leaseDto");
    }

    private JsonObject saveMachine(Request r, int source, String... parts) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        String name = str(in, "name").trim();
        if (name.isEmpty()) throw fail("请输入设备名称");
        long id = num(in, "id");
        JsonObject old = null;
        long companyId;
        if (id != 0) {
            old = machine(r, u, id);
            if (num(old, "source") != source) throw fail(source == 1 ? "该设备不是购入设备" : "该设备不是租入设备");
            companyId = num(old, "companyId");
        } else {
            companyId = num(in, "companyId");
            member(r, u, companyId);
        }
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        for (String f : new String[]{"code", "photo", "specification", "remake", "address"}) m.addProperty(f, str(in, f));
        if (source == 2) m.addProperty("companyName", str(in, "companyName"));
        m.addProperty("adminId", num(in, "admin"));
        m.addProperty("unitId", num(in, "unit"));
        m.addProperty("equipmentTypeId", num(in, "equipmentType"));
        for (String p : parts) {
            String as = p.equals("leaseDto") ? "lease" : p;
            if (in.get(p) != null && in.get(p).isJsonObject()) m.add(as, in.getAsJsonObject(p).deepCopy());
            else if (old == null) m.add(as, new JsonObject());
        }
        if (old == null) {
            // every machine has these parts (the detail screens read them unchecked)
            if (!m.has("financial")) m.add("financial", new JsonObject());
            if (!m.has("equipmentMaintain")) m.add("equipmentMaintain", new JsonObject());
        }
        Store st = r.store;
        if (old == null) {
            m.addProperty("companyId", companyId);
            m.addProperty("source", source);
            m.addProperty("status", 1);
            m.addProperty("userId", num(u, "id"));
            m.addProperty("createTime", System.currentTimeMillis());
            m = st.insert(Store.MACHINES, m);
            id = num(m, "id");
        }
        // the nested parts are one per machine: their id is the machine's
        for (String p : new String[]{"financial", "equipmentMaintain", "lease"}) {
            if (m.get(p) != null && m.get(p).isJsonObject()) m.getAsJsonObject(p).addProperty("id", id);
        }
        return ok(view(st, st.update(Store.MACHINES, id, m)));
    }

    // ------------------------------------------------------------------ allotment (status 2)

    /** JSON project, address, allocationTime, remake, allocate [{equipmentId, administratorsId, operatorIds}] → status 2. */
    private JsonObject allot(Request r) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        if (num(in, "project") == 0) throw fail("请选择调入项目");
        JsonArray items = arr(in, "allocate");
        if (items.size() == 0) throw fail("请选择调拨设备");
        List<JsonObject> machines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject a = e.getAsJsonObject();
            JsonObject m = machine(r, u, num(a, "equipmentId"));
            long status = num(m, "status");
            if (status != 1 && status != 2) throw fail(str(m, "name") + "不是空闲或调拨中的设备");
            if (num(a, "administratorsId") == 0 || arr(a, "operatorIds").size() == 0) throw fail("存在未选管理员和操作员的设备");
            machines.add(m);
        }
        Store st = r.store;
        long now = System.currentTimeMillis();
        for (int i = 0; i < machines.size(); i++) {
            JsonObject m = machines.get(i), a = items.get(i).getAsJsonObject();
            closeUses(st, num(m, "id"), now);
            JsonObject rec = new JsonObject();
            rec.addProperty("companyId", num(m, "companyId"));
            rec.addProperty("userId", num(u, "id"));
            rec.addProperty("equipmentId", num(m, "id"));
            rec.addProperty("project", num(in, "project"));
            rec.addProperty("administratorsId", num(a, "administratorsId"));
            rec.add("operatorIds", arr(a, "operatorIds").deepCopy());
            rec.addProperty("address", str(in, "address"));
            rec.addProperty("allocationTime", num(in, "allocationTime") == 0 ? now : num(in, "allocationTime"));
            rec.addProperty("remake", str(in, "remake"));
            rec.addProperty("active", true);
            rec.addProperty("createTime", now);
            st.insert(ALLOCATIONS, rec);
            setStatus(st, num(m, "id"), 2);
        }
        return ok(null);
    }

    /** JSON id (the use information's), project, address, allocationTime, remake, allocate {…} → updated. */
    private JsonObject updateAllot(Request r) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        JsonObject rec = r.store.get(ALLOCATIONS, num(in, "id"));
        if (rec == null) throw fail("调拨信息不存在");
        member(r, u, num(rec, "companyId"));
        JsonObject a = obj(in, "allocate");
        if (a.has("equipmentId") && num(a, "equipmentId") != num(rec, "equipmentId")) throw fail("设备与调拨信息不符");
        JsonObject ch = new JsonObject();
        if (num(in, "project") != 0) ch.addProperty("project", num(in, "project"));
        if (num(a, "administratorsId") != 0) ch.addProperty("administratorsId", num(a, "administratorsId"));
        if (a.has("operatorIds")) ch.add("operatorIds", arr(a, "operatorIds").deepCopy());
        ch.addProperty("address", str(in, "address"));
        if (num(in, "allocationTime") != 0) ch.addProperty("allocationTime", num(in, "allocationTime"));
        ch.addProperty("remake", str(in, "remake"));
        ch.addProperty("updateUserId", num(u, "id"));
        return ok(useInfo(r.store, r.store.update(ALLOCATIONS, num(rec, "id"), ch)));
    }

    /** header authorization, equipmentId, status 2 (allotment) or 3 (rent-out) → the machine's current use. */
    private JsonObject useInformation(Request r) throws Fail {
        JsonObject m = machine(r, caller(r, true), r.longValue("equipmentId", 0));
        long id = num(m, "id");
        Store st = r.store;
        if (r.longValue("status", 2) == 3) {
            JsonObject item = active(st, LEASE_ITEMS, id);
            if (item == null) throw fail("该设备没有租出信息");
            return ok(rentInfo(st, item));
        }
        JsonObject rec = active(st, ALLOCATIONS, id);
        if (rec == null) throw fail("该设备没有调拨信息");
        return ok(useInfo(st, rec));
    }

    // ------------------------------------------------------------------ rent-out (status 3)

    /** JSON company, address, startTime, contact, contactInformation, remake, rentalInformationList [{…}] → status 3. */
    private JsonObject rentOut(Request r) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        if (str(in, "company").trim().isEmpty()) throw fail("请输入承租单位名称");
        JsonArray items = arr(in, "rentalInformationList");
        if (items.size() == 0) throw fail("请添加设备");
        List<JsonObject> machines = new ArrayList<>();
        long companyId = 0;
        for (JsonElement e : items) {
            JsonObject m = machine(r, u, num(e.getAsJsonObject(), "equipmentId"));
            if (num(m, "status") != 1) throw fail(str(m, "name") + "不是空闲设备");
            if (companyId != 0 && companyId != num(m, "companyId")) throw fail("设备不属于同一公司");
            companyId = num(m, "companyId");
            machines.add(m);
        }
        Store st = r.store;
        long now = System.currentTimeMillis();
        JsonObject lease = new JsonObject();
        lease.addProperty("companyId", companyId);
        lease.addProperty("userId", num(u, "id"));
        for (String f : new String[]{"company", "address", "contact", "contactInformation", "remake"}) lease.addProperty(f, str(in, f));
        lease.addProperty("startTime", num(in, "startTime") == 0 ? now : num(in, "startTime"));
        lease.addProperty("done", false);
        lease.addProperty("createTime", now);
        lease = st.insert(LEASES, lease);
        for (int i = 0; i < machines.size(); i++) {
            JsonObject item = rentalItem(items.get(i).getAsJsonObject());
            item.addProperty("companyId", companyId);
            item.addProperty("userId", num(u, "id"));
            item.addProperty("leaseId", num(lease, "id"));
            item.addProperty("equipmentId", num(machines.get(i), "id"));
            if (num(item, "startTime") == 0) item.addProperty("startTime", num(lease, "startTime"));
            item.addProperty("active", true);
            st.insert(LEASE_ITEMS, item);
            setStatus(st, num(machines.get(i), "id"), 3);
        }
        return ok(null);
    }

    /** JSON id (the lease's), company, address, startTime, contact, contactInformation, remake, rentalInformation {id, …}. */
    private JsonObject updateRentOut(Request r) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        Store st = r.store;
        JsonObject lease = st.get(LEASES, num(in, "id"));
        if (lease == null) throw fail("租出信息不存在");
        member(r, u, num(lease, "companyId"));
        if (str(in, "company").trim().isEmpty()) throw fail("请输入承租单位名称");
        JsonObject ri = obj(in, "rentalInformation");
        JsonObject item = st.get(LEASE_ITEMS, num(ri, "id"));
        if (item == null || num(item, "leaseId") != num(lease, "id")) throw fail("租出设备信息不存在");
        JsonObject ch = new JsonObject();
        for (String f : new String[]{"company", "address", "contact", "contactInformation", "remake"}) ch.addProperty(f, str(in, f));
        if (num(in, "startTime") != 0) ch.addProperty("startTime", num(in, "startTime"));
        ch.addProperty("updateUserId", num(u, "id"));
        st.update(LEASES, num(lease, "id"), ch);
        JsonObject ich = rentalItem(ri);
        ich.remove("equipmentId");
        if (!ri.has("administratorsId")) ich.remove("administratorsId");
        if (!ri.has("operatorIds")) ich.remove("operatorIds");
        if (num(ri, "startTime") == 0) ich.remove("startTime");
        return ok(rentInfo(st, st.update(LEASE_ITEMS, num(item, "id"), ich)));
    }

    private static JsonObject rentalItem(JsonObject e) {
        JsonObject item = new JsonObject();
        item.addProperty("equipmentId", num(e, "equipmentId"));
        item.addProperty("administratorsId", num(e, "administratorsId"));
        item.add("operatorIds", arr(e, "operatorIds").deepCopy());
        item.addProperty("price", dbl(e, "price"));
        item.addProperty("cycle", str(e, "cycle"));
        item.addProperty("delayPrice", dbl(e, "delayPrice"));
        item.addProperty("delayCycle", str(e, "delayCycle"));
        item.addProperty("dashboardData", num(e, "dashboardData"));
        item.addProperty("rentalMode", num(e, "rentalMode"));
        item.addProperty("startTime", num(e, "startTime"));
        return item;
    }

    // ------------------------------------------------------------------ leaving and coming back

    /** JSON equipmentId [ids], reason, remake, reportTime: rented-in machines go back to their owner (removed). */
    private JsonObject returnRentedIn(Request r) throws Fail {
        JsonObject u = caller(r, true);
        List<JsonObject> machines = machines(r, u, r.json().get("equipmentId"), "请添加需要退租的设备");
        for (JsonObject m : machines) if (num(m, "source") != 2) throw fail(str(m, "name") + "不是租入设备");
        long time = refundTime(r);
        for (JsonObject m : machines) {
            refund(r, u, m, 1, time);
            closeUses(r.store, num(m, "id"), time);
            r.store.delete(Store.MACHINES, num(m, "id"));
        }
        return ok(null);
    }

    /** JSON equipmentId [ids], reason, remake, reportTime: rented-out machines come back, status 1 空闲. */
    private JsonObject takeBackRentedOut(Request r) throws Fail {
        JsonObject u = caller(r, true);
        List<JsonObject> machines = machines(r, u, r.json().get("equipmentId"), "请添加需要退租的设备");
        for (JsonObject m : machines) if (num(m, "status") != 3) throw fail(str(m, "name") + "不是租出设备");
        long time = refundTime(r);
        for (JsonObject m : machines) {
            refund(r, u, m, 2, time);
            closeUses(r.store, num(m, "id"), time);
            setStatus(r.store, num(m, "id"), 1);
        }
        return ok(null);
    }

    private static long refundTime(Request r) {
        long t = r.longValue("reportTime", 0);
        return t == 0 ? System.currentTimeMillis() : t;
    }

    /** direction 1: a rented-in machine returned; 2: a rented-out machine taken back. */
    private static void refund(Request r, JsonObject u, JsonObject m, int direction, long time) {
        JsonObject rec = new JsonObject();
        rec.addProperty("companyId", num(m, "companyId"));
        rec.addProperty("userId", num(u, "id"));
        rec.addProperty("equipmentId", num(m, "id"));
        rec.addProperty("name", str(m, "name"));
        rec.addProperty("code", str(m, "code"));
        rec.addProperty("direction", direction);
        rec.addProperty("reason", str(r.json(), "reason"));
        rec.addProperty("remake", str(r.json(), "remake"));
        rec.addProperty("reportTime", time);
        r.store.insert(REFUNDS, rec);
    }

    /** JSON equipment [ids], scrapReason, remake, scrapTime → status 6 报废. */
    private JsonObject scrap(Request r) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        if (str(in, "scrapReason").trim().isEmpty()) throw fail("报废原因未填");
        List<JsonObject> machines = machines(r, u, in.get("equipment"), "请选择需报废设备");
        long time = num(in, "scrapTime") == 0 ? System.currentTimeMillis() : num(in, "scrapTime");
        for (JsonObject m : machines) {
            if (num(m, "status") == 6) continue;
            JsonObject rec = new JsonObject();
            rec.addProperty("companyId", num(m, "companyId"));
            rec.addProperty("userId", num(u, "id"));
            rec.addProperty("equipmentId", num(m, "id"));
            rec.addProperty("scrapReason", str(in, "scrapReason"));
            rec.addProperty("remake", str(in, "remake"));
            rec.addProperty("scrapTime", time);
            r.store.insert(SCRAPS, rec);
            closeUses(r.store, num(m, "id"), time);
            setStatus(r.store, num(m, "id"), 6);
        }
        return ok(null);
    }

    /** JSON equipmentValues [{equipmentId, equipmentValue}], reason, remake, outTime: scrapped machines deregistered (removed). */
    private JsonObject out(Request r) throws Fail {
        JsonObject u = caller(r, false);
        JsonObject in = r.json();
        JsonArray values = arr(in, "equipmentValues");
        if (values.size() == 0) throw fail("请添加需注销的设备");
        List<JsonObject> machines = new ArrayList<>();
        for (JsonElement e : values) {
            JsonObject m = machine(r, u, num(e.getAsJsonObject(), "equipmentId"));
            if (num(m, "status") != 6) throw fail(str(m, "name") + "不是报废设备");
            machines.add(m);
        }
        long time = num(in, "outTime") == 0 ? System.currentTimeMillis() : num(in, "outTime");
        for (int i = 0; i < machines.size(); i++) {
            JsonObject m = machines.get(i);
            JsonObject rec = new JsonObject();
            rec.addProperty("companyId", num(m, "companyId"));
            rec.addProperty("userId", u == null ? 0 : num(u, "id"));
            rec.addProperty("equipmentId", num(m, "id"));
            rec.addProperty("name", str(m, "name"));
            rec.addProperty("code", str(m, "code"));
            rec.addProperty("equipmentValue", dbl(values.get(i).getAsJsonObject(), "equipmentValue"));
            rec.addProperty("reason", str(in, "reason"));
            rec.addProperty("remake", str(in, "remake"));
            rec.addProperty("outTime", time);
            r.store.insert(OUTS, rec);
            closeUses(r.store, num(m, "id"), time);
            r.store.delete(Store.MACHINES, num(m, "id"));
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ repair / maintain requests, reports

    /**
     * JSON equipmentId, explain, remake, reportTime (+ photo for a repair) → an approval (type 1 维修 / 2 保养,
     * status 1, pending) and the machine in status 4 / 5 (statusBefore keeps the old one).
     */
    private JsonObject request(Request r, int type) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        JsonObject m = machine(r, u, num(in, "equipmentId"));
        long status = num(m, "status");
        if (status == 4 || status == 5) throw fail("该设备正在维修或保养");
        if (status == 6) throw fail("该设备已报废");
        if (type == 1 && str(in, "explain").trim().isEmpty()) throw fail("故障内容未填");
        long now = System.currentTimeMillis();
        JsonObject a = new JsonObject();
        a.addProperty("companyId", num(m, "companyId"));
        a.addProperty("userId", num(u, "id"));
        a.addProperty("equipmentId", num(m, "id"));
        a.addProperty("type", type);
        a.addProperty("status", 1);
        a.addProperty("done", false);
        a.addProperty("explain", str(in, "explain"));
        a.addProperty("remake", str(in, "remake"));
        if (type == 1) a.addProperty("photo", str(in, "photo"));
        a.addProperty("reportTime", num(in, "reportTime") == 0 ? now : num(in, "reportTime"));
        a.addProperty("createTime", now);
        a = r.store.insert(Store.APPROVALS, a);

        JsonObject ch = new JsonObject();
        ch.addProperty("statusBefore", status);
        ch.addProperty("status", type == 1 ? 4 : 5);
        r.store.update(Store.MACHINES, num(m, "id"), ch);
        return ok(a);
    }

    /** JSON GasReqBean / ReportWorkTimeReqBean → stored as sent, with the machine's companyId and the user. */
    private JsonObject report(Request r, String kind) throws Fail {
        JsonObject u = caller(r, true);
        JsonObject in = r.json();
        JsonObject m = machine(r, u, num(in, "equipmentId"));
        if (kind.equals(WORK_REPORTS) && num(in, "endTime") < num(in, "startTime")) throw fail("结束时间不能早于开始时间");
        JsonObject rec = in.deepCopy();
        rec.remove("id");
        rec.addProperty("companyId", num(m, "companyId"));
        rec.addProperty("userId", num(u, "id"));
        if (num(rec, "reportTime") == 0) rec.addProperty("reportTime", System.currentTimeMillis());
        return ok(r.store.insert(kind, rec));
    }

    // ------------------------------------------------------------------ helpers

    /** The token's user; without a token: needLogin if required, else null (the app sends none on some calls). */
    private static JsonObject caller(Request r, boolean required) throws Fail {
        String t = r.token();
        if (t == null || t.isEmpty()) {
            if (required) throw new Fail(needLogin());
            return null;
        }
        JsonObject u = r.user();
        if (u == null) throw new Fail(needLogin());
        return u;
    }

    private static void member(Request r, JsonObject u, long companyId) throws Fail {
        if (companyId == 0 || r.store.get(Store.COMPANIES, companyId) == null) throw fail("公司不存在");
        if (u != null && r.store.role(companyId, num(u, "id")) == 0) throw fail("不是该公司的成员");
    }

    private static JsonObject machine(Request r, JsonObject u, long id) throws Fail {
        JsonObject m = id == 0 ? null : r.store.get(Store.MACHINES, id);
        if (m == null) throw fail("设备不存在");
        member(r, u, num(m, "companyId"));
        return m;
    }

    private static List<JsonObject> machines(Request r, JsonObject u, JsonElement ids, String none) throws Fail {
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids(ids)) out.add(machine(r, u, id));
        if (out.isEmpty()) throw fail(none);
        return out;
    }

    private static void setStatus(Store st, long id, int status) {
        JsonObject ch = new JsonObject();
        ch.addProperty("status", status);
        st.update(Store.MACHINES, id, ch);
    }

    /** Ends the machine's current allotment and rent-out (a lease whose items all ended is done). */
    private static void closeUses(Store st, long machineId, long time) {
        JsonObject end = new JsonObject();
        end.addProperty("active", false);
        end.addProperty("endTime", time);
        for (JsonObject a : st.list(ALLOCATIONS, a -> num(a, "equipmentId") == machineId && isTrue(a, "active"))) {
            st.update(ALLOCATIONS, num(a, "id"), end);
        }
        for (JsonObject i : st.list(LEASE_ITEMS, i -> num(i, "equipmentId") == machineId && isTrue(i, "active"))) {
            st.update(LEASE_ITEMS, num(i, "id"), end);
            long leaseId = num(i, "leaseId");
            if (st.count(LEASE_ITEMS, x -> num(x, "leaseId") == leaseId && isTrue(x, "active")) == 0) {
                JsonObject done = new JsonObject();
                done.addProperty("done", true);
                done.addProperty("endTime", time);
                st.update(LEASES, leaseId, done);
            }
        }
    }

    private static JsonObject active(Store st, String kind, long machineId) {
        List<JsonObject> l = st.list(kind, x -> num(x, "equipmentId") == machineId && isTrue(x, "active"));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** True if the user is the machine's admin, or its manager or an operator in its current use. */
    private static boolean concerns(Store st, JsonObject m, long userId) {
        if (num(m, "adminId") == userId) return true;
        for (String kind : new String[]{ALLOCATIONS, LEASE_ITEMS}) {
            JsonObject use = active(st, kind, num(m, "id"));
            if (use == null) continue;
            if (num(use, "administratorsId") == userId || ids(use.get("operatorIds")).contains(userId)) return true;
        }
        return false;
    }

    /** A machine as the app's Machine reads it. */
    static JsonObject view(Store st, JsonObject m) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "companyId", "status", "source", "name", "code", "photo", "specification",
                "remake", "address", "companyName", "createTime"}) {
            if (m.has(f)) v.add(f, m.get(f));
        }
        JsonObject type = ref(st, ParamApi.EQUIPMENT_TYPES, num(m, "equipmentTypeId"), "name");
        v.add("type", type);
        long unitId = num(m, "unitId");
        JsonObject unit = new JsonObject();
        unit.addProperty("id", unitId);
        unit.addProperty("name", unitId >= 1 && unitId <= CommonApi.UNITS.length ? CommonApi.UNITS[(int) unitId - 1] : "");
        unit.addProperty("remark", "");
        v.add("unit", unit);
        JsonObject admin = user(st, num(m, "adminId"));
        if (admin != null) v.add("admin", admin);
        if (num(m, "source") == 1) {
            JsonObject c = st.get(Store.COMPANIES, num(m, "companyId"));
            if (c != null) {
                JsonObject b = new JsonObject();
                b.addProperty("id", num(c, "id"));
                b.addProperty("name", str(c, "name"));
                v.add("belongingName", b);
            }
            v.addProperty("originalPrice", dbl(obj(m, "financial"), "purchasePrice"));
        }
        JsonObject alloc = active(st, ALLOCATIONS, num(m, "id"));
        JsonObject item = active(st, LEASE_ITEMS, num(m, "id"));
        if (item != null) {
            JsonObject lease = st.get(LEASES, num(item, "leaseId"));
            if (lease != null) {
                v.addProperty("useCompany", str(lease, "company"));
                v.addProperty("contact", str(lease, "contact"));
            }
        } else if (alloc != null) {
            v.addProperty("useCompany", str(ref(st, ParamApi.PROJECTS, num(alloc, "project"), "projectName"), "projectName"));
            JsonObject manager = user(st, num(alloc, "administratorsId"));
            v.addProperty("contact", manager == null ? "" : str(manager, "name"));
        }
        return v;
    }

    /** An allocation as the app's UseInfoBean.UseInfo reads it. */
    private static JsonObject useInfo(Store st, JsonObject a) {
        JsonObject v = new JsonObject();
        v.addProperty("id", num(a, "id"));
        v.addProperty("equipmentId", num(a, "equipmentId"));
        v.add("project", ref(st, ParamApi.PROJECTS, num(a, "project"), "projectName"));
        JsonObject admin = user(st, num(a, "administratorsId"));
        if (admin != null) v.add("administrators", admin);
        v.add("operator", users(st, a.get("operatorIds")));
        v.addProperty("address", str(a, "address"));
        v.addProperty("allocationTime", num(a, "allocationTime"));
        v.addProperty("remake", str(a, "remake"));
        return v;
    }

    /** A rent-out item with its lease as the app's RentInfoBean.RentInfo reads it. */
    private static JsonObject rentInfo(Store st, JsonObject item) {
        JsonObject lease = st.get(LEASES, num(item, "leaseId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", num(item, "leaseId"));
        for (String f : new String[]{"company", "address", "contact", "contactInformation", "remake"}) {
            v.addProperty(f, lease == null ? "" : str(lease, f));
        }
        v.addProperty("startTime", lease == null ? num(item, "startTime") : num(lease, "startTime"));
        JsonObject admin = user(st, num(item, "administratorsId"));
        if (admin != null) v.add("administrators", admin);
        v.add("operator", users(st, item.get("operatorIds")));
        JsonObject ri = item.deepCopy();
        ri.remove("active");
        v.add("rentalInformation", ri);
        return v;
    }

    /** The record of that kind and id, or {id, nameField: ""} when there is none. */
    private static JsonObject ref(Store st, String kind, long id, String nameField) {
        JsonObject o = id == 0 ? null : st.get(kind, id);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty(nameField, "");
        }
        return o;
    }

    private static JsonObject user(Store st, long id) {
        JsonObject u = id == 0 ? null : st.get(Store.USERS, id);
        return u == null ? null : Store.publicUser(u);
    }

    private static JsonArray users(Store st, JsonElement ids) {
        JsonArray out = new JsonArray();
        for (long id : ids(ids)) {
            JsonObject u = user(st, id);
            if (u != null) out.add(u);
        }
        return out;
    }

    /** Numbers from an array or a single value, in order, without repeats. */
    private static Set<Long> ids(JsonElement e) {
        Set<Long> out = new LinkedHashSet<>();
        if (e == null || e.isJsonNull()) return out;
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : single(e)) {
            if (!x.isJsonPrimitive()) continue;
            for (String part : x.getAsString().split(",")) {
                try {
                    if (!part.trim().isEmpty()) out.add((long) Double.parseDouble(part.trim()));
                } catch (NumberFormatException ignored) {
                    // not a number: skipped
                }
            }
        }
        return out;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject obj(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static double dbl(JsonObject o, String f) {
        JsonElement e = o.get(f);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static boolean isTrue(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }
}

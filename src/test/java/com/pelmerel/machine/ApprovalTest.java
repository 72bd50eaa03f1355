/*
 * Drives the app through AppDriver to check repair and maintenance approvals end to end. Requests
 * are filed from the dashboard and counted on the 待审批 card. They are then rejected or approved
 * from their detail screens and afterwards listed under 已审批. Each test builds a fresh driver in
 * up() and closes it in down(). The private helpers read counts and row texts by laying
 * RecyclerViews out at a fixed 1080×1920 size, and the last test binds IngAdapter directly to
 * check how each status colours the step row.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmerel.machine.activity.ApprovalActivity;
import com.pelmerel.machine.activity.ApprovalMaintainActivity;
import com.pelmerel.machine.activity.ApprovalRepairActivity;
import com.pelmerel.machine.activity.DoneActivity;
import com.pelmerel.machine.activity.IngActivity;
import com.pelmerel.machine.activity.MainActivity;
import com.pelmerel.machine.activity.SelectMachineActivity;
import com.pelmerel.machine.activity.StartMaintainActivity;
import com.pelmerel.machine.activity.StartRepairActivity;
import com.pelmerel.machine.adapter.IngAdapter;
import com.pelmerel.machine.adapter.MachineAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.proj.Approval;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Approvals: repair / maintenance requests in the pending list, their approval screens, approve and reject. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    private AppDriver app;
    /**
     * Static and only ever incremented, so successive logins get distinct phones: the first is
     * 13570070001, the fixed seven digits plus the zero-padded count, eleven digits in all.
     */
    private static int phones;

    @Before
    public void up() {
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        // Closes whichever driver app holds at the end, which after loginAgain in the first test
        // is the replacement driver.
        app.close();
    }

    /** Logs in with a fresh phone, makes a company and enters these machines (type 挖掘机) into it. */
    private void companyWithMachines(String company, String... machines) throws Exception {
        // Resets both singletons so this login starts with no company and role 0, whatever an
        // earlier test left in them.
        CompanyManager.getInstance().setCompany(null);
        RoleManager.getInstance().setRole(0);
        StartTest.login(app, "1357007" + String.format("%04d", ++phones));
        MainTest.newCompany(app, company);
        // Reads back the company newCompany just made; its id ties the machine type and every
        // machine to it.
        long companyId = CompanyManager.getInstance().getCompany().getId();
        JsonObject type = AppDriver.post("/param/set/saveEquipmentType", "{\"companyId\":" + companyId + ",\"name\":\"挖掘机\"}");
        for (String name : machines) {
            // Every machine gets the type's returned id, code C-<name> and specification PC200,
            // which the repair detail screen checks later.
            AppDriver.post("/equipment/saveEquipment", "{\"name\":\"" + name + "\",\"code\":\"C-" + name + "\",\"specification\":\"PC200\","
                    + "\"equipmentType\":" + type.get("id") + ",\"companyId\":" + companyId + ",\"userId\":"
                    + UserManager.getInstance().getUser().getId() + "}");
        }
    }


    /** Picks the first machine the picker lists. */
    private void pickMachine() {
        app.tap("tvAddMachine");
        app.waitScreen(SelectMachineActivity.class);
        // Waits until the picker's adapter holds data, because before that there is no row 0 to
        // tap.
        app.waitUntil(() -> ((MachineAdapter) ((RecyclerView) app.find("recycler")).getAdapter()).getData().size() > 0);
        app.tapRow("recycler", 0); // lays the rows out
        app.tap("cbMachine");
        app.tap("btnSure");
    }

    /** Asks for a repair of the first machine the picker lists, from the dashboard's 申报维修 tile. */
    private void requestRepair(String fault) {
        // The tile index is fixed, so reordering the dashboard tiles would open a different screen
        // from here.
        app.tapRow("indexRecycler", 12);
        app.waitScreen(StartRepairActivity.class);
        app.type("etRepair", fault);
        pickMachine();
        app.type("etRemark", "尽快");
        app.tap("btnSure");
        // Waits for the success toast first, then for MainActivity to be back on top before the
        // caller files another request.
        app.waitToast("发起维修成功");
        app.waitScreen(MainActivity.class);
    }

    /** The 待审批 card's count (its number is hidden at 0). */
    private String pendingCount() {
        RecyclerView cards = app.find("cardRecycler");
        // Measuring and laying out at a fixed size makes the RecyclerView bind its holders;
        // without it findViewHolderForAdapterPosition returns null and the next line throws.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        // Adapter position 0 is the 待审批 card, while position 1, tapped in the tests, is 已审批.
        TextView num = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNum);
        // A hidden number is read as "0" rather than as whatever text the view last held.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "0";
    }

    /** The rows of the shown approval list (待审批 or 已审批). */
    private List<Approval> approvalRows() {
        // DoneActivity's list is read through this same cast, so its adapter must also be an
        // IngAdapter for the 已审批 checks to work.
        return ((IngAdapter) ((RecyclerView) app.find("recycler")).getAdapter()).getData();
    }

    /** The text of a view in row `position` of the pending list. */
    private String rowText(int position, int id) {
        RecyclerView recycler = app.find("recycler");
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Only rows that fit in the 1920-pixel height get a holder; a position further down gives
        // null and a NullPointerException.
        recycler.layout(0, 0, 1080, 1920);
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void repairRequestsAreApprovedOrRejectedFromThePendingListAndListedAsDecided() throws Exception {
        // Two machines, so that each repair request can take the first machine the picker lists.
        companyWithMachines("审批公司", "一号挖机", "二号挖机");
        requestRepair("发动机异响");
        requestRepair("液压漏油");
        // Polled, because both requests must be counted before the list is opened.
        app.waitUntil(() -> pendingCount().equals("2"));
        app.tapRow("cardRecycler", 0);
        app.waitScreen(IngActivity.class);
        app.waitUntil(() -> approvalRows().size() == 2);
        // newest first; the row tells who asked, when, for which machine and what
        String asker = UserManager.getInstance().getUser().getName();
        // Row 1 is the older request, 发动机异响, on 二号挖机, while row 0 is on 一号挖机, so the two requests
        // went on different machines.
        assertEquals(asker + "提交的维修审批", rowText(1, R.id.tvTitle));
        assertEquals("二号挖机", rowText(1, R.id.tvMachineName));
        assertEquals("维修内容：", rowText(1, R.id.title2));
        assertEquals("发动机异响", rowText(1, R.id.tvContent));
        // Matched by pattern in yyyy-MM-dd HH:mm form, because the time is the moment of the
        // request.
        assertTrue(rowText(1, R.id.tvDate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("一号挖机", rowText(0, R.id.tvMachineName));

        app.tapRow("recycler", 1);
        app.waitScreen(ApprovalRepairActivity.class);
        // A fresh repair request opens at the 预估价 step, with the machine's type, code and
        // specification as entered in companyWithMachines.
        assertEquals("预估价", app.text("tvStepName"));
        assertEquals(asker + "提交的维修审批", app.text("tvRepairTitle"));
        assertEquals("二号挖机", app.text("tvName"));
        assertEquals("挖掘机", app.text("tvType"));
        assertEquals("C-二号挖机", app.text("tvCode"));
        assertEquals("PC200", app.text("tvModel"));
        assertEquals("发动机异响", app.text("tvRepairContent"));
        assertEquals("尽快", app.text("tvRemark"));
        // The step list is expected to hold six entries.
        assertEquals(6, ((RecyclerView) app.find("recycler")).getAdapter().getItemCount());
        // tvDisagree rejects the request.
        app.tap("tvDisagree");
        app.waitToast("审批成功");
        app.waitScreen(IngActivity.class);
        // the list was not reloaded: deciding the same request again is refused and the screen stays
        app.tapRow("recycler", 1);
        // tvNext approves. The request is already finished, so the test expects a refusal toast
        // and no navigation.
        app.tap("tvNext");
        app.waitToast("审批失败");
        assertTrue(app.top() instanceof ApprovalRepairActivity);
        // One back closes the detail screen, and the next leaves the list for the dashboard.
        app.back();
        app.back();
        // rejected ends the request: its machine is 空闲 again, the other one still in 维修
        app.waitUntil(() -> pendingCount().equals("1"));
        app.waitUntil(() -> app.text("view4").equals("1") && app.text("view1").equals("1"));

        app.tapRow("cardRecycler", 0);
        app.waitScreen(IngActivity.class);
        app.waitUntil(() -> approvalRows().size() == 1);
        app.tapRow("recycler", 0);
        // Only the 液压漏油 request is left, now at row 0, and tvNext approves it.
        app.tap("tvNext");
        app.waitToast("审批成功");
        app.waitScreen(IngActivity.class);
        // pull to refresh once the list is idle
        app.waitUntil(() -> ((SmartRefreshLayout) app.find("refresh")).autoRefresh());
        app.waitUntil(() -> approvalRows().isEmpty());
        app.back();
        // approved moves it on to the next step: out of this user's list, the machine still in 维修
        app.waitUntil(() -> pendingCount().equals("0"));
        app.waitUntil(() -> app.text("view4").equals("1") && app.text("view1").equals("1"));

        // 已审批 lists both decided requests, newest first
        app.tapRow("cardRecycler", 1);
        app.waitScreen(DoneActivity.class);
        app.waitUntil(() -> approvalRows().size() == 2);
        // The approved 一号挖机 request was decided later, so it comes first and the rejected 发动机异响
        // one second.
        assertEquals("一号挖机", rowText(0, R.id.tvMachineName));
        assertEquals("发动机异响", rowText(1, R.id.tvContent));
        app.back();
        // a second member of the company who decided nothing sees the empty view
        String phone = "1357008" + String.format("%04d", ++phones);
        // Adds that phone to the company with role 2 before it ever logs in.
        AppDriver.post("/param/set/addCompanyUser", "{'companyId':" + CompanyManager.getInstance().getCompany().getId()
                + ",'name':'审批员','phone':'" + phone + "','role':2}");
        // loginAgain hands back a new driver, and assigning it to app makes down() close that one.
        app = StartTest.loginAgain(app, phone);
        app.waitUntil(() -> RoleManager.getInstance().getRole() == 2);
        app.tap("rbMachine");
        app.tapRow("cardRecycler", 1);
        app.waitScreen(DoneActivity.class);
        // Settling and waiting until the app rests lets the list's load finish, so the empty check
        // cannot pass merely because nothing has loaded yet.
        app.settle();
        app.waitUntil(app::resting);
        assertTrue(approvalRows().isEmpty());
        // With no data, the adapter shows its empty view at position 0, carrying tvEmpty.
        assertEquals("暂无数据", rowText(0, R.id.tvEmpty));
    }

    @Test
    public void maintenanceRequestOpensItsScreenAndTheOtherApprovalScreensOpen() throws Exception {
        companyWithMachines("保养公司", "三号挖机");
        // Dashboard tile 13 starts a maintenance request; unlike a repair, no remark is typed.
        app.tapRow("indexRecycler", 13);
        app.waitScreen(StartMaintainActivity.class);
        app.type("etMaintainContent", "更换机油");
        pickMachine();
        app.tap("btnSure");
        app.waitToast("发起保养成功");
        app.waitScreen(MainActivity.class);
        app.tapRow("cardRecycler", 0);
        app.waitScreen(IngActivity.class);
        app.waitUntil(() -> approvalRows().size() == 1);
        assertEquals(UserManager.getInstance().getUser().getName() + "提交的保养审批", rowText(0, R.id.tvTitle));
        assertEquals("三号挖机", rowText(0, R.id.tvMachineName));
        assertEquals("保养内容：", rowText(0, R.id.title2));
        assertEquals("更换机油", rowText(0, R.id.tvContent));
        app.tapRow("recycler", 0);
        // waitScreen returns the activity, so its title is checked directly.
        assertEquals("审批详情", app.waitScreen(ApprovalMaintainActivity.class).getTitle().toString());
        app.back();
        app.back();
        app.tapRow("cardRecycler", 1);
        assertEquals("已审批", app.waitScreen(DoneActivity.class).getTitle().toString());
        app.back();
        // nothing starts ApprovalActivity
        app.start(new Intent(RuntimeEnvironment.getApplication(), ApprovalActivity.class));
        assertEquals("审批详情", app.waitScreen(ApprovalActivity.class).getTitle().toString());
    }

    @Test
    public void pendingRowsMarkTheStepsTheirStatusReachedAlsoWhenReused() {
        // A bare RecyclerView with no activity; the views AppDriver.rows returns are indexed like
        // the rows.
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        IngAdapter adapter = new IngAdapter();
        List<Approval> rows = new ArrayList<>();
        // Statuses 0 to 8 include one value past each end of 1..7; type 1 rows carry the 维修内容
        // title.
        for (int status = 0; status <= 8; status++) {
            Approval approval = new Approval();
            approval.setType(1);
            approval.setStatus(status);
            rows.add(approval);
        }
        // statuses 3 and 4 are both 维修; none outside 1..7
        int[] steps = {0, 1, 2, 3, 3, 4, 5, 6, 0};
        // Reached labels and lines take this blue, and a reached point is recognised by a
        // background that is not a plain ColorDrawable.
        int blue = Color.parseColor("#3FA1E7");
        int[] labels = {R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step6};
        int[] points = {R.id.point1, R.id.point2, R.id.point3, R.id.point4, R.id.point5, R.id.point6};
        // Five lines join the six points, hence the i < 5 guard below.
        int[] lines = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};
        // then the same views show the rows in reverse, of a type that has no title
        for (int pass = 0; pass < 2; pass++) {
            // A copy of the list is bound, so the later reverse does not reorder the list bound in
            // the first pass; the Approval objects themselves are shared.
            List<View> views = AppDriver.rows(recycler, adapter, new ArrayList<>(rows));
            for (int r = 0; r < rows.size(); r++) {
                int status = rows.get(r).getStatus();
                View row = views.get(r);
                assertEquals(pass == 0 ? "维修内容：" : "", ((TextView) row.findViewById(R.id.title2)).getText().toString());
                for (int i = 0; i < 6; i++) {
                    // For status 5, i = 0..3 are reached and i = 4 and 5 are not.
                    boolean reached = i < steps[status];
                    assertEquals("status " + status + " step " + (i + 1), reached,
                            ((TextView) row.findViewById(labels[i])).getCurrentTextColor() == blue);
                    assertEquals("status " + status + " point " + (i + 1), reached,
                            !(row.findViewById(points[i]).getBackground() instanceof ColorDrawable));
                    if (i < 5) {
                        assertEquals("status " + status + " line " + (i + 1), reached,
                                ((ColorDrawable) row.findViewById(lines[i]).getBackground()).getColor() == blue);
                    }
                }
            }
            // Reversing moves all but the middle row (status 4) onto a view that showed another
            // status, so a mark left over from the earlier bind would fail the check; type 3
            // empties title2.
            Collections.reverse(rows);
            for (Approval approval : rows) approval.setType(3);
        }
    }
}

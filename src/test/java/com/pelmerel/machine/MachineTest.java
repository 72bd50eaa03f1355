/*
 * Tests the app's machine screens through AppDriver and the server behind AppDriver.server(),
 * checking both what the screens show and what the server's Store holds. Each test first calls
 * company to log in with a new phone number and create a company. It then seeds data either
 * through the forms or by posting the same JSON bodies the add, allot and rent-out screens send.
 * Helpers find views inside ViewPager tab fragments and RecyclerView rows by resource name, and
 * AppDriver's waits hold each assertion until the loads it depends on have come back.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.InActivity;
import com.pelmerel.machine.activity.InMachineDetailActivity;
import com.pelmerel.machine.activity.InMachineEditActivity;
import com.pelmerel.machine.activity.MachineActivity;
import com.pelmerel.machine.activity.MachineDetailActivity;
import com.pelmerel.machine.activity.MachineEditActivity;
import com.pelmerel.machine.activity.MachineSortActivity;
import com.pelmerel.machine.activity.MainActivity;
import com.pelmerel.machine.activity.PersonManageActivity;
import com.pelmerel.machine.activity.RentInActivity;
import com.pelmerel.machine.activity.RentInMachineDetailActivity;
import com.pelmerel.machine.activity.RentInMachineEditActivity;
import com.pelmerel.machine.adapter.InDepreciateAdapter;
import com.pelmerel.machine.adapter.MachineAdapter;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.proj.Company;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.Urls;
import com.pelmerel.server.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The machine inventory: list, search, totals, delete, details, add and edit of purchased and rented-in machines. */
@RunWith(RobolectricTestRunner.class)
public class MachineTest {

    /**
     * A fresh driver for each test, made in up and closed in down.
     */
    private AppDriver app;
    /**
     * Static so the count carries across the per-test instances. Each login takes the next suffix:
     * the third call logs in as 13950050003.
     */
    private static int phones;
    /**
     * Set by company. The seed helpers use it in their bodies, and Store queries filter on it so
     * only this test's machines are counted.
     */
    private long companyId;

    @Before
    public void up() {
        // Called only for its effect before the driver is built; the returned server is not kept.
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        app.close();
    }

    /** Logs in with a fresh phone and creates a company, whose creator is its 总负责人. */
    private void company(String name) {
        // Both singletons are set back before logging in, so the company and role afterwards come
        // only from this login.
        CompanyManager.getInstance().setCompany(null);
        RoleManager.getInstance().setRole(0);
        StartTest.login(app, "1395005" + String.format("%04d", ++phones));
        MainTest.newCompany(app, name);
        companyId = CompanyManager.getInstance().getCompany().getId();
        // the dashboard's loads after the new company have settled
        app.settle();
    }


    /** A purchased (source 1) or rented-in (source 2) machine of the company, saved as the add screens send it. */
    private long machine(String name, int source) throws Exception {
        // Each seeded machine gets its own category named after it plus 类. Store.num reads the id
        // field from the server's JSON answer.
        long type = Store.num(AppDriver.post("/param/set/saveEquipmentType", "{'companyId':" + companyId + ",'name':'" + name + "类'}"), "id");
        // These fields are shared by both sources. The photo is only a URL under the server's
        // /files/ path; no file is uploaded for it.
        String common = "'companyId':" + companyId + ",'name':'" + name + "','code':'C-" + name + "','specification':'SY75',"
                + "'equipmentType':" + type + ","
                + "'unit':1,'admin':" + UserManager.getInstance().getUser().getId() + ",'photo':'"
                + AppDriver.server().baseUrl() + "/files/" + name + ".png'";
        // Purchased machines carry a purchase price of 1000, which the list totals depend on.
        // Eleven purchased machines give 11000, and a rented-in one adds nothing.
        if (source == 1) {
            return Store.num(AppDriver.post("/equipment/saveEquipment", "{" + common + ",'financial':{'purchasePrice':1000,"
                    + "'paymentType':'全款','certificatePhoto':'c.png'},'equipmentMaintain':{'maintainCycle':250,"
                    + "'currentValue':10,'maintainType':'h'}}"), "id");
        }
        // Rented-in machines carry a lease of 800 per 日, which the rented-in detail and edit
        // screens show as 800.0.
        return Store.num(AppDriver.post("/equipment/createEquipmentRental", "{" + common + ",'companyName':'出租方',"
                + "'leaseDto':{'price':800,'cycle':'日','delayPrice':100,'delayCycle':'小时','rentalMode':2}}"), "id");
    }

    /** Allots the machine to a new project (status 2), as the allot screen sends it. */
    private void allot(long machineId, String project) throws Exception {
        // Each call creates a new project. The current user is both the allocation's administrator
        // and its only operator.
        long projectId = Store.num(AppDriver.post("/param/set/caretProject", "{'companyId':" + companyId + ",'projectName':'" + project + "'}"), "id");
        long me = UserManager.getInstance().getUser().getId();
        AppDriver.post("/equipment/createEquipmentAllocation", "{'project':" + projectId + ",'address':'工地',"
                + "'allocate':[{'equipmentId':" + machineId + ",'administratorsId':" + me + ",'operatorIds':[" + me + "]}]}");
    }

    /** Rents the machine out (status 3), as the rent-out screen sends it. */
    private void rentOut(long machineId, String to) throws Exception {
        long me = UserManager.getInstance().getUser().getId();
        // The lessee's company name and the contact 王五 are what view8's list shows as the using
        // company and the contact.
        AppDriver.post("/equipment/createLease", "{'company':'" + to + "','contact':'王五','contactInformation':'13800000000',"
                + "'rentalInformationList':[{'equipmentId':" + machineId + ",'administratorsId':" + me + ",'operatorIds':[" + me + "],"
                + "'price':500,'cycle':'日','delayPrice':50,'delayCycle':'小时'}]}");
    }

    /**
     * A tiny temp file is enough, since the photo helper only waits for some upload to land in the
     * server's files directory.
     */
    private static File picture() throws Exception {
        File file = File.createTempFile("machine", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    private static int id(String idName) {
        // getIdentifier returns 0 when no id of that name exists in the app package.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.pelmerel.machine");
    }

    /** The view with this id inside tab i of the top screen's pager. */
    @SuppressWarnings("unchecked")
    private <T extends View> T tab(int i, String idName) {
        ViewPager pager = app.find("viewPager");
        // requireView throws IllegalStateException when the returned fragment has no view, so this
        // works only once the tab's fragment has been created.
        return (T) ((TabFragmentAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(id(idName));
    }

    private List<String> tabTitles() {
        TabLayout tabs = app.find("tabLayout");
        List<String> titles = new ArrayList<>();
        // Titles come in tab order, which the detail tests compare as a whole list.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    private String text(int tab, String idName) {
        return ((TextView) tab(tab, idName)).getText().toString();
    }

    private void click(View v) {
        // performClick runs the listener at once. pump then lets what it posted to the main looper
        // run before the test looks again.
        v.performClick();
        app.pump();
    }

    private void type(int tab, String idName, String text) {
        ((EditText) tab(tab, idName)).setText(text);
        app.pump();
    }

    /** Picks a photo from the album for this view and lets its upload be answered. */
    private void photo(View target) throws Exception {
        // Counts the files already on the server, so the wait below can tell when this picture's
        // upload has arrived.
        int uploaded = AppDriver.server().filesDir().toFile().list().length;
        click(target);
        // tvAlbum is the album choice in the picker the click opened. answerExternal returns the
        // temp file's Uri as the result of the intent the app sent out.
        app.tap("tvAlbum");
        app.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Waits until the directory has grown by at least one file, for example from 2 to 3.
        // settle then lets the app take in the upload's answer.
        app.waitUntil(() -> AppDriver.server().filesDir().toFile().list().length > uploaded);
        app.settle();
    }

    private RecyclerView list(String idName) {
        RecyclerView recycler = app.find(idName);
        // Measuring and laying out at 1080x1920 binds the rows that fit, so view holders exist for
        // their positions. A position that does not fit has no holder, and row would throw on it.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** The view with this id in row `position` of the list with this id. */
    @SuppressWarnings("unchecked")
    private <T extends View> T row(String recyclerId, int position, String idName) {
        return (T) list(recyclerId).findViewHolderForAdapterPosition(position).itemView.findViewById(id(idName));
    }

    private int rows() {
        // Counts the adapter's data rather than bound rows, so it reflects what the last load
        // delivered.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("recycler")).getAdapter()).getData().size();
    }

    /** The machine list's row names, once its load has come back. */
    private List<String> names(int count) {
        // Waiting for the driver to rest as well as for the count keeps a load still in flight
        // from changing the data while the names are read.
        app.waitUntil(() -> rows() == count && app.resting());
        List<String> names = new ArrayList<>();
        for (Object m : ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("recycler")).getAdapter()).getData()) {
            // The cast relies on the list's adapter holding Machine items.
            names.add(((Machine) m).getName());
        }
        return names;
    }

    /**
     * Presses the positive button of the first open dialog, which is the date picker opened just
     * before, accepting the date it shows.
     */
    private void confirmDate() {
        ((AlertDialog) app.dialogs().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.pump();
    }

    /** Picks the first unit of the server's dictionary on a basic tab. */
    private void pickUnit() {
        click(tab(0, "tvUnit"));
        // The unit dialog appears only after the click is handled, so the row is tapped once a
        // dialog is showing. The tests then expect 台, stored as unit id 1.
        app.waitUntil(() -> !app.dialogs().isEmpty());
        app.tapRow("recycler", 0);
    }

    /** Adds a category in the category picker and picks it. */
    private void pickCategory(String sortId, String category) {
        // Remembers the form's class, so the wait at the end confirms the picker returned to that
        // same form.
        Class<? extends Activity> form = app.top().getClass();
        click(tab(0, sortId));
        app.waitScreen(MachineSortActivity.class);
        app.settle();
        // The picker's own load must finish first, so that rows() == 1 below counts only the
        // category added here.
        app.waitUntil(app::resting);
        app.tap("btnSet");
        app.type("etName", category);
        app.tap("tvSure");
        // A new company has no categories, so a single row means the addition has come back.
        app.waitUntil(() -> rows() == 1);
        click(row("recycler", 0, "tvName"));
        app.waitScreen(form);
    }

    /** Picks the user as manager in the person picker. */
    private void pickManager() {
        Class<? extends Activity> form = app.top().getClass();
        click(tab(0, "tvManager"));
        app.waitScreen(PersonManageActivity.class);
        app.waitUntil(() -> rows() == 1);
        // The new company's only member is the current user, so row 0's checkbox picks that user.
        click(row("recycler", 0, "checkbox"));
        app.tap("btnSure");
        app.waitScreen(form);
    }

    private void submitSays(String toast) {
        // The toast is read right after the tap, so each check here must be one the form rejects
        // before sending anything to the server.
        app.tap("btnSure");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addPurchasedMachineWithItsChecks() throws Exception {
        company("入库公司");
        // Row 1 of the dashboard's index list opens the purchase form, InActivity.
        app.tapRow("indexRecycler", 1);
        app.waitScreen(InActivity.class);
        // basic: name, category, unit, manager
        submitSays("请输入设备名称");
        type(0, "etName", "挖掘机");
        submitSays("请选择设备类型");
        pickCategory("tvSort", "挖机");
        submitSays("请选择计量单位");
        pickUnit();
        submitSays("请选择管理员");
        pickManager();
        photo(tab(0, "ivMachine"));
        assertEquals("台", text(0, "tvUnit"));
        // finance: price, then the loan rows of 按揭 as numbers
        submitSays("请填写设备价格");
        // A lone "." passes the empty check. Its number check fires only later, as 设备价格只能填数字,
        // after the loan fields' checks have passed.
        type(1, "etPrice", ".");
        click(tab(1, "tvBuyDate"));
        confirmDate();
        click(tab(1, "tvPayType"));
        // Row 1 of the payment picker shows the loan fields in layout2, and the stored paymentType
        // then reads 按揭.
        app.tapRow("recycler", 1);
        assertEquals(View.VISIBLE, tab(1, "layout2").getVisibility());
        type(1, "etLoanTerm", "2.5");
        submitSays("贷款期限只能填整数");
        type(1, "etLoanTerm", "24");
        type(1, "etLoanMonth", ".");
        submitSays("每月还款只能填数字");
        type(1, "etLoanMonth", "3000.5");
        submitSays("设备价格只能填数字");
        type(1, "etPrice", "120000");
        photo(tab(1, "ivMachine1"));
        photo(tab(1, "ivMachine2"));
        photo(tab(1, "ivMachine3"));
        // maintenance: type, cycle, current value, whole numbers
        submitSays("请选择保养方式");
        click(tab(2, "tvMaintainType"));
        app.tapRow("recycler", 1);
        submitSays("请填写保养周期");
        // 2.5 passes the cycle's empty check. The cycle's whole-number check comes only after both
        // checks on the current value, so 保养周期只能填整数 appears after 1200 is typed.
        type(2, "etMaintain", "2.5");
        submitSays("请填写当前数值");
        type(2, "etMaintainNowData", "12.5");
        submitSays("当前数值只能填整数");
        type(2, "etMaintainNowData", "1200");
        submitSays("保养周期只能填整数");
        type(2, "etMaintain", "250");
        // a refused save keeps the form
        String token = UserManager.getInstance().getUser().getToken();
        // An invalid token makes the server refuse the save. Tapping again with the real token
        // restored, without refilling anything, shows that the form kept its input.
        UserManager.getInstance().getUser().setToken("expired");
        app.tap("btnSure");
        app.waitToast("入库失败");
        UserManager.getInstance().getUser().setToken(token);
        app.tap("btnSure");
        app.waitScreen(MainActivity.class);

        // Filtering on companyId leaves out machines saved by other tests' companies.
        List<JsonObject> stored = AppDriver.server().store().list(Store.MACHINES, m -> Store.num(m, "companyId") == companyId);
        assertEquals(1, stored.size());
        JsonObject m = stored.get(0);
        // No code was typed, yet the stored code reads No. followed by four hex digits.
        assertTrue(Store.str(m, "code").matches("No\\.[0-9a-f]{4}"));
        assertTrue(Store.str(m, "photo").contains("/files/"));
        assertEquals(UserManager.getInstance().getUser().getId(), Store.num(m, "adminId"));
        // Unit id 1 is the first dictionary unit, the one pickUnit chose.
        assertEquals(1, Store.num(m, "unitId"));
        JsonObject financial = m.getAsJsonObject("financial");
        assertEquals("按揭", Store.str(financial, "paymentType"));
        assertEquals(24, Store.num(financial, "loanTerm"));
        assertTrue(Store.str(financial, "transferPhoto").contains("/files/"));
        assertTrue(Store.num(financial, "purchaseTime") > 0);
        assertEquals("h", Store.str(m.getAsJsonObject("equipmentMaintain"), "maintainType"));
        // counted on the dashboard and shown in the list with the totals
        app.waitUntil(() -> app.text("view1").equals("1"));
        app.tap("view");
        app.waitScreen(MachineActivity.class);
        assertEquals(List.of("挖掘机"), names(1));
        assertEquals("挖机", ((TextView) row("recycler", 0, "tvType")).getText().toString());
        assertEquals("入库公司", ((TextView) row("recycler", 0, "tvCom")).getText().toString());
        app.waitUntil(() -> app.text("tvTotalNum").equals("1"));
        assertEquals("120000", app.text("tvTotalPrice"));
    }

    @Test
    public void listPagesSearchesAndFiltersBySource() throws Exception {
        company("列表公司");
        // Eleven purchased machines plus one rented-in make twelve, listed newest first. The first
        // page of ten is therefore 租来的 followed by 机器11 down to 机器03.
        for (int i = 1; i <= 11; i++) machine(String.format("机器%02d", i), 1);
        machine("租来的", 2);
        app.tap("view");
        app.waitScreen(MachineActivity.class);
        assertEquals("机器03", names(10).get(9));
        app.waitUntil(() -> app.text("tvTotalNum").equals("12"));
        // Only purchase prices are summed: 11 × 1000 = 11000, since the rented-in machine has no
        // financial part.
        assertEquals("11000", app.text("tvTotalPrice"));
        // pulling up loads the last page; after a failed pull the next one asks for the same page
        AppDriver.failNext(Urls.URL_GET_MACHINES);
        assertTrue(((SmartRefreshLayout) app.find("refresh")).autoLoadMore());
        app.settle();
        names(10);
        // The second pull asks for page two again, bringing 机器02 and 机器01 to make twelve.
        assertTrue(((SmartRefreshLayout) app.find("refresh")).autoLoadMore());
        assertEquals("机器01", names(12).get(11));
        // the source dialog
        app.tap("tvSource");
        // Row 2 of the source dialog lists only the rented-in machine. Row 0 afterwards returns
        // the list to a first page of ten.
        app.tapRow("recycler", 2);
        assertEquals(List.of("租来的"), names(1));
        assertEquals("出租方", ((TextView) row("recycler", 0, "tvCom")).getText().toString());
        app.tap("tvSource");
        app.tapRow("recycler", 0);
        names(10);
        // the keyboard's search key
        EditText search = app.find("etSearch");
        search.setText("机器07");
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action handling directly,
        // with no keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("机器07"), names(1));
        // searching with the box cleared lists every machine again
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        names(10);
        search.setText("机器07");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        names(1);
        // the list/card switch hides the rows' more info
        assertEquals(View.VISIBLE, row("recycler", 0, "layoutMoreInfo").getVisibility());
        ((CheckBox) app.find("cbListCard")).setChecked(false);
        // The row reads as GONE without any reload, so the switch updates rows already bound.
        assertEquals(View.GONE, row("recycler", 0, "layoutMoreInfo").getVisibility());
    }

    @Test
    public void dashboardCountersOpenTheirStatusLists() throws Exception {
        company("状态公司");
        machine("空闲机", 1);
        allot(machine("调拨机", 1), "一号工地");
        rentOut(machine("租出机", 1), "承租公司");
        machine("租入机", 2);
        // Status 4 is written straight into the store rather than through a screen.
        long repair = machine("维修机", 1);
        JsonObject status = new JsonObject();
        status.addProperty("status", 4);
        AppDriver.server().store().update(Store.MACHINES, repair, status);
        // Each entry holds the counter id, the list's title, the first row's state text, and then
        // the expected names in list order. view1 lists 租入机 before 空闲机 because it was saved later.
        String[][] lists = {
                {"view1", "空闲设备", "空闲", "租入机", "空闲机"},
                {"view2", "调拨设备", "调拨", "调拨机"},
                {"view7", "租入设备", "空闲", "租入机"},
                {"view8", "租出设备", "租出", "租出机"},
                {"view4", "维修设备", "维修", "维修机"},
        };
        for (String[] l : lists) {
            app.tap(l[0]);
            assertEquals(l[1], app.waitScreen(MachineActivity.class).getTitle().toString());
            // subList(3, length) drops the three header fields, so names waits for exactly the
            // number of names that remain.
            assertEquals(List.of(l).subList(3, l.length), names(l.length - 3));
            assertEquals(l[2], ((TextView) row("recycler", 0, "tvState")).getText().toString());
            // Each list is left with back, so the next counter is tapped on the dashboard.
            app.back();
        }
        // the lists of machines in use show where they are; repaired ones have no edit bar
        app.tap("view2");
        names(1);
        assertEquals("一号工地", ((TextView) row("recycler", 0, "tvUseCom")).getText().toString());
        app.back();
        app.tap("view8");
        names(1);
        assertEquals("承租公司", ((TextView) row("recycler", 0, "tvUseCom")).getText().toString());
        assertEquals("王五", ((TextView) row("recycler", 0, "tvContact")).getText().toString());
        app.back();
        app.tap("view4");
        names(1);
        // layoutOperate holds the row's edit controls.
        assertEquals(View.GONE, row("recycler", 0, "layoutOperate").getVisibility());
    }

    @Test
    public void deleteFromTheSwipeMenuRefreshesListAndDashboard() throws Exception {
        company("删除公司");
        machine("留下的", 1);
        machine("删掉的", 1);
        ((SmartRefreshLayout) app.find("refresh")).autoRefresh();
        app.waitUntil(() -> app.text("view1").equals("2"));
        app.tap("view");
        // Newest first, so 删掉的 is row 0 and its delete button is the one pressed.
        assertEquals("删掉的", names(2).get(0));
        click(row("recycler", 0, "btnDelete"));
        app.waitToast("删除成功");
        assertEquals(List.of("留下的"), names(1));
        assertEquals(1, AppDriver.server().store().count(Store.MACHINES, m -> Store.num(m, "companyId") == companyId));
        String token = UserManager.getInstance().getUser().getToken();
        // With the token made invalid, the second delete is refused and 留下的 stays in the list.
        UserManager.getInstance().getUser().setToken("expired");
        click(row("recycler", 0, "btnDelete"));
        app.waitToast("删除失败");
        UserManager.getInstance().getUser().setToken(token);
        app.back();
        // Back on the dashboard, the idle counter shows the one machine left.
        app.waitUntil(() -> app.text("view1").equals("1"));
    }

    @Test
    public void purchasedDetailShowsTabsByRoleAndStatus() throws Exception {
        company("详情公司");
        machine("装载机", 1);
        allot(machine("调拨机", 1), "二号工地");
        rentOut(machine("租出机", 1), "租用公司");
        app.tap("view");
        names(3);
        // Row 2 is the oldest of the three, the idle 装载机, so its detail has no 使用信息 tab.
        click(row("recycler", 2, "layoutMachine"));
        app.waitScreen(InMachineDetailActivity.class);
        assertEquals(List.of("基本信息", "财务信息", "保养信息"), tabTitles());
        app.waitUntil(() -> text(0, "tvName").equals("装载机"));
        assertEquals("台", text(0, "tvUnit"));
        assertEquals("详情公司", text(0, "tvCom"));
        assertEquals(UserManager.getInstance().getUser().getName(), text(0, "tvManager"));
        // The detail shows the price with two decimals; the edit form in
        // editPurchasedMachineSavesItUnderItsIds shows 1000.0.
        assertEquals("1000.00", text(1, "tvPrice"));
        assertEquals("全款", text(1, "tvPayType"));
        assertEquals("250", text(2, "tvMaintain"));
        // photos open in a dialog
        click(tab(0, "ivMachine"));
        // Tapping iv closes the photo dialog, so the next photo opens exactly one dialog, as
        // counted below.
        app.tap("iv");
        click(tab(1, "ivMachine1"));
        assertEquals(1, app.dialogs().size());
        app.tap("iv");
        app.back();
        // a 现场管理员 sees basic and maintenance only
        RoleManager.getInstance().setRole(3);
        click(row("recycler", 2, "layoutMachine"));
        assertEquals(List.of("基本信息", "保养信息"), tabTitles());
        app.waitUntil(() -> text(0, "tvName").equals("装载机"));
        app.back();
        // Two backs leave the detail and then the list, returning to the dashboard counters.
        app.back();
        // from their lists, allotted and rented-out machines show their use, which a 公司管理员 may edit
        RoleManager.getInstance().setRole(2);
        app.tap("view2");
        names(1);
        click(row("recycler", 0, "layoutMachine"));
        assertEquals(List.of("基本信息", "保养信息", "使用信息"), tabTitles());
        // The wait covers both tabs, so neither is read before its data has arrived.
        app.waitUntil(() -> text(2, "tvPro").equals("二号工地") && text(0, "tvName").equals("调拨机"));
        assertEquals(View.VISIBLE, tab(2, "btnEdit").getVisibility());
        app.back();
        app.back();
        app.tap("view8");
        names(1);
        click(row("recycler", 0, "layoutMachine"));
        app.waitUntil(() -> text(2, "tvCom").equals("租用公司") && text(0, "tvName").equals("租出机"));
        // The lease price of 500 shows as 500.0.
        assertEquals("500.0", text(2, "tvRentPrice"));
        assertEquals(View.VISIBLE, tab(2, "btnEdit").getVisibility());
    }

    @Test
    public void editPurchasedMachineSavesItUnderItsIds() throws Exception {
        company("变更公司");
        long id = machine("压路机", 1);
        // Kept so the code and admin id can be compared after the edit.
        JsonObject before = AppDriver.server().store().get(Store.MACHINES, id);
        app.tap("view");
        names(1);
        RoleManager.getInstance().setRole(3);
        click(row("recycler", 0, "tvEdit"));
        // Under role 3 the edit link only shows this toast; role 2 then opens the form from the
        // same row.
        assertEquals("您没有操作权限", ShadowToast.getTextOfLatestToast());
        RoleManager.getInstance().setRole(2);
        click(row("recycler", 0, "tvEdit"));
        app.waitScreen(InMachineEditActivity.class);
        app.waitUntil(() -> text(0, "etName").equals("压路机"));
        assertEquals("C-压路机", text(0, "etCode"));
        // The edit form shows the price as 1000.0, the detail as 1000.00.
        assertEquals("1000.0", text(1, "etPrice"));
        assertEquals("250", text(2, "etMaintain"));
        type(0, "etName", "双钢轮压路机");
        type(1, "etPrice", "2000");
        app.tap("btnSure");
        app.waitToast("变更成功");
        app.waitScreen(MachineActivity.class);
        assertEquals(List.of("双钢轮压路机"), names(1));
        JsonObject after = AppDriver.server().store().get(Store.MACHINES, id);
        assertEquals(Store.str(before, "code"), Store.str(after, "code"));
        assertEquals(Store.num(before, "adminId"), Store.num(after, "adminId"));
        assertEquals(2000, Store.num(after.getAsJsonObject("financial"), "purchasePrice"));
        // The financial part is saved with the machine's own id.
        assertEquals(id, Store.num(after.getAsJsonObject("financial"), "id"));
        assertEquals("h", Store.str(after.getAsJsonObject("equipmentMaintain"), "maintainType"));
    }

    @Test
    public void reusedMachineRowsShowNoEarlierManagerCompanyOrType() {
        // The first machine fills every field the row shows. The bare one has an empty type and no
        // company or manager.
        Machine owned = new Machine();
        Machine.TypeBean type = new Machine.TypeBean();
        type.setName("挖机");
        owned.setType(type);
        owned.setSource(1);
        Company company = new Company();
        company.setName("入库公司");
        owned.setBelongingName(company);
        User admin = new User();
        admin.setName("甲");
        owned.setAdmin(admin);
        Machine bare = new Machine();
        bare.setType(new Machine.TypeBean());
        bare.setSource(3);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        MachineAdapter machines = new MachineAdapter(false, false, 0);
        // The second bind uses the same list and adapter. Empty manager and company text for the
        // bare machine shows that the first machine's values did not stay on the reused row.
        assertEquals("甲", text(AppDriver.rows(list, machines, List.of(owned)).get(0), "tvManager"));
        View row = AppDriver.rows(list, machines, List.of(bare)).get(0);
        assertEquals("", text(row, "tvManager"));
        assertEquals("", text(row, "tvCom"));
        // a depreciation row of a machine with no type
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        InDepreciateAdapter depreciate = new InDepreciateAdapter(R.layout.item_depreciate_recycler);
        assertEquals("挖机", text(AppDriver.rows(list, depreciate, List.of(owned)).get(0), "tvType"));
        // With no type at all, the depreciation row still binds and shows an empty type.
        bare.setType(null);
        assertEquals("", text(AppDriver.rows(list, depreciate, List.of(bare)).get(0), "tvType"));
    }

    private static String text(View row, String idName) {
        // Reads a TextView in a given row view by resource name, unlike text(int, String), which
        // looks inside a tab.
        return ((TextView) row.findViewById(id(idName))).getText().toString();
    }

    @Test
    public void registerRentedInMachineWithItsChecks() throws Exception {
        company("租入公司");
        // Row 7 of the dashboard's index list opens the rented-in form, RentInActivity.
        app.tapRow("indexRecycler", 7);
        app.waitScreen(RentInActivity.class);
        // This form checks the manager first and the name second, the reverse of the purchase
        // form.
        submitSays("请选择管理员");
        pickManager();
        submitSays("请输入设备名称");
        type(0, "etName", "汽车吊");
        submitSays("请选择设备类型");
        pickCategory("tvType", "吊车");
        submitSays("请选择设备单位");
        pickUnit();
        type(0, "etBelong", "出租公司");
        photo(tab(0, "ivMachine"));
        // lease: prices, then the number of operators when they come with it
        submitSays("请输入租赁价格");
        type(1, "etRentInPrice", "900");
        submitSays("请输入延期价格");
        type(1, "etDelayPrice", "120");
        click(tab(1, "tvRentInType"));
        app.tapRow("recycler", 1);
        // After rbYes the operator count is required and must be above 0.
        click(tab(1, "rbYes"));
        submitSays("请输入操作员数量");
        // 0 passes the empty check but fails the greater-than-zero check.
        type(1, "etSiJiNum", "0");
        submitSays("操作员数量需要大于0");
        type(1, "etSiJiNum", "2");
        type(1, "etNowData", "3500");
        click(tab(1, "tvRentDate"));
        confirmDate();
        app.tap("btnSure");
        app.waitScreen(MainActivity.class);
        List<JsonObject> stored = AppDriver.server().store().list(Store.MACHINES, m -> Store.num(m, "companyId") == companyId);
        assertEquals(1, stored.size());
        JsonObject m = stored.get(0);
        assertEquals(2, Store.num(m, "source"));
        assertEquals("出租公司", Store.str(m, "companyName"));
        assertTrue(Store.str(m, "code").matches("No\\.[0-9a-f]{4}"));
        assertTrue(Store.str(m, "photo").contains("/files/"));
        JsonObject lease = m.getAsJsonObject("lease");
        assertEquals("日", Store.str(lease, "cycle"));
        assertEquals(2, Store.num(lease, "rentalMode"));
        assertEquals(120, Store.num(lease, "delayPrice"));
        // The reading typed into etNowData is stored as the lease's dashboardData.
        assertEquals(3500, Store.num(lease, "dashboardData"));
        app.waitUntil(() -> app.text("view7").equals("1"));
    }

    @Test
    public void rentedInDetailShowsBasicAndLease() throws Exception {
        company("租入详情公司");
        machine("高空车", 2);
        app.tap("view7");
        names(1);
        click(row("recycler", 0, "layoutMachine"));
        app.waitScreen(RentInMachineDetailActivity.class);
        assertEquals(List.of("基本信息", "租赁信息"), tabTitles());
        app.waitUntil(() -> text(0, "tvName").equals("高空车"));
        assertEquals("出租方", text(0, "tvBelong"));
        assertEquals("台", text(0, "tvUnit"));
        // The seeded lease price of 800 shows as 800.0.
        assertEquals("800.0", text(1, "tvRentInPrice"));
        assertEquals("日", text(1, "tvRentInType"));
        assertEquals("2", text(1, "tvSiJiNum"));
        click(tab(0, "ivMachine"));
        // The basic tab's photo opens exactly one dialog.
        assertEquals(1, app.dialogs().size());
    }

    @Test
    public void editRentedInMachine() throws Exception {
        company("租入变更公司");
        long id = machine("叉车", 2);
        app.tap("view7");
        names(1);
        click(row("recycler", 0, "tvEdit"));
        app.waitScreen(RentInMachineEditActivity.class);
        app.waitUntil(() -> text(0, "etName").equals("叉车"));
        assertEquals("出租方", text(0, "etBelong"));
        assertEquals("800.0", text(1, "etRentInPrice"));
        assertEquals("2", text(1, "etSiJiNum"));
        type(0, "etBelong", "新出租方");
        // Only the lessor and the price are changed; the other lease fields are left as loaded.
        type(1, "etRentInPrice", "850");
        app.tap("btnSure");
        app.waitToast("变更成功");
        app.waitScreen(MachineActivity.class);
        JsonObject m = AppDriver.server().store().get(Store.MACHINES, id);
        assertEquals("新出租方", Store.str(m, "companyName"));
        assertEquals(850, Store.num(m.getAsJsonObject("lease"), "price"));
        // rentalMode keeps the seeded 2, since the edit did not touch it.
        assertEquals(2, Store.num(m.getAsJsonObject("lease"), "rentalMode"));
    }

    @Test
    public void detailAndEditOpenByIdAlone() throws Exception {
        company("直达公司");
        long id = machine("平地机", 1);
        // Only the id extra is passed, and the name and price below still appear.
        app.start(new Intent(RuntimeEnvironment.getApplication(), MachineDetailActivity.class).putExtra("id", id));
        app.waitUntil(() -> text(0, "tvName").equals("平地机"));
        assertEquals("1000.00", text(1, "tvPrice"));
        // tvRight on the detail opens MachineEditActivity for the same machine.
        app.tap("tvRight");
        app.waitScreen(MachineEditActivity.class);
        app.waitUntil(() -> text(0, "etName").equals("平地机"));
        type(0, "etName", "大平地机");
        app.tap("btnSure");
        app.waitToast("变更成功");
        // The store is checked directly because no list screen is open to read the new name from.
        assertEquals("大平地机", Store.str(AppDriver.server().store().get(Store.MACHINES, id), "name"));
    }
}

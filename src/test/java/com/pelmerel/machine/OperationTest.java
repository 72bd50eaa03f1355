/*
 * Drives the app's machine operation screens under Robolectric against a local test server, and
 * checks both the toasts each form shows and the records the server store ends up holding. Every
 * test but the adapter test first calls loginWithCompany, which sets companyId and me. machine and
 * project then insert rows straight into the server store for that company, and tile opens a
 * screen from the main index. Helpers such as pickMachines, pickPeople, pickTime and photo act out
 * the shared sub-screens and dialogs, and they rely on frame laying out the top window so
 * RecyclerView rows exist before they are tapped. Store reads filtered by companyId keep each test
 * to its own company's records.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.AllotActivity;
import com.pelmerel.machine.activity.DepreciateActivity;
import com.pelmerel.machine.activity.InUseEditActivity;
import com.pelmerel.machine.activity.MachineActivity;
import com.pelmerel.machine.activity.MainActivity;
import com.pelmerel.machine.activity.OutActivity;
import com.pelmerel.machine.activity.PersonManageActivity;
import com.pelmerel.machine.activity.ProjectActivity;
import com.pelmerel.machine.activity.RentBreakActivity;
import com.pelmerel.machine.activity.RentOutActivity;
import com.pelmerel.machine.activity.RentUseEditActivity;
import com.pelmerel.machine.activity.ReportGasActivity;
import com.pelmerel.machine.activity.ReportWorkTimeActivity;
import com.pelmerel.machine.activity.ScrapActivity;
import com.pelmerel.machine.activity.SelectMachineActivity;
import com.pelmerel.machine.activity.StartMaintainActivity;
import com.pelmerel.machine.activity.StartRepairActivity;
import com.pelmerel.machine.adapter.OutAdapter;
import com.pelmerel.machine.adapter.RentOutAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.utils.Urls;
import com.pelmerel.server.Store;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;

/** Machine operations from the machine tab: allot, rent out, their edits, returns, scrap, deregister, settle, requests, reports, the picker. */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {

    private AppDriver app;
    /**
     * Static so the count survives the fresh instance JUnit makes for each test; loginWithCompany
     * bumps it so every login in the run gets its own phone number and company name.
     */
    private static int phones;
    /**
     * Set by loginWithCompany; machine, project and records scope their store rows to this
     * company.
     */
    private long companyId;
    /**
     * The logged-in user's id, stored as each inserted machine's adminId and expected back as the
     * manager id in allocations and lease items.
     */
    private long me;

    @Before
    public void up() {
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        // Runs after every test, failed ones included, since @After runs either way.
        app.close();
    }

    /** Logs in with a fresh phone and creates a company, of which the user is 总负责人; stays on the machine tab. */
    private void loginWithCompany() {
        // The company and role managers are process-wide singletons, so values left by an earlier
        // test are cleared before logging in.
        CompanyManager.getInstance().setCompany(null);
        RoleManager.getInstance().setRole(0);
        // The first call in a run makes phones 1 and appends the four-digit suffix 0001 to the
        // prefix.
        StartTest.login(app, "1356006" + String.format("%04d", ++phones));
        MainTest.newCompany(app, "操作公司" + phones);
        // Read only after newCompany returns, since that is what sets the current company.
        companyId = CompanyManager.getInstance().getCompany().getId();
        me = UserManager.getInstance().getUser().getId();
    }

    /** A machine of the company, managed by the user, as InActivity (source 1) or RentInActivity (source 2) adds it, in this status. */
    private long machine(String name, int source, int status) {
        // Starts from a financial block with a purchase price of 1000 and an empty
        // equipmentMaintain object; the deregister test expects that price back in the price field
        // as 1000.0.
        JsonObject m = JsonParser.parseString("{\"financial\": {\"purchasePrice\": 1000}, \"equipmentMaintain\": {}}").getAsJsonObject();
        m.addProperty("name", name);
        m.addProperty("code", name + "号");
        m.addProperty("companyId", companyId);
        // Making the user the manager matters: the picker filter test shows a role-4 user sees
        // only the machines whose adminId is theirs.
        m.addProperty("adminId", me);
        m.addProperty("source", source);
        m.addProperty("status", status);
        // Inserts straight into the server store, bypassing the app, and returns the id the store
        // assigned.
        return Store.num(AppDriver.server().store().insert(Store.MACHINES, m), "id");
    }

    private long project(String name) {
        JsonObject p = new JsonObject();
        p.addProperty("companyId", companyId);
        p.addProperty("projectName", name);
        // Inserted directly for this company so ProjectActivity lists it; the allot test expects
        // both projects as two rows.
        return Store.num(AppDriver.server().store().insert("projects", p), "id");
    }

    private JsonObject stored(long machineId) {
        // Returns null once a machine has been removed, which the return and deregister tests
        // assert.
        return AppDriver.server().store().get(Store.MACHINES, machineId);
    }

    private List<JsonObject> records(String kind) {
        // Keeps only rows whose companyId is this test's company, so records that other tests left
        // on the shared server are not counted.
        return AppDriver.server().store().list(kind, r -> Store.num(r, "companyId") == companyId);
    }

    private static File picture() throws Exception {
        // A small temp file with a .png suffix is enough for the upload; the tests only check the
        // stored path, never the image.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    /** Picks a photo from the album after this tap, as the picker app would answer, and lets the upload land. */
    private void photo(String opener) throws Exception {
        // Counting the server's files before the tap lets the wait below tell when this upload,
        // and not an earlier one, has been stored.
        int stored = AppDriver.server().filesDir().toFile().list().length;
        app.tap(opener);
        app.tap("tvAlbum");
        // Answers the album intent the app started, as a picker app would return a chosen file.
        app.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        app.waitUntil(() -> AppDriver.server().filesDir().toFile().list().length > stored);
        app.settle();
    }

    /** The items of the list (not its empty view). */
    private List<?> items(String recyclerId) {
        // getData holds only the bound items, so header or empty views never add to the count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find(recyclerId)).getAdapter()).getData();
    }

    private int rows(String recyclerId) {
        return items(recyclerId).size();
    }

    /** Lays out the top screen as a frame on the device would, so that lists show their rows. */
    private void frame() {
        View decor = app.top().getWindow().getDecorView();
        // Exact 1080 by 1920 specs give the window a real size; without a measure and layout pass
        // RecyclerView creates no view holders and findViewHolderForAdapterPosition returns null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Taps the view with this id inside row `position` of the RecyclerView. */
    private void tapInRow(String recyclerId, int position, String idName) {
        frame();
        RecyclerView recycler = app.find(recyclerId);
        // Looks the id up by name in the app package's resources, so callers can pass ids such as
        // cbMachine as strings.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.pelmerel.machine");
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Runs the looper so that whatever the click posted has happened before the caller checks.
        app.pump();
    }

    /** The names the picker lists. */
    private List<String> listed() {
        List<String> names = new ArrayList<>();
        // Each item is cast to Machine, so this works only on the picker's list.
        for (Object m : items("recycler")) {
            names.add(((Machine) m).getName());
        }
        return names;
    }

    /** Waits until the picker lists these names, in this order. */
    private void assertListed(String... names) {
        try {
            app.waitUntil(() -> listed().equals(Arrays.asList(names)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(names), listed());
        }
    }

    /** Opens the picker with this tap, checks the given rows, confirms and returns to the caller. */
    private void pickMachines(String opener, int... rows) {
        // Remembered before the tap so the wait below knows when the picker has closed and control
        // is back on the same screen.
        Activity caller = app.top();
        app.tap(opener);
        app.waitScreen(SelectMachineActivity.class);
        // Waits for more rows than the highest index asked for: ticking rows 2 and 1 needs at
        // least three rows.
        app.waitUntil(() -> rows("recycler") > Arrays.stream(rows).max().getAsInt());
        for (int row : rows) {
            // Rows are ticked in the order given, which the single-choice test uses to check that
            // the last tick wins.
            tapInRow("recycler", row, "cbMachine");
        }
        app.tap("btnSure");
        app.waitUntil(() -> app.top() == caller);
        // The caller's list gains rows from the pick, so it is laid out again before the next
        // tapInRow.
        frame();
    }

    /** Picks the people of these rows in PersonManageActivity opened by the tap in the row. */
    private void pickPeople(String idInRow, int... people) {
        // The tap is in row 0 of the caller's machine list, so the people are set for the first
        // picked machine.
        tapInRow("recycler", 0, idInRow);
        app.waitScreen(PersonManageActivity.class);
        // Waits until the person list holds at least as many rows as people requested.
        app.waitUntil(() -> rows("recycler") >= people.length);
        for (int p : people) {
            tapInRow("recycler", p, "checkbox");
        }
        app.tap("btnSure");
        frame();
    }

    /** Sets the showing time picker to these values (year, month, day[, hour, minute]) and confirms. */
    private long pickTime(int... values) {
        // Takes the first open dialog as the time picker; its custom view's first child holds one
        // NumberPicker per value, in the order year, month, day, hour, minute.
        AlertDialog d = (AlertDialog) app.dialogs().get(0);
        ViewGroup pickers = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) pickers.getChildAt(i)).setValue(values[i]);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.pump();
        Calendar c = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so the result is a whole-minute
        // time.
        c.clear();
        // Builds the expected epoch millis in the default time zone; month is one-based in the
        // arguments and zero-based in Calendar, so (2030, 5, 6, 7, 8) sets month index 4, hour 7
        // and minute 8; with three values hour and minute stay 0.
        c.set(values[0], values[1] - 1, values[2], values.length > 3 ? values[3] : 0, values.length > 3 ? values[4] : 0);
        return c.getTimeInMillis();
    }

    private void tile(int position, Class<? extends Activity> screen) {
        // Positions index the main tab's tile grid, as the tests pass them: 2 opens AllotActivity
        // and 3 opens ScrapActivity, for example.
        app.tapRow("indexRecycler", position);
        app.waitScreen(screen);
    }

    private static String toast() {
        // Only the latest toast is seen, so a check made before a newer toast appears reads the
        // older text.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void priceRowsWriteOnlyTheirOwnMachineWhenTheirViewsAreReused() {
        // The four lists run in parallel: index 0 checks RentOutAdapter's rent price field and
        // index 1 OutAdapter's price field, each with its own getter and setter.
        List<BaseQuickAdapter<Machine, ?>> adapters = List.of(new RentOutAdapter(), new OutAdapter());
        int[] fields = {R.id.etRentPrice, R.id.etPrice};
        List<ToDoubleFunction<Machine>> prices = List.of(Machine::getPrice, Machine::getOriginalPrice);
        List<ObjDoubleConsumer<Machine>> setPrices = List.of(Machine::setPrice, Machine::setOriginalPrice);
        for (int a = 0; a < adapters.size(); a++) {
            RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
            List<Machine> before = priced(setPrices.get(a), 100, 200, 300);
            AppDriver.rows(list, adapters.get(a), before);
            // Binding the second list of three into the same RecyclerView reuses the row views
            // made for the first list.
            List<Machine> now = priced(setPrices.get(a), 400, 500, 0);
            List<View> views = AppDriver.rows(list, adapters.get(a), now);
            // a price of 0 shows an empty field, not the price that the view showed before
            assertEquals("", ((EditText) views.get(2).findViewById(fields[a])).getText().toString());
            EditText first = views.get(0).findViewById(fields[a]);
            first.setText("55");
            // a lone point is no number yet: the price stays
            first.setText(".");
            // After 55 and then the lone point, the first new machine holds 55, written through
            // its own row's field.
            assertEquals(55, prices.get(a).applyAsDouble(now.get(0)), 0);
            for (int i = 0; i < before.size(); i++) {
                // The first list's machines keep 100, 200 and 300, that is 100 * (i + 1), so no
                // edit reached a machine whose view was rebound.
                assertEquals(100 * (i + 1), prices.get(a).applyAsDouble(before.get(i)), 0);
            }
        }
    }

    private static List<Machine> priced(ObjDoubleConsumer<Machine> setPrice, double... prices) {
        List<Machine> machines = new ArrayList<>();
        for (double price : prices) {
            Machine machine = new Machine();
            machine.setType(new Machine.TypeBean());
            setPrice.accept(machine, price);
            machines.add(machine);
        }
        return machines;
    }

    @Test
    public void allotChecksSendsThenEditsFromTheList() throws Exception {
        loginWithCompany();
        long id = machine("挖掘机", 1, 1);
        long one = project("一号项目");
        long two = project("二号项目");
        // Each btnSure below shows the toast of the first missing field, so the checks run in the
        // order project, machines, then people.
        tile(2, AllotActivity.class);
        app.tap("btnSure");
        assertEquals("请选择调入项目", toast());
        app.tap("tvPro");
        app.waitScreen(ProjectActivity.class);
        // Both projects of this company must load before row 0, 一号项目, is tapped.
        app.waitUntil(() -> rows("recycler") == 2);
        tapInRow("recycler", 0, "tvName");
        assertEquals("一号项目", app.text("tvPro"));
        app.tap("btnSure");
        assertEquals("请选择调拨设备", toast());
        pickMachines("tvAddMachine", 0);
        pickPeople("tvManager", 0);
        // a manager, but operators never picked
        app.tap("btnSure");
        assertEquals("存在未选管理员和操作员的设备", toast());
        pickPeople("tvOperator", 0);
        app.type("etAddress", "工地一");
        app.type("etRemark", "急用");
        app.tap("btnSure");
        app.waitToast("调拨成功");
        app.waitScreen(MainActivity.class);
        // Allotting moves the machine from status 1 to status 2.
        assertEquals(2, Store.num(stored(id), "status"));
        JsonObject a = records("allocations").get(0);
        assertEquals(one, Store.num(a, "project"));
        assertEquals(me, Store.num(a, "administratorsId"));
        // The operator ids go out as a JSON array that holds only the user's id.
        assertEquals("[" + me + "]", a.get("operatorIds").toString());
        // The remark is stored under the key remake.
        assertEquals("急用", Store.str(a, "remake"));
        // The main tab's counters follow the change: view2 goes to 1 while view1 drops to 0.
        app.waitUntil(() -> app.text("view2").equals("1") && app.text("view1").equals("0"));
        // the edit, from the 调拨 list
        app.tap("view2");
        app.waitScreen(MachineActivity.class);
        app.waitUntil(() -> rows("recycler") == 1);
        tapInRow("recycler", 0, "tvEdit");
        app.waitScreen(InUseEditActivity.class);
        app.waitUntil(() -> app.text("tvPro").equals("一号项目"));
        assertEquals("工地一", app.text("etAddress"));
        app.tap("tvPro");
        app.waitScreen(ProjectActivity.class);
        app.waitUntil(() -> rows("recycler") == 2);
        // Row 1 is 二号项目, the project the edit is expected to store.
        tapInRow("recycler", 1, "tvName");
        app.type("etAddress", "工地二");
        app.tap("btnEdit");
        app.waitToast("更改成功");
        app.waitScreen(MachineActivity.class);
        a = records("allocations").get(0);
        assertEquals(two, Store.num(a, "project"));
        assertEquals("工地二", Store.str(a, "address"));
        // a record without a manager or operators is saved as it is
        ShadowToast.reset();
        AppDriver.stripNext(Urls.URL_USE_INFO, "administrators", "operator");
        tapInRow("recycler", 0, "tvEdit");
        app.waitScreen(InUseEditActivity.class);
        app.waitUntil(() -> app.text("etAddress").equals("工地二"));
        app.tap("btnEdit");
        app.waitToast("更改成功");
    }

    @Test
    public void rentOutChecksLeasesThenEditsFromTheList() throws Exception {
        loginWithCompany();
        long id = machine("吊车", 1, 1);
        // Tile 8 opens RentOutActivity; the lessee name is checked before the machines, and the
        // machines' rent fields after them.
        tile(8, RentOutActivity.class);
        app.tap("btnSure");
        assertEquals("请输入承租单位名称", toast());
        app.type("etCom", "承租公司");
        app.tap("btnSure");
        assertEquals("请添加设备", toast());
        pickMachines("tvAddMachine", 0);
        app.tap("btnSure");
        assertEquals("请完善设备信息", toast());
        // The three priced fields come back below as price, delayPrice and dashboardData;
        // etSiJiNum is filled as well.
        app.type("etRentPrice", "300");
        app.type("etDelayPrice", "400");
        app.type("etNowData", "1200");
        app.type("etSiJiNum", "2");
        pickPeople("tvManager", 0);
        app.tap("btnSure");
        app.waitToast("租出成功");
        app.waitScreen(MainActivity.class);
        assertEquals(3, Store.num(stored(id), "status"));
        assertEquals("承租公司", Store.str(records("leases").get(0), "company"));
        JsonObject item = records("leaseItems").get(0);
        assertEquals(300, Store.num(item, "price"));
        assertEquals(400, Store.num(item, "delayPrice"));
        assertEquals(1200, Store.num(item, "dashboardData"));
        // rentalMode 2 and the cycle 小时 are not set by this test, yet both are expected on the
        // stored item.
        assertEquals(2, Store.num(item, "rentalMode"));
        assertEquals("小时", Store.str(item, "cycle"));
        assertEquals(me, Store.num(item, "administratorsId"));
        app.waitUntil(() -> app.text("view8").equals("1"));
        // the edit, from the 租出 list
        app.tap("view8");
        app.waitScreen(MachineActivity.class);
        app.waitUntil(() -> rows("recycler") == 1);
        tapInRow("recycler", 0, "tvEdit");
        app.waitScreen(RentUseEditActivity.class);
        app.waitUntil(() -> app.text("etCom").equals("承租公司"));
        // The stored price 300 comes back into the field formatted as a double, 300.0.
        assertEquals("300.0", app.text("etRentPrice"));
        app.type("etCom", "新承租方");
        app.type("etRentPrice", "150");
        app.tap("btnEdit");
        app.waitToast("更改成功");
        app.waitScreen(MachineActivity.class);
        assertEquals("新承租方", Store.str(records("leases").get(0), "company"));
        assertEquals(150, Store.num(records("leaseItems").get(0), "price"));
        // an answer without the machine's rent terms: the save is sent and refused, not a crash
        AppDriver.stripNext(Urls.URL_USE_INFO, "rentalInformation");
        tapInRow("recycler", 0, "tvEdit");
        app.waitScreen(RentUseEditActivity.class);
        app.waitUntil(() -> app.text("etCom").equals("新承租方"));
        // Fills the rent fields again so the save gets past the form's checks and is actually
        // sent.
        app.type("etRentPrice", "150");
        app.type("etDelayPrice", "400");
        app.type("etNowData", "1200");
        app.tap("btnEdit");
        app.waitToast("更改失败");
    }

    @Test
    public void returnsNeedAReasonAndResetTheForm() throws Exception {
        loginWithCompany();
        // The rented-in machine has source 2; the rented-out one is a source-1 machine in status
        // 3, the status that rent-out leaves.
        long rentedIn = machine("租来的挖机", 2, 1);
        long rentedOut = machine("租出的挖机", 1, 3);
        // Tile 10 opens RentBreakActivity, which holds one form per tab.
        tile(10, RentBreakActivity.class);
        // tab 1: rented-in machines go back to their owner
        app.tap("btnSure");
        assertEquals("请添加需要退租的设备", toast());
        pickMachines("tvAddMachine", 0);
        app.tap("btnSure");
        assertEquals("请填写退租原因", toast());
        app.type("etReason", "工程结束");
        app.tap("btnSure");
        app.waitToast("退租成功");
        // Returning a rented-in machine removes it from the store instead of changing its status.
        assertNull(stored(rentedIn));
        // After a success the form is emptied, with no machine rows and an empty reason, ready for
        // the second tab.
        assertEquals(0, rows("recycler"));
        assertEquals("", app.text("etReason"));
        // tab 2: rented-out machines come back idle
        app.tap("rb2");
        // With rb2 checked, the picker offers the rented-out machine as its first row.
        pickMachines("tvAddMachine", 0);
        app.tap("btnSure");
        assertEquals("请填写退租原因", toast());
        app.type("etReason", "到期");
        app.tap("btnSure");
        app.waitToast("退租成功");
        // The rented-out machine goes back to status 1.
        assertEquals(1, Store.num(stored(rentedOut), "status"));
        assertEquals(0, rows("recycler"));
        // One refund record for each tab.
        assertEquals(2, records("rentRefunds").size());
    }

    @Test
    public void scrapNeedsReasonAndMachines() {
        loginWithCompany();
        long id = machine("旧卡车", 1, 1);
        // Unlike the other forms, ScrapActivity checks the reason before the machines.
        tile(3, ScrapActivity.class);
        app.tap("btnSure");
        assertEquals("报废原因未填", toast());
        app.type("etReason", "老化");
        app.tap("btnSure");
        assertEquals("请选择需报废设备", toast());
        pickMachines("tvAddMachine", 0);
        app.tap("btnSure");
        app.waitToast("报废成功");
        app.waitScreen(MainActivity.class);
        // Scrapping sets status 6, and the main tab's view6 count rises to 1.
        assertEquals(6, Store.num(stored(id), "status"));
        assertEquals("老化", Store.str(records("scraps").get(0), "scrapReason"));
        app.waitUntil(() -> app.text("view6").equals("1"));
    }

    @Test
    public void deregisterSendsResidualValuesOfScrappedMachines() {
        loginWithCompany();
        // Status 6 is the status scrapping leaves, and it is the kind of machine OutActivity's
        // picker offers.
        long id = machine("报废吊车", 1, 6);
        tile(4, OutActivity.class);
        pickMachines("tvAddMachine", 0);
        // the purchase price is shown, and what is typed over it is sent
        assertEquals("1000.0", app.text("etPrice"));
        app.type("etPrice", "250");
        app.tap("btnSure");
        assertEquals("请填写注销原因", toast());
        app.type("etReason", "变卖");
        app.tap("btnSure");
        app.waitToast("注销成功");
        app.waitScreen(MainActivity.class);
        // Deregistering deletes the machine row; its residual value lives on in the equipmentOuts
        // record.
        assertNull(stored(id));
        JsonObject out = records("equipmentOuts").get(0);
        assertEquals(250, Store.num(out, "equipmentValue"));
        assertEquals("变卖", Store.str(out, "reason"));
    }

    @Test
    public void settleTabsPickRentedInAndRentedOutMachines() {
        loginWithCompany();
        machine("租入机", 2, 1);
        machine("租出机", 1, 3);
        // Tile 9 opens DepreciateActivity; the first tab's picker lists the source-2 machine and
        // the rb2 tab's picker the status-3 one, each alone in row 0.
        tile(9, DepreciateActivity.class);
        pickMachines("tvAddMachine", 0);
        assertEquals("租入机", app.text("tvName"));
        app.tap("rb2");
        pickMachines("tvAddMachine", 0);
        assertEquals("租出机", app.text("tvName"));
    }

    @Test
    public void repairSendsThePickedTimeAndPhoto() throws Exception {
        loginWithCompany();
        // A status-2 machine, the status that allot leaves, can be sent for repair.
        long id = machine("破碎锤", 1, 2);
        tile(12, StartRepairActivity.class);
        app.tap("btnSure");
        assertEquals("故障内容未填", toast());
        app.type("etRepair", "漏油");
        app.tap("btnSure");
        assertEquals("请选择需维修设备", toast());
        pickMachines("tvAddMachine", 0);
        assertEquals("破碎锤", app.text("tvName"));
        photo("ivAddPhoto");
        app.tap("tvTime");
        // Five values set the date and time down to the minute; the returned millis must equal the
        // stored reportTime.
        long time = pickTime(2030, 5, 6, 7, 8);
        assertEquals("2030-05-06 07:08", app.text("tvTime"));
        app.tap("btnSure");
        app.waitToast("发起维修成功");
        app.waitScreen(MainActivity.class);
        // A repair request moves the machine to status 4 and stores an approval of type 1.
        assertEquals(4, Store.num(stored(id), "status"));
        JsonObject a = records(Store.APPROVALS).get(0);
        assertEquals(1, Store.num(a, "type"));
        assertEquals(time, Store.num(a, "reportTime"));
        assertEquals("漏油", Store.str(a, "explain"));
        // The uploaded photo is stored as a path under the server's /files/.
        assertTrue(Store.str(a, "photo").contains("/files/"));
        app.waitUntil(() -> app.text("view4").equals("1"));
    }

    @Test
    public void maintenanceNeedsAMachineAndSendsItsTime() {
        loginWithCompany();
        long id = machine("推土机", 1, 1);
        // Tile 13 opens StartMaintainActivity; only a missing machine is checked before the
        // request goes out.
        tile(13, StartMaintainActivity.class);
        app.tap("btnSure");
        assertEquals("请添加需保养的设备", toast());
        pickMachines("tvAddMachine", 0);
        app.tap("tvTime");
        long time = pickTime(2031, 1, 2, 3, 4);
        app.type("etMaintainContent", "换机油");
        app.tap("btnSure");
        app.waitToast("发起保养成功");
        app.waitScreen(MainActivity.class);
        // Maintenance moves the machine to status 5 and stores an approval of type 2.
        assertEquals(5, Store.num(stored(id), "status"));
        JsonObject a = records(Store.APPROVALS).get(0);
        assertEquals(2, Store.num(a, "type"));
        assertEquals(time, Store.num(a, "reportTime"));
        assertEquals("换机油", Store.str(a, "explain"));
        app.waitUntil(() -> app.text("view5").equals("1"));
    }

    @Test
    public void fuelReportChecksThenSendsTypeLitresAndPhotos() throws Exception {
        loginWithCompany();
        long id = machine("油罐车", 1, 2);
        // Tile 15 opens ReportGasActivity; the checks run in the order fuel type, litres, machine.
        tile(15, ReportGasActivity.class);
        app.tap("btnSure");
        assertEquals("请选择油号", toast());
        app.tap("tvGasType");
        // Row 0 of the fuel type list is 柴油.
        app.tapRow("recycler", 0);
        assertEquals("柴油", app.text("tvGasType"));
        app.tap("btnSure");
        assertEquals("请输入加油量", toast());
        app.type("etGasLiter", "50");
        app.tap("btnSure");
        assertEquals("请添加设备", toast());
        pickMachines("tvAddMachine", 0);
        // until the dashboard photo's upload is answered, loading keeps the invoice slot out of reach
        CountDownLatch answer = AppDriver.holdNext(Urls.URL_UPLOAD_PHOTO);
        app.tap("ivAddPhoto1");
        app.tap("tvAlbum");
        app.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertTrue(app.dialogs().get(0) instanceof ProgressDialog);
        answer.countDown();
        app.settle();
        // Once the answer lands, the dialog is dismissed.
        assertTrue(app.dialogs().isEmpty());
        photo("ivAddPhoto2");
        // the amount left empty
        app.tap("btnSure");
        app.waitScreen(MainActivity.class);
        JsonObject r = records("oilReports").get(0);
        assertEquals(id, Store.num(r, "equipmentId"));
        assertEquals("柴油", Store.str(r, "oilType"));
        assertEquals(50, Store.num(r, "oilNum"));
        assertTrue(Store.str(r, "dashboard").contains("/files/"));
        assertTrue(Store.str(r, "invoice").contains("/files/"));
        // Two distinct paths show that each slot got its own upload.
        assertNotEquals(Store.str(r, "dashboard"), Store.str(r, "invoice"));
    }

    @Test
    public void workHoursReportChecksThenSendsPhotoAndRemark() throws Exception {
        loginWithCompany();
        // A status-3 machine, as rent-out leaves it, is accepted by this report.
        long id = machine("旋挖钻", 1, 3);
        // Tile 14 opens ReportWorkTimeActivity; the checks run in the order start time, end time,
        // meter reading, machine.
        tile(14, ReportWorkTimeActivity.class);
        app.tap("btnSure");
        assertEquals("请选择开始时间", toast());
        app.tap("tvStartDate");
        long start = pickTime(2030, 1, 1, 8, 0);
        app.tap("btnSure");
        assertEquals("请选择结束时间", toast());
        app.tap("tvEndDate");
        // The end time is ten hours after the start, on the same day.
        long end = pickTime(2030, 1, 1, 18, 0);
        app.tap("btnSure");
        assertEquals("请输入表显数据", toast());
        app.type("etNowData", "3500");
        app.tap("btnSure");
        assertEquals("请选择设备", toast());
        pickMachines("tvAddMachine", 0);
        photo("ivAddPhoto");
        app.type("etRemark", "夜班");
        app.tap("btnSure");
        app.waitToast("上报成功");
        app.waitScreen(MainActivity.class);
        JsonObject r = records("workReports").get(0);
        assertEquals(id, Store.num(r, "equipmentId"));
        assertEquals(start, Store.num(r, "startTime"));
        assertEquals(end, Store.num(r, "endTime"));
        assertEquals(3500, Store.num(r, "dashboardData"));
        // As in allotment, the remark goes under the key remake.
        assertEquals("夜班", Store.str(r, "remake"));
        assertTrue(Store.str(r, "dashboard").contains("/files/"));
    }

    /** Starts the single-choice picker with this type, as its callers do. */
    private void picker(int type) {
        // Nothing waits here for the list to load; assertListed does the waiting.
        app.start(new Intent(RuntimeEnvironment.getApplication(), SelectMachineActivity.class)
                .putExtra("type", type).putExtra("isRadio", true));
    }

    @Test
    public void pickerFiltersByTypeStatusSourceAndUser() {
        loginWithCompany();
        machine("空闲", 1, 1);
        machine("调拨", 1, 2);
        long rentedOut = machine("租出", 1, 3);
        machine("维修", 1, 4);
        machine("报废", 1, 6);
        machine("租入", 2, 1);
        // managed by someone else
        JsonObject other = new JsonObject();
        // Setting adminId to 0 makes 租出 the only machine the user does not manage.
        other.addProperty("adminId", 0);
        AppDriver.server().store().update(Store.MACHINES, rentedOut, other);
        // Each row pairs a picker type with the names it must list; every list runs in reverse
        // order of insertion, newest first, so type 1 lists all six from 租入 back to 空闲.
        Object[][] expected = {
                {0, new String[]{"租入", "调拨", "空闲"}},
                {1, new String[]{"租入", "报废", "维修", "租出", "调拨", "空闲"}},
                {2, new String[]{"租入", "空闲"}},
                {3, new String[]{"租入", "报废", "维修", "租出", "调拨", "空闲"}},
                {31, new String[]{"租入"}},
                {41, new String[]{"租入"}},
                {32, new String[]{"租出"}},
                {42, new String[]{"租出"}},
                {5, new String[]{"报废"}},
                {6, new String[]{"租入", "租出", "调拨", "空闲"}},
                {8, new String[]{"调拨"}},
        };
        for (Object[] e : expected) {
            picker((Integer) e[0]);
            assertListed((String[]) e[1]);
            // Back closes the picker, so the next type starts on a fresh screen.
            app.back();
        }
        // below 公司管理员 the repair and maintenance pickers list only the user's own machines
        RoleManager.getInstance().setRole(4);
        picker(6);
        assertListed("租入", "调拨", "空闲");
        app.back();
        // Restores role 1 so the searches below see every machine, as in the table.
        RoleManager.getInstance().setRole(1);
        // search by keyword
        picker(1);
        EditText search = app.find("etSearch");
        search.setText("租");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.pump();
        // The keyword 租 matches just 租入 and 租出, still newest first.
        assertListed("租入", "租出");
        // searching with the box cleared lists them all again
        app.waitUntil(app::resting);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.pump();
        assertListed("租入", "报废", "维修", "租出", "调拨", "空闲");
    }

    @Test
    public void pickerAsksAFailedPageAgainAndKeepsThePicksOfLaterPages() {
        loginWithCompany();
        // Eleven machines, 机01 to 机11, are one more than the first page's ten rows.
        for (int i = 1; i <= 11; i++) machine(String.format("机%02d", i), 1, 1);
        tile(3, ScrapActivity.class);
        for (int visit = 0; visit < 2; visit++) {
            app.tap("tvAddMachine");
            app.waitScreen(SelectMachineActivity.class);
            // The first page shows the ten newest machines, 机11 down to 机02.
            app.waitUntil(() -> rows("recycler") == 10 && app.resting());
            if (visit == 0) {
                // The next machines request fails, so the first load of page two brings nothing.
                AppDriver.failNext(Urls.URL_GET_MACHINES);
                assertTrue(((SmartRefreshLayout) app.find("refresh")).autoLoadMore());
                app.settle();
            }
            // Loading more again must bring 机01 as the eleventh row, so the failed page is asked
            // for a second time.
            assertTrue(((SmartRefreshLayout) app.find("refresh")).autoLoadMore());
            app.waitUntil(() -> rows("recycler") == 11 && app.resting());
            // the second visit shows the pick from page two ticked
            ((RecyclerView) app.find("recycler")).scrollToPosition(10);
            // Row 10 is 机01, the oldest machine; the first visit ticks it, and on the second visit
            // it must still show ticked after the list reloads.
            if (visit == 0) tapInRow("recycler", 10, "cbMachine");
            else assertTrue(((Machine) items("recycler").get(10)).isSelected());
            app.tap("btnSure");
            app.waitScreen(ScrapActivity.class);
        }
        app.waitUntil(() -> rows("recycler") == 1);
        // The scrap form ends with the single pick, 机01, once, and the second confirm does not add
        // it again.
        assertEquals("机01", ((Machine) items("recycler").get(0)).getName());
    }

    @Test
    public void pickerSingleChoiceKeepsTheLastTickAndMultipleKeepsEarlierPicks() {
        loginWithCompany();
        machine("甲", 1, 1);
        machine("乙", 1, 1);
        machine("丙", 1, 1);
        // single: ticking a second row unticks the first; the caller gets that one
        tile(13, StartMaintainActivity.class);
        // The rows list 丙, 乙, 甲, newest first, so the ticks go to 甲 and then 乙, and only 乙 comes
        // back.
        pickMachines("tvAddMachine", 2, 1);
        assertEquals("乙", app.text("tvName"));
        app.back();
        // multiple: a second visit adds to the first picks once, and an untick removes
        tile(3, ScrapActivity.class);
        // The first visit adds 丙 (row 0) and the second adds 乙 (row 1) to it; the third visit
        // ticks row 0 again, which unticks 丙 and leaves 乙 alone.
        pickMachines("tvAddMachine", 0);
        pickMachines("tvAddMachine", 1);
        app.waitUntil(() -> rows("recycler") == 2);
        pickMachines("tvAddMachine", 0);
        app.waitUntil(() -> rows("recycler") == 1);
        app.type("etReason", "老化");
        app.tap("btnSure");
        app.waitToast("报废成功");
        List<JsonObject> scraps = records("scraps");
        assertEquals(1, scraps.size());
        // The scrap record's equipmentId resolves to the machine named 乙.
        assertEquals("乙", Store.str(stored(Store.num(scraps.get(0), "equipmentId")), "name"));
    }
}

/*
 * Robolectric UI tests for the settings menu, staff and roles, the person picker, categories,
 * projects, addresses, units, messages and several other screens. Each test drives a fresh
 * AppDriver through login and company creation, then the screens, and checks widget text as well
 * as records read from or seeded into the server's Store. The helpers build on each other: `boss`
 * wraps `login`, `setting` opens a menu row, `loaded` waits for a list to settle, and only then do
 * `row`, `tapIn` and `text` read laid-out rows. Server data persists within a test, so later steps
 * see what earlier ones created or deleted.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelmerel.machine.activity.AddPersonActivity;
import com.pelmerel.machine.activity.AddressActivity;
import com.pelmerel.machine.activity.AllotActivity;
import com.pelmerel.machine.activity.CorporationActivity;
import com.pelmerel.machine.activity.DepreciateSettingActivity;
import com.pelmerel.machine.activity.DocActivity;
import com.pelmerel.machine.activity.InActivity;
import com.pelmerel.machine.activity.InfoActivity;
import com.pelmerel.machine.activity.MachineActivity;
import com.pelmerel.machine.activity.MachinePersonSetActivity;
import com.pelmerel.machine.activity.MachineSortActivity;
import com.pelmerel.machine.activity.MessageActivity;
import com.pelmerel.machine.activity.MonitorActivity;
import com.pelmerel.machine.activity.MyStartActivity;
import com.pelmerel.machine.activity.PersonManageActivity;
import com.pelmerel.machine.activity.PictureSelectorActivity;
import com.pelmerel.machine.activity.ProjectActivity;
import com.pelmerel.machine.activity.SettingActivity;
import com.pelmerel.machine.activity.StatementSettingActivity;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.utils.Urls;
import com.pelmerel.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings and people: the settings menu, staff and roles, the person picker, categories, projects, addresses, units, messages, title-only screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Replaced mid-test when a second user logs in via `StartTest.loginAgain`, so helpers always
     * act on the current driver.
     */
    private AppDriver app;
    /**
     * Static counter shared by every test in the run, so each generated phone number is distinct
     * across tests.
     */
    private static int phones;

    @Before
    public void up() {
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        app.close();
    }

    private static String phone() {
        // The counter is pre-incremented and padded to four digits, so the first call returns
        // "13504000001" and the second "13504000002".
        return "1350400" + String.format("%04d", ++phones);
    }

    /** Logs in with this phone from the app's start, on the machine tab. */
    private void login(String phone) {
        // Clears the company and role singletons so the new login does not start from what the
        // previous session left there.
        CompanyManager.getInstance().setCompany(null);
        RoleManager.getInstance().setRole(0);
        StartTest.login(app, phone);
        app.tap("rbMachine");
    }

    /** Logs in with a fresh phone and creates a company of this name. */
    private void boss(String company) {
        login(phone());
        MainTest.newCompany(app, company);
    }

    /** Opens row `position` of the settings menu. */
    private void setting(int position) {
        // Callers must be on a screen that shows `ivSetting`, which is why tests go back twice
        // after visiting a settings row.
        app.tap("ivSetting");
        app.waitScreen(SettingActivity.class);
        app.tapRow("recycler", position);
    }

    /** Row `position` of the shown list with this id, laid out. */
    private View row(String recycler, int position) {
        RecyclerView r = app.find(recycler);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this `findViewHolderForAdapterPosition` would return null. Only rows that fit in the
        // fixed 1080×1920 area get holders.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapIn(String recycler, int position, int id) {
        // The click goes to a child view inside the row rather than to the row itself, and `pump`
        // runs the work it posts before the test continues.
        row(recycler, position).findViewById(id).performClick();
        app.pump();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int count(String recycler) {
        // Reads the adapter's data list rather than laid-out children, so it reflects the loaded
        // rows without needing a layout pass.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find(recycler)).getAdapter()).getData().size();
    }

    /** Waits until the list holds n rows and its refresh has settled (a refresh asked before is ignored). */
    private void loaded(String recycler, int n) {
        // Both conditions are needed: the row count can match while a refresh is still pending,
        // and `settle` then lets the final refresh apply.
        app.waitUntil(() -> count(recycler) == n && app.resting());
        app.settle();
    }

    private static File picture() throws Exception {
        // A temp image file deleted when the JVM exits. It holds only the first four bytes of the
        // PNG signature and is used as the album pick.
        File file = File.createTempFile("person", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    /** A free purchased machine of the current company, stored as the machine screens would. */
    private static void machine() {
        JsonObject machine = new JsonObject();
        // Needs a current company, so it is only called after `boss` has created one.
        machine.addProperty("companyId", CompanyManager.getInstance().getCompany().getId());
        machine.addProperty("status", 1);
        machine.addProperty("source", 1);
        machine.addProperty("name", "挖掘机");
        AppDriver.server().store().insert(Store.MACHINES, machine);
    }

    /** Fills the add-person form (role at `role` in the dialog) and saves it. */
    private void addPerson(String name, String phone, int role) {
        // `role` is a row index in the permission dialog: in these tests index 2 gives 现场管理员 and
        // index 3 gives 设备操作员.
        app.tap("tvRight");
        app.waitScreen(AddPersonActivity.class);
        app.type("etName", name);
        app.type("etPhone", phone);
        app.tap("tvPermission");
        app.tapRow("recycler", role);
        app.tap("btnSure");
        app.waitScreen(PersonManageActivity.class);
    }

    @Test
    public void settingsMenuOpensItsScreens() {
        boss("设置公司");
        Class<?>[] screens = {PersonManageActivity.class, MachineSortActivity.class, ProjectActivity.class};
        String[] titles = {"员工管理", "设备分类", "使用单位"};
        for (int i = 0; i < screens.length; i++) {
            setting(i);
            // `asSubclass` is needed because the array holds `Class<?>`, while `waitScreen` takes
            // an Activity class.
            assertEquals(titles[i], app.waitScreen(screens[i].asSubclass(Activity.class)).getTitle().toString());
            app.back();
            // The first back closes the opened screen and the second closes the settings menu, so
            // the next `setting` call finds `ivSetting` again.
            app.back();
        }
    }

    @Test
    public void addedPersonWithPhotoLogsInAndSeesTheCompany() throws Exception {
        boss("员工公司");
        String boss = UserManager.getInstance().getUser().getPhone();
        setting(0);
        // The company's creator is the only member at first, shown with the 总负责人 role, a
        // jingbao-coloured badge and the staff action layout visible.
        loaded("recycler", 1);
        View me = row("recycler", 0);
        assertEquals(boss, text(me, R.id.tvPhone));
        assertEquals("总负责人", text(me, R.id.tvRole));
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.jingbao),
                ((ColorDrawable) me.findViewById(R.id.tvRole).getBackground()).getColor());
        assertEquals("员工公司", text(me, R.id.tvCom));
        assertEquals(View.VISIBLE, me.findViewById(R.id.layout).getVisibility());
        // a 现场管理员 with a photo: uploaded first, its URL stored on the new user
        String phone = phone();
        app.tap("tvRight");
        app.waitScreen(AddPersonActivity.class);
        app.tap("btnHeadIcon");
        app.tap("tvAlbum");
        // Supplies the result the album picker would return, pointing at the temp PNG.
        app.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        app.type("etName", "王五");
        app.type("etPhone", phone);
        app.tap("tvPermission");
        app.tapRow("recycler", 2);
        assertEquals("现场管理员", app.text("tvPermission"));
        app.tap("btnSure");
        app.waitScreen(PersonManageActivity.class);
        loaded("recycler", 2);
        View added = row("recycler", 1);
        assertEquals("王五", text(added, R.id.tvName));
        assertEquals("现场管理员", text(added, R.id.tvRole));
        JsonObject stored = AppDriver.server().store().userByPhone(phone);
        // A URL under the server's `/files/` path shows the photo was uploaded and its address
        // saved with the user.
        assertTrue(Store.str(stored, "headIcon").startsWith(AppDriver.server().baseUrl() + "/files/"));
        // the new person logs in, sees the company and no staff actions
        app = StartTest.loginAgain(app, phone);
        app.tap("rbMachine");
        app.waitUntil(() -> app.text("tvComName").equals("员工公司"));
        // Role 3 is the value the role manager holds after this user, added as 现场管理员, logs in.
        app.waitUntil(() -> RoleManager.getInstance().getRole() == 3);
        setting(0);
        loaded("recycler", 2);
        // For this role the row actions and the add button are both hidden.
        assertEquals(View.GONE, row("recycler", 0).findViewById(R.id.layout).getVisibility());
        assertEquals(View.GONE, app.top().findViewById(R.id.tvRight).getVisibility());
    }

    @Test
    public void addPersonChecksTheFormAndSaysWhenRefused() {
        boss("检查公司");
        setting(0);
        app.tap("tvRight");
        app.waitScreen(AddPersonActivity.class);
        // The form checks its fields in order (name, phone, role), so each tap shows the toast for
        // the first field still missing.
        app.tap("btnSure");
        assertEquals("姓名未填", ShadowToast.getTextOfLatestToast());
        app.type("etName", "赵六");
        app.tap("btnSure");
        assertEquals("手机号未填", ShadowToast.getTextOfLatestToast());
        app.type("etPhone", UserManager.getInstance().getUser().getPhone());
        app.tap("btnSure");
        assertEquals("身份权限未选", ShadowToast.getTextOfLatestToast());
        // the boss's own phone is already a member: the server refuses, the form stays
        app.tap("tvPermission");
        // Dialog row 3 picks a role so the form passes local checks and reaches the server.
        app.tapRow("recycler", 3);
        app.tap("btnSure");
        app.waitToast("添加失败");
        assertTrue(app.top() instanceof AddPersonActivity);
    }

    @Test
    public void staffRoleChangesAndRemoval() {
        boss("角色公司");
        setting(0);
        loaded("recycler", 1);
        String phone = phone();
        addPerson("钱七", phone, 3);
        loaded("recycler", 2);
        assertEquals("设备操作员", text(row("recycler", 1), R.id.tvRole));
        // Tapping the role label in a row opens the role dialog. Dialog row 1 is 公司管理员, which the
        // server stores as role 2.
        tapIn("recycler", 1, R.id.tvPermission);
        app.tapRow("recycler", 1);
        app.waitToast("更改权限成功");
        app.waitUntil(() -> "公司管理员".equals(text(row("recycler", 1), R.id.tvRole)));
        // Waits for the list refresh that follows the change to finish before the next taps.
        app.settle();
        long companyId = CompanyManager.getInstance().getCompany().getId();
        long userId = Store.num(AppDriver.server().store().userByPhone(phone), "id");
        assertEquals(2, AppDriver.server().store().role(companyId, userId));
        // removal asks first
        tapIn("recycler", 1, R.id.tvDelete);
        // Cancelling the confirmation leaves both rows in place.
        app.tap("cancel");
        assertEquals(2, count("recycler"));
        tapIn("recycler", 1, R.id.tvDelete);
        app.tap("sure");
        loaded("recycler", 1);
        // The store reports role 0 once the person no longer belongs to the company.
        assertEquals(0, AppDriver.server().store().role(companyId, userId));
    }

    @Test
    public void personPickerReturnsOneOrSeveral() {
        boss("选人公司");
        setting(0);
        loaded("recycler", 1);
        addPerson("甲", phone(), 3);
        loaded("recycler", 2);
        addPerson("乙", phone(), 3);
        loaded("recycler", 3);
        app.back();
        app.back();
        // 入库's manager: one person (type 1, result 94); a second tick clears the first
        app.tapRow("indexRecycler", 1);
        app.waitScreen(InActivity.class);
        app.tap("tvManager");
        assertEquals("人员选择", app.waitScreen(PersonManageActivity.class).getTitle().toString());
        loaded("recycler", 3);
        // In single-pick mode, ticking a second person unticks the first, so only 乙 is returned.
        tapIn("recycler", 1, R.id.checkbox);
        tapIn("recycler", 2, R.id.checkbox);
        assertFalse(((CheckBox) row("recycler", 1).findViewById(R.id.checkbox)).isChecked());
        app.tap("btnSure");
        app.waitScreen(InActivity.class);
        assertEquals("乙", app.text("tvManager"));
        app.back();
        // 调拨's operators: several (type 2, result 95)
        machine();
        app.tapRow("indexRecycler", 2);
        app.waitScreen(AllotActivity.class);
        app.tap("tvAddMachine");
        loaded("recycler", 1);
        tapIn("recycler", 0, R.id.cbMachine);
        app.tap("btnSure");
        app.waitScreen(AllotActivity.class);
        tapIn("recycler", 0, R.id.tvOperator);
        // The operator picker lists the same three staff: the boss, 甲 and 乙.
        loaded("recycler", 3);
        tapIn("recycler", 1, R.id.checkbox);
        tapIn("recycler", 2, R.id.checkbox);
        app.tap("btnSure");
        app.waitScreen(AllotActivity.class);
        // The chosen names come back joined by a comma in list order.
        assertEquals("甲,乙", text(row("recycler", 0), R.id.tvOperator));
    }

    /**
     * Adds four names (an empty one refused), renames the first, deletes the third by its row after a refused delete of the
     * fourth, and the first and fourth in edit mode.
     */
    private void addRenameDelete(String deleteUrl) {
        // The list must start empty. The first save is tapped with no name to check the refusal.
        loaded("recycler", 0);
        app.tap("btnSet");
        app.tap("tvSure");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        String[] names = {"一", "二", "三", "四"};
        for (int i = 0; i < names.length; i++) {
            // After the refused empty name the dialog is still showing and is reused, so `btnSet`
            // is only tapped when no dialog is open.
            if (app.dialogs().isEmpty()) app.tap("btnSet");
            app.type("etName", names[i]);
            app.tap("tvSure");
            loaded("recycler", i + 1);
        }
        assertEquals("四", text(row("recycler", 3), R.id.tvName));
        tapIn("recycler", 0, R.id.tvEdit);
        assertEquals("一", app.text("etName"));
        app.type("etName", "壹");
        app.tap("tvSure");
        app.waitUntil(() -> "壹".equals(text(row("recycler", 0), R.id.tvName)));
        app.settle();
        // Makes the next request to this delete endpoint fail, so deleting 四 leaves four rows.
        // Deleting 三 then leaves 壹, 二, 四, with 四 at index 2.
        AppDriver.failNext(deleteUrl);
        tapIn("recycler", 3, R.id.tvDelete);
        app.settle();
        tapIn("recycler", 2, R.id.tvDelete);
        loaded("recycler", 3);
        assertEquals("四", text(row("recycler", 2), R.id.tvName));
        // `tvRight` toggles edit mode. Ticking rows 0 and 2 (壹 and 四) and tapping `btnSet` deletes
        // both, leaving only 二 and the label back at 编辑.
        app.tap("tvRight");
        tapIn("recycler", 0, R.id.checkbox);
        tapIn("recycler", 2, R.id.checkbox);
        app.tap("btnSet");
        loaded("recycler", 1);
        assertEquals("二", text(row("recycler", 0), R.id.tvName));
        assertEquals("编辑", app.text("tvRight"));
        // the row that showed a ticked one shows 二 unticked
        app.tap("tvRight");
        assertFalse(((CheckBox) row("recycler", 0).findViewById(R.id.checkbox)).isChecked());
        app.tap("tvRight");
    }

    @Test
    public void machineSortsAddRenameDeleteAndPick() {
        boss("分类公司");
        setting(1);
        app.waitScreen(MachineSortActivity.class);
        // The delete endpoint is passed so `addRenameDelete` can make one delete fail.
        addRenameDelete(Urls.URL_SET_DELETE_SORT);
        // outside picker mode a tap on a row returns nothing
        tapIn("recycler", 0, R.id.tvName);
        assertTrue(app.top() instanceof MachineSortActivity);
        app.back();
        app.back();
        // 入库's category: picker mode, result 91 with the sort
        app.tapRow("indexRecycler", 1);
        app.waitScreen(InActivity.class);
        app.tap("tvSort");
        app.waitScreen(MachineSortActivity.class);
        // Only 二 remains from the earlier steps, since server data persists within the test.
        loaded("recycler", 1);
        tapIn("recycler", 0, R.id.tvName);
        app.waitScreen(InActivity.class);
        assertEquals("二", app.text("tvSort"));
    }

    @Test
    public void projectsAddRenameDeleteAndPick() {
        boss("项目公司");
        setting(2);
        app.waitScreen(ProjectActivity.class);
        addRenameDelete(Urls.URL_SET_DELETE_PROJECT);
        app.back();
        app.back();
        // 调拨's project: picker mode, result 93 with the project
        app.tapRow("indexRecycler", 2);
        app.waitScreen(AllotActivity.class);
        app.tap("tvPro");
        app.waitScreen(ProjectActivity.class);
        loaded("recycler", 1);
        tapIn("recycler", 0, R.id.tvName);
        app.waitScreen(AllotActivity.class);
        assertEquals("二", app.text("tvPro"));
    }

    @Test
    public void addressesAndUnitsWorkWhenStartedDirectly() {
        boss("区域公司");
        // These screens are started directly by intent rather than from the settings menu.
        app.start(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        assertEquals("区域", app.top().getTitle().toString());
        addRenameDelete(Urls.URL_SET_DELETE_ADDRESS);
        app.back();
        app.start(new Intent(RuntimeEnvironment.getApplication(), CorporationActivity.class));
        assertEquals("组织架构", app.top().getTitle().toString());
        // Organisational units go through the same add, rename and delete flow with their own
        // delete endpoint.
        addRenameDelete(Urls.URL_SET_DELETE_CORPORATION);
    }

    @Test
    public void messagesCardShowsItsList() {
        boss("消息公司");
        app.tapRow("cardRecycler", 2);
        assertEquals("消息", app.waitScreen(MessageActivity.class).getTitle().toString());
        // The message list is expected to hold five rows, and the last one is shown after the
        // 1080×1920 layout.
        assertEquals(5, count("recycler"));
        assertTrue(row("recycler", 4).isShown());
    }

    @Test
    public void titleOnlyScreensOpenWithTheirTitles() {
        boss("标题公司");
        app.tapRow("indexRecycler", 5);
        assertEquals("报表导出", app.waitScreen(DocActivity.class).getTitle().toString());
        app.back();
        // A machine is seeded so the machine list has a row whose `tvRecord` opens the record
        // screen.
        machine();
        app.tap("view");
        app.waitScreen(MachineActivity.class);
        loaded("recycler", 1);
        tapIn("recycler", 0, R.id.tvRecord);
        assertEquals("处理记录", app.waitScreen(InfoActivity.class).getTitle().toString());
        app.back();
        app.back();
        Class<?>[] screens = {DepreciateSettingActivity.class, StatementSettingActivity.class, MyStartActivity.class,
                MonitorActivity.class, MachinePersonSetActivity.class, PictureSelectorActivity.class};
        // A null title skips the title check for that screen and only checks its type.
        String[] titles = {"折旧方式", "结算方式", "我发起", "视频监控", "分配人员", null};
        for (int i = 0; i < screens.length; i++) {
            app.start(new Intent(RuntimeEnvironment.getApplication(), screens[i]));
            assertTrue(screens[i].isInstance(app.top()));
            if (titles[i] != null) assertEquals(titles[i], app.top().getTitle().toString());
            app.back();
        }
    }
}

/*
 * Robolectric tests drive the main screen through an AppDriver that talks to a local server. They
 * check which tab fragment is shown, which screens and external intents taps lead to, which toasts
 * appear, and what the server's Store holds afterwards. Each test gets a fresh driver in up(), and
 * down() closes it and clears the server's app version. login() resets the company and role
 * singletons and then logs in with a phone number no earlier test in the run has used. newCompany
 * is static and takes the driver as an argument, so it builds a company through the machine tab
 * from any caller.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pelmerel.machine.activity.JobListActivity;
import com.pelmerel.machine.activity.LoginActivity;
import com.pelmerel.machine.activity.MainActivity;
import com.pelmerel.machine.activity.MeEditActivity;
import com.pelmerel.machine.activity.NewCompanyActivity;
import com.pelmerel.machine.activity.ReleaseActivity;
import com.pelmerel.machine.activity.RentListActivity;
import com.pelmerel.machine.activity.SellListActivity;
import com.pelmerel.machine.activity.TransportListActivity;
import com.pelmerel.machine.activity.WebActivity;
import com.pelmerel.machine.fragment.IndexFragment;
import com.pelmerel.machine.fragment.MachineFragment;
import com.pelmerel.machine.fragment.MeFragment;
import com.pelmerel.machine.fragment.WorldFragment;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.proj.MeEditReqBean;
import com.pelmerel.server.Store;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The main screen: tabs, home, market, me, profile edit, companies and the machine dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * One driver per test, created in up() and closed in down().
     */
    private AppDriver app;
    /**
     * Static so the counter survives across test instances, which JUnit creates one per test;
     * every login therefore registers a different phone.
     */
    private static int phones;

    @Before
    public void up() {
        // The returned server is discarded; the call only runs whatever server() does before the
        // driver is created.
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        app.close();
        // Clears the version the update test sets, so later tests see no pending update.
        AppDriver.server().setAppVersion(null, 0, null, null);
    }

    /**
     * Resets both singletons first, because they keep the company and role of an earlier test in
     * the same process.
     */
    private MainActivity login() {
        CompanyManager.getInstance().setCompany(null);
        RoleManager.getInstance().setRole(0);
        // Pads the counter to four digits: the third call logs in as 13700000003.
        return StartTest.login(app, "1370000" + String.format("%04d", ++phones));
    }

    /** Creates a company from the company dialog of the machine tab and waits until it is current. */
    static void newCompany(AppDriver app, String name) {
        app.tap("rbMachine");
        app.tap("tvComName");
        app.tap("tvAddCompany");
        app.waitScreen(NewCompanyActivity.class);
        app.type("etName", name);
        app.tap("btnSure");
        app.waitScreen(MainActivity.class);
        // Accepts whichever comes first, the label or the manager's company; && binds tighter than
        // ||, so getName is only called once the company is non-null.
        app.waitUntil(() -> app.text("tvComName").equals(name) || CompanyManager.getInstance().getCompany() != null
                && name.equals(CompanyManager.getInstance().getCompany().getName()));
        // the creator is the company's 总负责人
        app.waitUntil(() -> RoleManager.getInstance().getRole() == 1);
    }

    /**
     * Writes a few bytes to a fresh temp file; the picker answer only needs a file URI to exist,
     * and the file is not deleted afterwards.
     */
    private static File picture() throws Exception {
        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    @Test
    public void tabsShowTheirFragmentAndKeepTheOthersHidden() {
        MainActivity main = login();
        // Copies the manager's list so removeIf can drop every fragment that is not a BaseFragment
        // without touching the manager's own list.
        List<Fragment> fragments = new java.util.ArrayList<>(main.getSupportFragmentManager().getFragments());
        fragments.removeIf(f -> !(f instanceof com.pelmerel.machine.mvp.base.BaseFragment));
        // All four tab fragments are added at once, not created on first tap.
        assertEquals(4, fragments.size());
        String[] tabs = {"rbIndex", "rbMachine", "rbWorld", "rbMe"};
        Class<?>[] shown = {IndexFragment.class, MachineFragment.class, WorldFragment.class, MeFragment.class};
        // tabs and shown are parallel arrays; the loop runs from the me tab back to the home tab.
        for (int t = 3; t >= 0; t--) {
            app.tap(tabs[t]);
            for (Fragment f : fragments) {
                assertTrue(f.isAdded());
                // Each fragment must be hidden exactly when it is not of the tapped tab's class;
                // the message names the fragment that fails.
                assertEquals(f.getClass().getSimpleName(), !shown[t].isInstance(f), f.isHidden());
            }
        }
    }

    @Test
    public void marketCardsOpenTheMarketScreens() {
        login();
        app.tap("rbWorld");
        // Listed in the order of the World tab's rows 0 to 4.
        Class<?>[] screens = {ReleaseActivity.class, RentListActivity.class, SellListActivity.class,
                TransportListActivity.class, JobListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            app.tapRow("recycler", i);
            assertTrue(screens[i].isInstance(app.top()));
            // Back returns to the World tab before the next row is tapped.
            app.back();
        }
    }

    @Test
    public void homeTilesOpenPagesAndLists() {
        login();
        // The home banner holds two real items; getRealCount ignores any looping copies.
        assertEquals(2, ((com.youth.banner.Banner<?, ?>) app.find("banner")).getRealCount());
        // view3 and view5 open web pages, checked by title, while view4 and view6 open the sell
        // and rent lists.
        app.tap("view3");
        assertEquals("新闻", app.waitScreen(WebActivity.class).getTitle().toString());
        app.back();
        app.tap("view5");
        assertEquals("功能介绍", app.waitScreen(WebActivity.class).getTitle().toString());
        app.back();
        app.tap("view4");
        app.waitScreen(SellListActivity.class);
        app.back();
        app.tap("view6");
        app.waitScreen(RentListActivity.class);
    }

    @Test
    public void meTabShowsUserAndDialsAfterAsking() {
        login();
        app.tap("rbMe");
        // The header shows the logged-in user's phone.
        assertEquals(UserManager.getInstance().getUser().getPhone(), app.text("tvMobile"));
        app.tapRow("leftRecycler", 0);
        assertEquals("功能介绍", app.waitScreen(WebActivity.class).getTitle().toString());
        app.back();
        // Row 1 asks first, so nothing external has started until the dialog's sure button sends
        // the dial intent.
        app.tapRow("leftRecycler", 1);
        assertTrue(app.external.isEmpty());
        app.tap("sure");
        assertEquals(Intent.ACTION_DIAL, app.external.get(0).intent.getAction());
    }

    @Test
    public void updateDownloadsFromTheServerAndAsksToInstall() throws Exception {
        login();
        // A 4096-byte file of zeros is served as the APK, and the version points at its /files
        // URL.
        Files.write(AppDriver.server().filesDir().resolve("new.apk"), new byte[4096]);
        AppDriver.server().setAppVersion("9.9.9", 0, "新版本", AppDriver.server().baseUrl() + "/files/new.apk");
        app.tap("rbMe");
        app.tapRow("leftRecycler", 2);
        // Lets the version check answer before the update button is tapped.
        app.settle();
        app.tap("update");
        // The download runs asynchronously; the install intent appears only once it ends.
        app.waitUntil(() -> !app.external.isEmpty());
        Intent install = app.external.get(0).intent;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through a content URI of the app's FileProvider authority.
        assertEquals("com.pelmerel.machine.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        login();
        app.tap("rbMe");
        // Row 3 is logout, which takes effect only after the confirmation's sure.
        app.tapRow("leftRecycler", 3);
        app.tap("sure");
        app.waitScreen(LoginActivity.class);
        assertNull(UserManager.getInstance().getUser());
        assertNull(CompanyManager.getInstance().getCompany());
        // The saved user under the "user" preference key is removed too, so the next start does
        // not log back in.
        assertNull(App.spf.getString("user", null));
    }

    @Test
    public void profileEditChecksNameUploadsPhotoAndSaves() throws Exception {
        login();
        app.tap("rbMe");
        app.tap("ivHeadIcon");
        app.waitScreen(MeEditActivity.class);
        // An empty name is refused with a toast before anything is sent.
        app.type("etName", "");
        app.tap("btnSure");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        app.tap("btnHeadIcon");
        app.tap("tvAlbum");
        assertEquals(Intent.ACTION_GET_CONTENT, app.external.get(0).intent.getAction());
        // Answers the album picker as if the temp file had been chosen.
        app.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        String phone = UserManager.getInstance().getUser().getPhone();
        // the upload's answer is what the save sends
        MeEditReqBean sent = ReflectionHelpers.getField(app.top(), "bean");
        app.waitUntil(() -> sent.getHeadIcon() != null);
        app.type("etName", "张三");
        app.tap("btnSure");
        app.waitToast("编辑成功");
        app.waitScreen(MainActivity.class);
        // The server record is found by phone and must hold the new name and a headIcon under the
        // server's /files path.
        JsonObject stored = AppDriver.server().store().userByPhone(phone);
        assertEquals("张三", Store.str(stored, "name"));
        assertTrue(Store.str(stored, "headIcon").startsWith(AppDriver.server().baseUrl() + "/files/"));
    }

    @Test
    public void profileEditRefusedByServerSaysSo() {
        login();
        app.tap("rbMe");
        app.tap("ivHeadIcon");
        // A token the server does not know makes it refuse the save.
        UserManager.getInstance().getUser().setToken("expired");
        app.type("etName", "李四");
        app.tap("btnSure");
        app.waitToast("修改失败");
        // After a refused save the form stays open for another try.
        assertTrue(app.top() instanceof MeEditActivity);
    }

    @Test
    public void companiesLoadCreateAndSwitch() throws Exception {
        MainActivity main = login();
        app.tap("rbMachine");
        // With no company the label reads "暂无公司", and view1 refuses with a toast.
        app.waitUntil(() -> app.text("tvComName").equals("暂无公司"));
        app.tap("view1");
        assertEquals("未选择公司，无法操作", ShadowToast.getTextOfLatestToast());
        newCompany(app, "一号公司");
        // the second one with a logo
        app.tap("tvComName");
        app.tap("tvAddCompany");
        app.tap("ivLogo");
        app.tap("tvAlbum");
        app.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        app.type("etName", "二号公司");
        app.tap("btnSure");
        app.waitScreen(MainActivity.class);
        // Waits until the server holds exactly one company of that name, so the create is not sent
        // twice.
        app.waitUntil(() -> AppDriver.server().store().list("companies", c -> "二号公司".equals(Store.str(c, "name"))).size() == 1);
        JsonObject second = AppDriver.server().store().list("companies", c -> "二号公司".equals(Store.str(c, "name"))).get(0);
        // The logged-in user is stored as the company's owner, and the logo field points under
        // /files.
        assertEquals(UserManager.getInstance().getUser().getId(), Store.num(second, "userId"));
        assertTrue(Store.str(second, "logo").contains("/files/"));
        // both are listed once the refresh (event 5) is answered; picking the second makes it current
        Fragment machine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MachineFragment).findFirst().get();
        // Reads the fragment's private company list and waits for both entries.
        app.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(machine, "companies")).size() == 2);
        app.tap("tvComName");
        // Tapping row 1 of the company dialog picks "二号公司", which both the label and
        // CompanyManager then report.
        app.tapRow("recycler", 1);
        assertEquals("二号公司", app.text("tvComName"));
        assertEquals("二号公司", CompanyManager.getInstance().getCompany().getName());
    }

    @Test
    public void dashboardCountsWhatTheServerStores() {
        login();
        newCompany(app, "统计公司");
        long companyId = CompanyManager.getInstance().getCompany().getId();
        // Each pair is {status, source}. Status 1 occurs three times, matching the view1 count of
        // 3; source 2 occurs once. Seven machines give the pie centre text that ends in 7.
        int[][] machines = {{1, 1}, {1, 1}, {2, 1}, {3, 1}, {1, 2}, {4, 1}, {6, 1}};
        for (int[] m : machines) {
            JsonObject machine = new JsonObject();
            machine.addProperty("companyId", companyId);
            machine.addProperty("status", m[0]);
            machine.addProperty("source", m[1]);
            AppDriver.server().store().insert("machines", machine);
        }
        // One open approval of this company, which tvNum must count as 1.
        JsonObject approval = new JsonObject();
        approval.addProperty("companyId", companyId);
        approval.addProperty("type", 1);
        approval.addProperty("status", 1);
        approval.addProperty("done", false);
        AppDriver.server().store().insert("approvals", approval);
        // pull to refresh, once the load that followed the new company has settled
        app.settle();
        // autoRefresh returns true only when it actually starts a refresh.
        assertTrue(((SmartRefreshLayout) app.find("refresh")).autoRefresh());
        app.waitUntil(() -> app.text("view1").equals("3"));
        assertEquals("1", app.text("view2"));
        assertEquals("1", app.text("view7"));   // 租入: rented-in machines
        assertEquals("1", app.text("view8"));   // 租出: rented-out machines
        assertEquals("1", app.text("view4"));
        assertEquals("0", app.text("view5"));
        assertEquals("1", app.text("view6"));
        assertTrue(((PieChart) app.find("pieChart")).getCenterText().toString().endsWith("7"));
        assertEquals("1", app.text("tvNum"));
    }

    @Test
    public void tilesNeedARoleOfTwoOrMore() {
        login();
        newCompany(app, "角色公司");
        // The creator's role is 1, and row 1 opens InActivity.
        app.tapRow("indexRecycler", 1);
        assertTrue(app.top() instanceof com.pelmerel.machine.activity.InActivity);
        app.back();
        // With role 3 the same row is refused with a toast and no screen opens.
        RoleManager.getInstance().setRole(3);
        app.tapRow("indexRecycler", 1);
        assertEquals("您没有该功能操作权限", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof MainActivity);
        // the cards are open to every role
        app.tapRow("cardRecycler", 0);
        // The first card still opens IngActivity with role 3.
        assertTrue(app.top() instanceof com.pelmerel.machine.activity.IngActivity);
    }
}

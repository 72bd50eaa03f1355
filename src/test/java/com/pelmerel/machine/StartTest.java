/*
 * Drives the app's start and account flows under Robolectric through an AppDriver, checking the
 * screens reached, the toasts shown and what lands in App.spf. up() gives each test a fresh
 * driver, and down() closes it and clears the server's app version so a version set by one test
 * cannot reach the next. The static login() is the common path to MainActivity, also reused by
 * loginAgain: it grants permissions, marks consent as given, then goes through the SMS code. Two
 * App.spf keys carry state across launches: "first" gates the consent dialog and "user" holds the
 * JSON that token login reads.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelmerel.machine.activity.LoginActivity;
import com.pelmerel.machine.activity.MainActivity;
import com.pelmerel.machine.activity.SplashActivity;
import com.pelmerel.machine.activity.WebActivity;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start and the account jobs: splash, consent, token login, SMS code, login, agreement pages, update check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppDriver app;

    @Before
    public void up() {
        // Called ahead of building the driver for its effect alone; the returned server is not
        // kept.
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        app.close();
        AppDriver.server().setAppVersion(null, 0, null, null);
    }

    /**
     * Grants these permissions on Robolectric's shadow application before a launch; login() and
     * badTokenLandsOnLogin call it when they start with consent already given.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS);
    }

    /** Logs in through LoginActivity with a fresh phone and lands on MainActivity. */
    static MainActivity login(AppDriver app, String phone) {
        grantPermissions();
        // A false "first" skips the consent dialog, the state the agree button leaves behind (see
        // agreeStoresConsentAndAsksPermissions).
        App.spf.edit().putBoolean("first", false).commit();
        app.start();
        // The splash holds about two seconds first: firstLaunchWaitsThenAsksConsent sees no dialog
        // at 1.8 s and one by 2.2 s.
        app.waitFor(Duration.ofSeconds(2));
        app.waitScreen(LoginActivity.class);
        app.type("etPhone", phone);
        app.tap("tvGetCode");
        app.waitToast("验证码已发送，请注意查收");
        // The code is read back from the test server, which records the last one sent to each
        // phone; it is read only after the sent toast, once the request has gone through.
        app.type("etCode", AppDriver.server().lastCode(phone));
        // Ticks the agreement box; unticked, btnLogin stops at the privacy-policy toast, as
        // loginChecksRunInOrder shows.
        app.tap("cb");
        app.tap("btnLogin");
        MainActivity main = app.waitScreen(MainActivity.class);
        // the main screen's first loads have landed
        app.settle();
        return main;
    }

    /** Closes the app's screens, forgets the user and the company, and logs in as another phone on a new driver. */
    static AppDriver loginAgain(AppDriver app, String phone) {
        // The old driver is closed first; callers must go on with the returned driver, not the one
        // they passed in.
        app.close();
        // Without removing "user", the next launch would log in by the saved token as the old
        // phone.
        App.spf.edit().remove("user").commit();
        // Clears the toasts shown so far, so toast checks after this see only the new login's.
        ShadowToast.reset();
        // The company and role singletons outlive the activities, so they are reset here or the
        // next user would start with the old one's.
        CompanyManager.getInstance().setCompany(null);
        RoleManager.getInstance().setRole(0);
        AppDriver next = new AppDriver();
        login(next, phone);
        return next;
    }

    @Test
    public void firstLaunchWaitsThenAsksConsent() {
        app.start();
        // 1800 ms plus the 400 below brackets the splash delay: no dialog before 1.8 s, exactly
        // one by 2.2 s.
        app.waitFor(Duration.ofMillis(1800));
        assertTrue(app.dialogs().isEmpty());
        app.waitFor(Duration.ofMillis(400));
        assertEquals(1, app.dialogs().size());
        // disagree closes the app and keeps the question for the next launch
        app.tap("disagree");
        assertNull(app.top());
        // Reading with default true passes whether "first" was never written or was left true.
        assertTrue(App.spf.getBoolean("first", true));
    }

    @Test
    public void agreeStoresConsentAndAsksPermissions() {
        app.start();
        app.waitFor(Duration.ofSeconds(2));
        app.tap("agree");
        assertFalse(App.spf.getBoolean("first", true));
        // The request is made by the activity on top after agree; its first entry must be the
        // external-storage write permission.
        String[] asked = shadowOf(app.top()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // a denial still goes on into the app, once, with the warning alone
        shadowOf(app.top()).grantPermissions(asked[0]);
        int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
        app.top().onRequestPermissionsResult(10001, asked, new int[]{g, d, d, d});
        app.waitScreen(LoginActivity.class);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("存在权限未授权，可能会影响应用功能的使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentDialogOpensAgreementPages() {
        app.start();
        app.waitFor(Duration.ofSeconds(2));
        TextView tip = app.find("tip");
        // The consent text carries two clickable spans in order: user agreement first, privacy
        // policy second, as the titles asserted below show.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) tip.getText())
                .getSpans(0, tip.getText().length(), android.text.style.ClickableSpan.class);
        // Clicking a span directly bypasses the driver's tap, so app.pump() follows to let the new
        // screen start.
        spans[0].onClick(tip);
        app.pump();
        assertEquals("用户协议", app.waitScreen(WebActivity.class).getTitle().toString());
        app.back();
        spans[1].onClick(tip);
        app.pump();
        assertEquals("隐私政策", app.waitScreen(WebActivity.class).getTitle().toString());
    }

    @Test
    public void savedUserLogsInByToken() {
        login(app, "13900000001");
        // The saved user is captured before close() and written back after it, so the second
        // launch sees it whatever closing does to the preferences.
        String saved = App.spf.getString("user", null);
        app.close();
        // the next launch logs in with the saved token
        App.spf.edit().putString("user", saved).commit();
        // start() returns the driver, so the new one is kept in app for down() to close.
        app = new AppDriver().start();
        app.waitFor(Duration.ofSeconds(2));
        app.waitScreen(MainActivity.class);
    }

    @Test
    public void badTokenLandsOnLogin() {
        grantPermissions();
        // A saved user whose token the server rejects; the launch must fall back to LoginActivity
        // rather than open MainActivity.
        App.spf.edit().putBoolean("first", false)
                .putString("user", "{\"phone\":\"13900000002\",\"token\":\"nope\"}").commit();
        app.start();
        app.waitFor(Duration.ofSeconds(2));
        app.waitScreen(LoginActivity.class);
    }

    @Test
    public void codeRequestChecksPhoneThenCountsDown() {
        // Opens LoginActivity directly, skipping the splash and the consent dialog.
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.tap("tvGetCode");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        app.type("etPhone", "12345");
        app.tap("tvGetCode");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        app.type("etPhone", "13900000003");
        app.tap("tvGetCode");
        app.waitToast("验证码已发送，请注意查收");
        assertNotNull(AppDriver.server().lastCode("13900000003"));
        // After a second the countdown has begun: the button is disabled and its text ends with
        // the seconds unit "s".
        app.waitFor(Duration.ofSeconds(1));
        assertFalse(app.find("tvGetCode").isEnabled());
        assertTrue(app.text("tvGetCode").endsWith("s"));
    }

    @Test
    public void loginChecksRunInOrder() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Each row is phone, code and expected toast; each row fixes one more field, so the toasts
        // show the checks' order: empty phone, a 7-digit phone, empty code, a 3-digit code, then
        // the unticked box.
        String[][] steps = {
                {"", "", "请输入手机号"},
                {"1390000", "", "请输入正确的手机号码"},
                {"13900000004", "", "请输入验证码"},
                {"13900000004", "123", "验证码为6位"},
                {"13900000004", "123456", "请先勾选同意《隐私政策》"},
        };
        for (String[] step : steps) {
            app.type("etPhone", step[0]);
            app.type("etCode", step[1]);
            app.tap("btnLogin");
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // ticked, but a code that was never sent
        ((CheckBox) app.find("cb")).setChecked(true);
        app.tap("btnLogin");
        // waitToast rather than a direct read, because the failure comes back from the server
        // after the tap.
        app.waitToast("登录失败");
    }

    @Test
    public void loginWithCodeOpensMainAndSavesUser() {
        login(app, "13900000005");
        assertTrue(App.spf.getString("user", "").contains("13900000005"));
    }

    @Test
    public void loginScreenOpensAgreementPages() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.tap("tvXieYi");
        assertEquals("用户协议", app.waitScreen(WebActivity.class).getTitle().toString());
        app.back();
        app.tap("tvYinSi");
        assertEquals("隐私政策", app.waitScreen(WebActivity.class).getTitle().toString());
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        login(app, "13900000006");
        // With no version set on the server (down() clears it), the check that runs after login
        // shows no dialog.
        app.waitFor(Duration.ofMillis(500));
        assertTrue(app.dialogs().isEmpty());
        // the same version as the app's is not newer
        AppDriver.server().setAppVersion("1.0.0", 0, "同版本", null);
        ((MainActivity) app.top()).getAppVersion();
        app.waitFor(Duration.ofSeconds(1));
        assertTrue(app.dialogs().isEmpty());
        AppDriver.server().setAppVersion("9.0.0", 0, "修复问题", null);
        ((MainActivity) app.top()).getAppVersion();
        // The check answers asynchronously, so this polls until the dialog appears.
        app.waitUntil(() -> !app.dialogs().isEmpty());
        // The dialog's content view shows the notes passed as the third argument of setAppVersion.
        assertEquals("修复问题", app.text("content"));
        // a later check (as on each resume) while it is up shows no second one
        ((MainActivity) app.top()).getAppVersion();
        // settle() lets the third check finish before the dialogs are counted.
        app.settle();
        assertEquals(1, app.dialogs().size());
    }

    @Test
    public void compareVersionBySegments() {
        // Segments compare as numbers, hence 1.10.0 above 1.9.9, and a missing segment counts as
        // zero, so 1.0 equals 1.0.0.
        assertTrue(Utils.compareVersion("1.0.1", "1.0.0") > 0);
        assertTrue(Utils.compareVersion("1.10.0", "1.9.9") > 0);
        assertEquals(0, Utils.compareVersion("1.0", "1.0.0"));
        assertTrue(Utils.compareVersion("0.9", "1.0.0") < 0);
    }
}

/*
 * Robolectric tests of the market. post() seeds release records straight into the server's Store,
 * and the hub, the filtered and searchable lists, the publish and edit forms, the detail screens
 * and the my-release screens are then driven through AppDriver. Results are checked against both
 * the Store and the lists. titles() reads each list by calling getTitle reflectively on its
 * adapter items. A list counts as settled when its parent SmartRefreshLayout is back in
 * RefreshState.None, and most waits ask for both the right titles and a settled list, so no
 * assertion runs while a load is still going. Dialog pickers are driven purely by row index. The
 * phones and times counters are static, so they keep counting across every test in the run.
 */
package com.pelmerel.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelmerel.machine.activity.JobDetailActivity;
import com.pelmerel.machine.activity.JobListActivity;
import com.pelmerel.machine.activity.MyJobActivity;
import com.pelmerel.machine.activity.MyReleaseActivity;
import com.pelmerel.machine.activity.MyRentActivity;
import com.pelmerel.machine.activity.MySellActivity;
import com.pelmerel.machine.activity.MyTransportActivity;
import com.pelmerel.machine.activity.ReleaseActivity;
import com.pelmerel.machine.activity.ReleaseJobActivity;
import com.pelmerel.machine.activity.ReleaseRentActivity;
import com.pelmerel.machine.activity.ReleaseSellActivity;
import com.pelmerel.machine.activity.ReleaseTransportActivity;
import com.pelmerel.machine.activity.RentDetailActivity;
import com.pelmerel.machine.activity.RentListActivity;
import com.pelmerel.machine.activity.SellDetailActivity;
import com.pelmerel.machine.activity.SellListActivity;
import com.pelmerel.machine.activity.TransportDetailActivity;
import com.pelmerel.machine.activity.TransportListActivity;
import com.pelmerel.machine.fragment.JobFragment;
import com.pelmerel.machine.fragment.MyJobFragment;
import com.pelmerel.machine.fragment.MyRentFragment;
import com.pelmerel.machine.fragment.MySellFragment;
import com.pelmerel.machine.fragment.MyTransportFragment;
import com.pelmerel.machine.fragment.RentFragment;
import com.pelmerel.machine.fragment.SellFragment;
import com.pelmerel.machine.fragment.TransportFragment;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.utils.Urls;
import com.pelmerel.server.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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
import java.util.List;
import java.util.function.Predicate;

/** The market: release hub, latest records, publishing and editing posts, lists, details, my releases. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * releaseType codes as written into the store by post().
     */
    private static final int SELL = 1, RENT = 2, FREIGHT = 3, JOB = 4;
    /**
     * Counts across tests, so each login uses a new phone.
     */
    private static int phones;
    /**
     * Added to the clock, so every seeded post gets a strictly larger releaseTime than the one
     * before, even within one millisecond.
     */
    private static long times;

    private AppDriver app;

    @Before
    public void up() {
        AppDriver.server();
        app = new AppDriver();
    }

    @After
    public void down() {
        app.close();
    }

    /**
     * Returns the new user's id; tests use id + 1000 as the owner of posts that are not the user's
     * own.
     */
    private long login() {
        StartTest.login(app, "1358800" + String.format("%04d", ++phones));
        return UserManager.getInstance().getUser().getId();
    }

    /** Stores a post as the server would, newer than every one stored before. */
    private static JsonObject post(int type, long userId, String... fields) {
        JsonObject p = new JsonObject();
        p.addProperty("releaseType", type);
        p.addProperty("userId", userId);
        // Lists sort newest first, so the post seeded last is listed first.
        p.addProperty("releaseTime", System.currentTimeMillis() + ++times);
        // fields alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        // Every value is stored as a string, numbers included.
        for (int i = 0; i < fields.length; i += 2) {
            p.addProperty(fields[i], fields[i + 1]);
        }
        // Returns the object as the store inserted it, with its id.
        return AppDriver.server().store().insert("releases", p);
    }

    /**
     * An empty result means the post is gone.
     */
    private static List<JsonObject> stored(String title) {
        return AppDriver.server().store().list("releases", r -> title.equals(Store.str(r, "title")));
    }

    private void openHub() {
        app.tap("rbWorld");
        // Row 0 of the World tab opens the release hub.
        app.tapRow("recycler", 0);
        app.waitScreen(ReleaseActivity.class);
    }

    /** Opens market card `card` of the World tab (1 rent, 2 sell, 3 freight, 4 job) and searches keyword. */
    private void openList(int card, String keyword) {
        app.tap("rbWorld");
        app.tapRow("recycler", card);
        // Waits for the first load before searching, so the search result is not overwritten by
        // that load.
        app.waitUntil(() -> !titles(app.find("recycler")).isEmpty() && settled());
        search(keyword);
    }

    private void search(String keyword) {
        // Typing alone does not search; the IME search action triggers it, and pump lets the
        // request start.
        app.type("etSearch", keyword);
        ((EditText) app.find("etSearch")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.pump();
    }

    /** Waits until the list shows these titles, in this order, and its refresh has settled. */
    private void waitList(String... titles) {
        // Compares exact order, which is newest first given how post() dates posts.
        app.waitUntil(() -> titles(app.find("recycler")).equals(Arrays.asList(titles)) && settled());
    }

    /** Waits until the list shows a first page of every post of this type (no filter left) and has settled. */
    private void waitAll(int type) {
        // Counts every stored post of the type, including those from earlier tests, and caps the
        // count at a first page of 10: 12 posts give 10 rows.
        int all = AppDriver.server().store().count("releases", r -> Store.num(r, "releaseType") == type);
        app.waitUntil(() -> titles(app.find("recycler")).size() == Math.min(10, all) && settled());
    }

    private boolean settled() {
        return settled(app.find("recycler"));
    }

    private static boolean settled(RecyclerView list) {
        // The list must sit directly in a SmartRefreshLayout, otherwise the cast throws.
        return ((SmartRefreshLayout) list.getParent()).getState() == RefreshState.None;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Until the list has a BaseQuickAdapter the result is empty.
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                try {
                    // Any item without a String getTitle fails the test through the rethrown
                    // IllegalStateException.
                    out.add((String) o.getClass().getMethod("getTitle").invoke(o));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    /** Taps btnRelease before each step: the form's checks answer in order, each step mends one. */
    private void checksInOrder(Object... toastThenStep) {
        // Arguments alternate between an expected toast and a Runnable. Each tap must show that
        // toast before its fix runs, and the fix of the last pair is not followed by a tap.
        // Callers cast each lambda to Runnable because the varargs type is Object.
        for (int i = 0; i < toastThenStep.length; i += 2) {
            app.tap("btnRelease");
            assertEquals(toastThenStep[i], ShadowToast.getTextOfLatestToast());
            ((Runnable) toastThenStep[i + 1]).run();
        }
    }

    /** Picks province p, city c, area a in the place dialog opened by the view idName. */
    private void pickPlace(String idName, int p, int c, int a) {
        app.tap(idName);
        // All three taps go to the view found as "recycler", which must show the next level after
        // each pick.
        app.tapRow("recycler", p);
        app.tapRow("recycler", c);
        app.tapRow("recycler", a);
    }

    /** Picks entry `right` of group `left` in the two-column dialog opened by the view idName. */
    private void pickTwo(String idName, int left, int right) {
        app.tap(idName);
        app.tapRow("leftRecycler", left);
        app.tapRow("recycler", right);
    }

    /** Picks row `row` of the one-column dialog opened by the view idName. */
    private void pickOne(String idName, int row) {
        app.tap(idName);
        app.tapRow("recycler", row);
    }

    /** Picks the year in the year dialog opened by the view idName. */
    private void pickYear(String idName, int year) {
        app.tap(idName);
        // Takes the first open dialog, sets its NumberPicker to the year and confirms with the
        // positive button.
        AlertDialog dialog = (AlertDialog) app.dialogs().get(0);
        ((NumberPicker) findView(dialog.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(year);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.pump();
    }

    /** Taps the add-photo tile and answers the picker with `count` pictures. */
    private void addPhotos(int count) throws Exception {
        // The tile carries the content description, but the click is handled by its parent.
        View tile = addTile();
        ((View) tile.getParent()).performClick();
        app.pump();
        app.tap("tvAlbum");
        // The clip starts with one picture and the loop adds count - 1 more: count 5 gives five
        // items, and even count 0 sends one.
        ClipData clip = new ClipData("photos", new String[]{"image/png"}, new ClipData.Item(picture()));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(picture()));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        app.answerExternal(Activity.RESULT_OK, data);
    }

    /**
     * Same few-byte temp file as the profile tests, returned as a file URI.
     */
    private static Uri picture() throws Exception {
        File file = File.createTempFile("machine", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return Uri.fromFile(file);
    }

    private View addTile() {
        // Returns null when no view carries that description, which is how a full photo grid
        // shows.
        return findView(app.top().getWindow().getDecorView(), v -> "添加图片".equals(v.getContentDescription()));
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, and the first
     * match wins.
     */
    private static View findView(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findView(((ViewGroup) v).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the pager tab of the top activity whose fragment is of this class; returns its list. */
    private RecyclerView tab(Class<? extends Fragment> cls) {
        ViewPager pager = app.find("viewPager");
        // Uses the first pager position whose item is of the class and fails the test when none
        // is.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            if (cls.isInstance(f)) {
                pager.setCurrentItem(i);
                app.pump();
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** Shows the hub's tab of this class and waits until its first load is answered. */
    private RecyclerView shownTab(Class<? extends Fragment> cls) {
        RecyclerView list = tab(cls);
        app.waitUntil(() -> settled(list));
        return list;
    }

    /** The row view at this position, the list laid out as on a phone screen. */
    private static View row(RecyclerView recycler, int position) {
        // Measures and lays out at a fixed 1080 by 1920, so holders exist; the position must fall
        // within the rows laid out in that area.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapRow(RecyclerView recycler, int position) {
        row(recycler, position).performClick();
        app.pump();
    }

    private String dialed() {
        // Checks only the most recent external intent and returns its data, for example
        // "tel:13900009999".
        Intent dial = app.external.get(app.external.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    private boolean ownerBar() {
        // A visible bottomLayout holds the edit and delete buttons a post's owner gets.
        return app.top().findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hubShowsMyCountTheLatestRecordsPerTabAndMyReleases() {
        // Two posts are the user's own and two belong to id + 1000, so the count expected next is
        // 2.
        long me = login();
        post(RENT, me, "title", "枢纽出租");
        post(SELL, me, "title", "枢纽出售");
        post(FREIGHT, me + 1000, "title", "枢纽货运");
        post(JOB, me + 1000, "title", "枢纽岗位");
        openHub();
        assertEquals(2, ((com.youth.banner.Banner<?, ?>) app.find("banner")).getRealCount());
        // tvReleaseNum counts only the logged-in user's posts.
        app.waitUntil(() -> app.text("tvReleaseNum").equals("2"));
        List<Class<? extends Fragment>> tabs = Arrays.asList(RentFragment.class, SellFragment.class,
                TransportFragment.class, JobFragment.class);
        List<String> newest = Arrays.asList("枢纽出租", "枢纽出售", "枢纽货运", "枢纽岗位");
        for (int i = 0; i < 4; i++) {
            RecyclerView list = tab(tabs.get(i));
            String mine = newest.get(i);
            // Each tab's newest title must be its own type's post, and the loop below checks that
            // no other type's post shows there.
            app.waitUntil(() -> !titles(list).isEmpty() && titles(list).get(0).equals(mine));
            for (String other : newest) {
                assertEquals(other, other.equals(mine), titles(list).contains(other));
            }
        }
        // tvRight leads to the user's own releases.
        app.tap("tvRight");
        app.waitScreen(MyReleaseActivity.class);
    }

    @Test
    public void publishAndEditARentPost() {
        long me = login();
        openHub();
        // Opens the rent tab first, so its list is loaded before the post exists.
        RecyclerView list = shownTab(RentFragment.class);
        // Row 0 of the hub's release buttons opens the rent form.
        app.tapRow("recycler", 0);
        app.waitScreen(ReleaseRentActivity.class);
        // Each toast names the first empty required field; the price check runs after place and
        // before contact.
        checksInOrder(
                "请输入出租信息标题", (Runnable) () -> app.type("etTitle", "出租挖掘机"),
                "请选择设备类型", (Runnable) () -> pickTwo("tvType", 0, 0),
                "请选择所在地", (Runnable) () -> pickPlace("tvAddress", 0, 0, 0),
                "请输入租赁价格", (Runnable) () -> app.type("etRentPrice", "800"),
                "请输入联系人姓名", (Runnable) () -> app.type("etContact", "张三"),
                "请输入联系人手机号", (Runnable) () -> app.type("etPhone", "13900001111"));
        // Pick 0,0 gives the type "挖掘机" and pick 0,0,0 gives "杭州市西湖区".
        assertEquals("挖掘机", app.text("tvType"));
        assertEquals("杭州市西湖区", app.text("tvAddress"));
        // a lone point is no price
        app.type("etRentPrice", ".");
        app.tap("btnRelease");
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        app.type("etRentPrice", "800");
        // Row 1 of the rent-type dialog is "日", which is stored as rentalType.
        pickOne("tvRentType", 1);
        assertEquals("日", app.text("tvRentType"));
        app.tap("btnRelease");
        app.waitToast("操作成功");
        app.waitScreen(ReleaseActivity.class);
        JsonObject post = stored("出租挖掘机").get(0);
        assertEquals(me, Store.num(post, "userId"));
        assertEquals("日", Store.str(post, "rentalType"));
        // The price typed as "800" is read back as the number 800.
        assertEquals(800, Store.num(post, "equipmentPrice"));
        // the shown tab reloads after its event; the owner edits from the detail
        app.waitUntil(() -> titles(list).contains("出租挖掘机") && settled(list));
        // Opens the new post by its current row, since its position depends on what else is
        // stored.
        tapRow(list, titles(list).indexOf("出租挖掘机"));
        app.waitScreen(RentDetailActivity.class);
        app.tap("btnEdit");
        app.waitScreen(ReleaseRentActivity.class);
        assertEquals("日", app.text("tvRentType"));
        // The edit form starts with an empty photo list, and the save stores an empty photo field.
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("recycler")).getAdapter()).getData().isEmpty());
        app.type("etTitle", "出租挖掘机（已改）");
        app.tap("btnRelease");
        app.waitToast("操作成功");
        app.waitUntil(() -> stored("出租挖掘机（已改）").size() == 1);
        // Editing updates the same record, so the id is unchanged.
        assertEquals(Store.num(post, "id"), Store.num(stored("出租挖掘机（已改）").get(0), "id"));
        assertEquals("", Store.str(stored("出租挖掘机（已改）").get(0), "photo"));
    }

    @Test
    public void photosAreUploadedUpToSixAndADeletedOneFreesTheTile() throws Exception {
        login();
        openHub();
        app.tapRow("recycler", 0);
        app.waitScreen(ReleaseRentActivity.class);
        // Counts the server's stored files first, so only this test's uploads are measured.
        int files = AppDriver.server().filesDir().toFile().list().length;
        // the first upload fails, the five after it are answered
        AppDriver.failNext(Urls.URL_UPLOAD_PHOTO);
        // The failed upload still takes a tile, so 1 + 5 fills all six and the add tile is gone.
        addPhotos(1);
        app.settle();
        addPhotos(5);
        RecyclerView photos = app.find("recycler");
        assertEquals(6, ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().size());
        assertNull(addTile());
        // Only the five answered uploads reach the server.
        app.waitUntil(() -> AppDriver.server().filesDir().toFile().list().length == files + 5);
        app.settle();
        // deleting the failed one keeps the five uploaded
        row(photos, 0).findViewById(R.id.ivDelete).performClick();
        app.pump();
        assertNotNull(addTile());
        app.type("etTitle", "六张图");
        pickTwo("tvType", 0, 0);
        pickPlace("tvAddress", 0, 0, 0);
        app.type("etRentPrice", "800");
        app.type("etContact", "张三");
        app.type("etPhone", "13900001111");
        app.tap("btnRelease");
        app.waitToast("操作成功");
        // photo holds the uploaded URLs joined by commas, five here, each under /files.
        String[] urls = Store.str(stored("六张图").get(0), "photo").split(",");
        assertEquals(5, urls.length);
        for (String url : urls) {
            assertTrue(url.startsWith(AppDriver.server().baseUrl() + "/files/"));
        }
    }

    @Test
    public void publishAndEditASellPost() {
        login();
        openHub();
        RecyclerView list = shownTab(SellFragment.class);
        // Row 1 of the hub's release buttons opens the sell form.
        app.tapRow("recycler", 1);
        app.waitScreen(ReleaseSellActivity.class);
        // The sell form checks the factory year and place, but no price.
        checksInOrder(
                "请输入出售信息标题", (Runnable) () -> app.type("etTitle", "出售装载机"),
                "请选择设备类型", (Runnable) () -> pickTwo("tvType", 0, 1),
                "请选择出厂年份", (Runnable) () -> pickYear("tvTime", 2016),
                "请选择所在地", (Runnable) () -> pickPlace("tvAddress", 1, 0, 1),
                "请输入联系人姓名", (Runnable) () -> app.type("etContact", "李四"),
                "请输入联系人手机号", (Runnable) () -> app.type("etPhone", "13900002222"));
        // The picked year 2016 is shown and stored as "2016年", and place pick 1,0,1 stores
        // "南京市江宁区".
        assertEquals("2016年", app.text("tvTime"));
        app.tap("btnRelease");
        app.waitToast("操作成功");
        app.waitScreen(ReleaseActivity.class);
        JsonObject post = stored("出售装载机").get(0);
        assertEquals("装载机", Store.str(post, "equipmentType"));
        assertEquals("2016年", Store.str(post, "deliveryTime"));
        assertEquals("南京市江宁区", Store.str(post, "address"));
        app.waitUntil(() -> titles(list).contains("出售装载机") && settled(list));
        tapRow(list, titles(list).indexOf("出售装载机"));
        app.waitScreen(SellDetailActivity.class);
        // With no price entered the detail shows "价格面谈".
        assertEquals("价格面谈", app.text("tvPrice"));
        app.tap("btnEdit");
        app.waitScreen(ReleaseSellActivity.class);
        assertEquals("2016年", app.text("tvTime"));
        app.type("etPrice", "120000");
        app.tap("btnRelease");
        app.waitToast("操作成功");
        // Adding a price on edit updates the one record rather than adding a second.
        app.waitUntil(() -> Store.num(stored("出售装载机").get(0), "equipmentPrice") == 120000);
        assertEquals(1, stored("出售装载机").size());
    }

    @Test
    public void publishAndEditAFreightPost() {
        login();
        openHub();
        RecyclerView list = shownTab(TransportFragment.class);
        app.tapRow("recycler", 2);
        app.waitScreen(ReleaseTransportActivity.class);
        // On the freight form the title field is etName; start pick 0,0,1 gives "杭州市滨江区" and end
        // pick 2,0,0 gives "广州市天河区".
        checksInOrder(
                "请输入货运信息标题", (Runnable) () -> app.type("etName", "杭州到广州"),
                "请选择起点", (Runnable) () -> pickPlace("tvStartAddress", 0, 0, 1),
                "请选择终点", (Runnable) () -> pickPlace("tvEndAddress", 2, 0, 0),
                "请输入联系人姓名", (Runnable) () -> app.type("etContact", "王五"),
                "请输入联系人手机号", (Runnable) () -> app.type("etPhone", "13900003333"));
        app.tap("btnRelease");
        app.waitToast("操作成功");
        app.waitScreen(ReleaseActivity.class);
        JsonObject post = stored("杭州到广州").get(0);
        assertEquals("杭州市滨江区", Store.str(post, "startingPoint"));
        assertEquals("广州市天河区", Store.str(post, "endingPoint"));
        app.waitUntil(() -> titles(list).contains("杭州到广州") && settled(list));
        tapRow(list, titles(list).indexOf("杭州到广州"));
        app.waitScreen(TransportDetailActivity.class);
        app.tap("btnEdit");
        app.waitScreen(ReleaseTransportActivity.class);
        // Changing only the end point to 2,1,0 stores "深圳市南山区".
        pickPlace("tvEndAddress", 2, 1, 0);
        app.tap("btnRelease");
        app.waitToast("操作成功");
        app.waitUntil(() -> Store.str(stored("杭州到广州").get(0), "endingPoint").equals("深圳市南山区"));
        assertEquals(1, stored("杭州到广州").size());
    }

    @Test
    public void publishAndEditAJobPost() {
        login();
        openHub();
        RecyclerView list = shownTab(JobFragment.class);
        app.tapRow("recycler", 3);
        app.waitScreen(ReleaseJobActivity.class);
        // The job form confirms with "发布成功" rather than "操作成功".
        checksInOrder(
                "请输入岗位发布标题", (Runnable) () -> app.type("etTitle", "招挖掘机司机"),
                "请选择工种类型", (Runnable) () -> pickTwo("tvType", 0, 0),
                "请选择工作地点", (Runnable) () -> pickPlace("tvAddress", 0, 1, 1),
                "请输入联系人姓名", (Runnable) () -> app.type("etContact", "赵六"),
                "请输入联系人手机号", (Runnable) () -> app.type("etPhone", "13900004444"));
        app.tap("btnRelease");
        app.waitToast("发布成功");
        app.waitScreen(ReleaseActivity.class);
        JsonObject post = stored("招挖掘机司机").get(0);
        assertEquals("挖掘机司机", Store.str(post, "workType"));
        assertEquals("宁波市鄞州区", Store.str(post, "workplace"));
        // With etJobPrice left empty the salary is stored as "面谈".
        assertEquals("面谈", Store.str(post, "salary"));
        app.waitUntil(() -> titles(list).contains("招挖掘机司机") && settled(list));
        tapRow(list, titles(list).indexOf("招挖掘机司机"));
        app.waitScreen(JobDetailActivity.class);
        app.tap("btnEdit");
        app.waitScreen(ReleaseJobActivity.class);
        app.type("etJobPrice", "12000元/月");
        app.tap("btnRelease");
        app.waitToast("发布成功");
        // An edited salary is stored as the text typed.
        app.waitUntil(() -> Store.str(stored("招挖掘机司机").get(0), "salary").equals("12000元/月"));
    }

    @Test
    public void publishRefusedByServerStaysOnTheForm() {
        login();
        openHub();
        // Row 3 of the hub's release buttons opens the job form, filled here without the waits the
        // other tests use.
        app.tapRow("recycler", 3);
        app.type("etTitle", "过期");
        pickTwo("tvType", 1, 0);
        pickPlace("tvAddress", 0, 0, 0);
        app.type("etContact", "赵六");
        app.type("etPhone", "13900004444");
        // The token is invalidated only after the form is valid, so the refusal comes from the
        // server.
        UserManager.getInstance().getUser().setToken("expired");
        app.tap("btnRelease");
        app.waitToast("操作失败");
        assertTrue(app.top() instanceof ReleaseJobActivity);
        // A refused publish keeps the form open and stores nothing.
        assertTrue(stored("过期").isEmpty());
    }

    @Test
    public void rentListFiltersByPlaceTypeRentTypeAndPriceAndResets() {
        long other = login() + 1000;
        post(RENT, other, "title", "租筛甲", "address", "杭州市西湖区", "equipmentType", "挖掘机", "rentalType", "日", "equipmentPrice", "800");
        post(RENT, other, "title", "租筛乙", "address", "杭州市滨江区", "equipmentType", "挖掘机", "rentalType", "月", "equipmentPrice", "20000");
        post(RENT, other, "title", "租筛丙", "address", "南京市玄武区", "equipmentType", "汽车吊", "rentalType", "日", "equipmentPrice", "1200");
        post(RENT, other, "title", "租筛丁", "address", "杭州市西湖区", "equipmentType", "装载机", "rentalType", "小时", "equipmentPrice", "300");
        openList(1, "租筛");
        app.waitScreen(RentListActivity.class);
        // Newest first: 丁 was seeded last.
        waitList("租筛丁", "租筛丙", "租筛乙", "租筛甲");
        pickPlace("tvAddress", 0, 0, 0);
        // Place 0,0,0 is "杭州市西湖区", which keeps 丁 and 甲.
        waitList("租筛丁", "租筛甲");
        pickTwo("tvType", 0, 0);
        // Type 0,0 is "挖掘机", which of those two leaves only 甲.
        waitList("租筛甲");
        app.tap("tvReset");
        assertEquals("城市", app.text("tvAddress"));
        // Reset clears the keyword as well, so the list shows every rent post and the search has
        // to be typed again.
        waitAll(RENT);
        search("租筛");
        waitList("租筛丁", "租筛丙", "租筛乙", "租筛甲");
        pickOne("tvRentType", 1);
        // Row 1 is "日", which keeps 丙 and 甲.
        waitList("租筛丙", "租筛甲");
        pickOne("tvRentPrice", 2);
        assertEquals("500元-1000元", app.text("tvRentPrice"));
        // Row 2 spans 500 to 1000: 甲 at 800 stays and 丙 at 1200 drops.
        waitList("租筛甲");
    }

    @Test
    public void sellListFiltersByPlaceTypeYearAndPrice() {
        long other = login() + 1000;
        post(SELL, other, "title", "售筛甲", "address", "杭州市西湖区", "equipmentType", "挖掘机", "deliveryTime", "2015年", "equipmentPrice", "80000");
        post(SELL, other, "title", "售筛乙", "address", "南京市玄武区", "equipmentType", "挖掘机", "deliveryTime", "2018年", "equipmentPrice", "0");
        post(SELL, other, "title", "售筛丙", "address", "杭州市滨江区", "equipmentType", "汽车吊", "deliveryTime", "2015年", "equipmentPrice", "300000");
        openList(2, "售筛");
        app.waitScreen(SellListActivity.class);
        waitList("售筛丙", "售筛乙", "售筛甲");
        pickYear("tvTime", 2015);
        // Year 2015 matches 丙 and 甲.
        waitList("售筛丙", "售筛甲");
        pickOne("tvPrice", 2);
        assertEquals("5万元-10万元", app.text("tvPrice"));
        // Row 2 spans 50,000 to 100,000, so only 甲 at 80000 stays.
        waitList("售筛甲");
        app.tap("tvReset");
        assertEquals("年份", app.text("tvTime"));
        waitAll(SELL);
        search("售筛");
        waitList("售筛丙", "售筛乙", "售筛甲");
        pickTwo("tvType", 0, 0);
        // Type 0,0 keeps the two "挖掘机" posts, 乙 and 甲.
        waitList("售筛乙", "售筛甲");
        pickPlace("tvAddress", 1, 0, 0);
        // Place 1,0,0 is "南京市玄武区", leaving 乙.
        waitList("售筛乙");
    }

    @Test
    public void freightListFiltersByFromAndTo() {
        long other = login() + 1000;
        post(FREIGHT, other, "title", "运筛甲", "startingPoint", "杭州市西湖区", "endingPoint", "南京市玄武区");
        post(FREIGHT, other, "title", "运筛乙", "startingPoint", "杭州市西湖区", "endingPoint", "广州市天河区");
        post(FREIGHT, other, "title", "运筛丙", "startingPoint", "苏州市姑苏区", "endingPoint", "南京市玄武区");
        openList(3, "运筛");
        app.waitScreen(TransportListActivity.class);
        waitList("运筛丙", "运筛乙", "运筛甲");
        pickPlace("tvStartAddress", 0, 0, 0);
        // Start 0,0,0 keeps the two posts from "杭州市西湖区".
        waitList("运筛乙", "运筛甲");
        pickPlace("tvEndAddress", 1, 0, 0);
        // End 1,0,0 is "南京市玄武区", leaving 甲.
        waitList("运筛甲");
        app.tap("tvReset");
        // Reset puts the start label back to "出发地".
        assertEquals("出发地", app.text("tvStartAddress"));
        waitAll(FREIGHT);
        search("运筛");
        waitList("运筛丙", "运筛乙", "运筛甲");
    }

    @Test
    public void jobListFiltersByPlaceAndWorkTypeAndPages() {
        long other = login() + 1000;
        for (int i = 0; i < 10; i++) {
            post(JOB, other, "title", "岗筛" + i, "workplace", "广州市白云区", "workType", "电焊工");
        }
        post(JOB, other, "title", "岗筛甲", "workplace", "杭州市西湖区", "workType", "挖掘机司机");
        post(JOB, other, "title", "岗筛乙", "workplace", "杭州市西湖区", "workType", "修理工");
        openList(4, "岗筛");
        app.waitScreen(JobListActivity.class);
        // Twelve posts match, so the first page holds 10, newest 岗筛乙 first.
        app.waitUntil(() -> titles(app.find("recycler")).size() == 10 && settled());
        assertEquals("岗筛乙", titles(app.find("recycler")).get(0));
        assertTrue(((SmartRefreshLayout) app.find("refresh")).autoLoadMore());
        // Loading more brings the last two; the oldest, 岗筛0, ends the list.
        app.waitUntil(() -> titles(app.find("recycler")).size() == 12 && settled());
        assertEquals("岗筛0", titles(app.find("recycler")).get(11));
        pickPlace("tvAddress", 0, 0, 0);
        // Place 0,0,0 keeps the two posts from "杭州市西湖区".
        waitList("岗筛乙", "岗筛甲");
        pickTwo("tvType", 0, 0);
        assertEquals("挖掘机司机", app.text("tvType"));
        // Type 0,0 is "挖掘机司机", leaving 甲.
        waitList("岗筛甲");
        app.tap("tvReset");
        assertEquals("工种类型", app.text("tvType"));
        waitAll(JOB);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        long other = login() + 1000;
        // cards, types and urls are parallel; 11 posts per type leave a second page of one post.
        int[] cards = {1, 2, 3, 4};
        int[] types = {RENT, SELL, FREIGHT, JOB};
        String[] urls = {Urls.URL_GET_LEASE, Urls.URL_GET_SELL, Urls.URL_GET_TRANSPORT, Urls.URL_GET_JOB};
        for (int i = 0; i < cards.length; i++) {
            for (int k = 0; k < 11; k++) post(types[i], other, "title", "页" + i + "-" + k);
            openList(cards[i], "页" + i);
            // The oldest of the 11, "页i-0", must close the list.
            pageAfterAFailure(app.find("recycler"), urls[i], 11, "页" + i + "-0");
            app.back();
        }
    }

    @Test
    public void detailsShowThePostDialAndLetOnlyTheOwnerDelete() {
        long me = login();
        String[] titles = {"详情租", "详情售", "详情运", "详情岗"};
        int[] types = {RENT, SELL, FREIGHT, JOB};
        List<Class<? extends Fragment>> tabs = Arrays.asList(RentFragment.class, SellFragment.class,
                TransportFragment.class, JobFragment.class);
        Class<?>[] details = {RentDetailActivity.class, SellDetailActivity.class, TransportDetailActivity.class, JobDetailActivity.class};
        for (int i = 0; i < 4; i++) {
            // The other user's post is seeded first, so the user's own post is newer and comes
            // first in each tab.
            post(types[i], me + 1000, "title", titles[i] + "他人", "phone", "13900009999", "equipmentPrice", "5000");
            post(types[i], me, "title", titles[i], "phone", "13900008888", "equipmentPrice", "5000");
        }
        openHub();
        for (int i = 0; i < 4; i++) {
            RecyclerView list = tab(tabs.get(i));
            String mine = titles[i];
            app.waitUntil(() -> titles(list).size() > 1 && titles(list).subList(0, 2).equals(Arrays.asList(mine, mine + "他人"))
                    && settled(list));
            // Row 1 is the other user's post, so no owner bar shows.
            tapRow(list, 1);
            assertTrue(details[i].isInstance(app.top()));
            assertEquals("13900009999", app.text("tvPhone"));
            assertFalse(ownerBar());
            // Rent and sell dial from ivCall; freight and job dial from tvPhone, and job asks for
            // confirmation first.
            if (i < 2) {
                app.tap("ivCall");
            } else {
                app.tap("tvPhone");
                if (i == 3) {
                    app.tap("sure");
                }
            }
            assertEquals("tel:13900009999", dialed());
            app.back();
            // Row 0 is the user's own post, which shows the owner bar with delete.
            tapRow(list, 0);
            assertTrue(ownerBar());
            app.tap("btnDelete");
            app.tap("sure");
            app.waitToast("删除成功");
            assertTrue(stored(mine).isEmpty());
            // the tab reloads after the delete's event
            app.waitScreen(ReleaseActivity.class);
            app.waitUntil(() -> !titles(list).contains(mine) && titles(list).contains(mine + "他人"));
            // Clears toasts, so the next round's waitToast cannot match this round's "删除成功".
            ShadowToast.reset();
        }
    }

    @Test
    public void myReleasesListOnlyMyPostsPerTabAndPage() {
        long me = login();
        // Twelve rent and twelve job posts make a second page of two for each.
        for (int i = 0; i < 12; i++) {
            post(RENT, me, "title", "我的租" + i);
            post(JOB, me, "title", "我的岗" + i);
        }
        post(SELL, me, "title", "我的售");
        post(FREIGHT, me, "title", "我的运");
        // Another user's job post must not reach the user's job tab.
        post(JOB, me + 1000, "title", "别人的岗");
        openHub();
        app.tap("tvRight");
        app.waitScreen(MyReleaseActivity.class);
        // The rent tab uses the shared my-release URL; the failed second page is fetched again,
        // ending with 我的租0.
        pageAfterAFailure(tab(MyRentFragment.class), Urls.URL_GET_MY_RELEASE, 12, "我的租0");
        RecyclerView sell = tab(MySellFragment.class);
        app.waitUntil(() -> titles(sell).equals(Arrays.asList("我的售")));
        RecyclerView freight = tab(MyTransportFragment.class);
        app.waitUntil(() -> titles(freight).equals(Arrays.asList("我的运")));
        pageAfterAFailure(tab(MyJobFragment.class), Urls.URL_GET_MY_RELEASE, 12, "我的岗0");
    }

    /**
     * Pulls the list of `total` posts up while the stand-in refuses its page (url), then again: the second pull brings
     * the page that the first one missed, ending with the oldest post, `last`.
     */
    private void pageAfterAFailure(RecyclerView list, String url, int total, String last) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // The first page holds 10 rows.
        app.waitUntil(() -> titles(list).size() == 10 && settled(list));
        // Only the next call to this URL fails, so the first load-more gets nothing and the second
        // is answered.
        AppDriver.failNext(url);
        assertTrue(refresh.autoLoadMore());
        app.settle();
        assertTrue(refresh.autoLoadMore());
        // For example, a total of 12 needs the 10 rows plus the 2 of page two.
        app.waitUntil(() -> titles(list).size() == total && settled(list));
        assertEquals(last, titles(list).get(total - 1));
    }

    @Test
    public void myPostScreensListAndSearchMyPostsOfTheirType() {
        long me = login();
        // Two of the user's own posts per type; 另一条 is seeded second, so it is listed first.
        int[] types = {RENT, SELL, FREIGHT, JOB};
        String[] titles = {"单租", "单售", "单运", "单岗"};
        for (int i = 0; i < 4; i++) {
            post(types[i], me, "title", titles[i]);
            post(types[i], me, "title", "另一条");
        }
        Class<?>[] screens = {MyRentActivity.class, MySellActivity.class, MyTransportActivity.class, MyJobActivity.class};
        for (int i = 0; i < 4; i++) {
            // Each screen is started directly, outside the hub.
            app.start(new Intent(RuntimeEnvironment.getApplication(), screens[i]));
            waitList("另一条", titles[i]);
            // Search is checked on every screen but the first.
            if (i > 0) {
                search(titles[i]);
                waitList(titles[i]);
                // searching with the box cleared lists them all again
                search("");
                waitList("另一条", titles[i]);
            }
            app.back();
        }
    }
}

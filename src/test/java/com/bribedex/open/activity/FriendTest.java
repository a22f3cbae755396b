/*
 * Tests adding, listing, editing and deleting friends. AddFriendActivity is driven through its
 * keyboard view: a valid id number fills in the name, KEYCODE_DONE submits, and the avatar comes
 * from an answered ImageSelector intent. FriendActivity starts with one friend on the server, and
 * helpers add more by calling the server's store directly. Selection works by ticking row
 * checkboxes, and the title's edit action then opens a PopupWindow whose choices depend on how
 * many rows are selected. The paging test fills the server to twenty friends and checks that a
 * full page makes a later pull up ask the server again.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.bean.FriendResult;
import com.bribedex.open.globle.ConstGloble;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 22: the friend list (started directly: nothing in the app opens it) and adding or editing a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {
    /**
     * Two id numbers the server knows: LINA's is already the signed-in user's one friend, and
     * WANGFANG's is added by the tests.
     */
    private static final String LINA = "41010219880722164X", WANGFANG = "410725199506082027";
    private ApiServer server;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        Signed.in("13800138001", "zhangwei1990");
        // Granted up front so tapping the avatar opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstGloble.SetHeaderPermissions);
    }

    @Test
    public void addFriendWithKeyboardNameAndAvatar() throws Exception {
        AddFriendActivity add = Signed.open(AddFriendActivity.class, new Intent());
        Signed.type((KeyboardView) add.findViewById(R.id.keyboard_view), WANGFANG);
        // Lets the name lookup started by the typed id finish before the name field is read.
        StandIn.settle();
        assertEquals("王芳", ((EditText) add.findViewById(R.id.name_edit)).getText().toString());

        // Submitting without an avatar is refused and the screen stays open.
        Signed.press((KeyboardView) add.findViewById(R.id.keyboard_view), Keyboard.KEYCODE_DONE);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        pickAvatar(add);
        Signed.press((KeyboardView) add.findViewById(R.id.keyboard_view), Keyboard.KEYCODE_DONE);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("王芳", friend(friends(), WANGFANG).get("reltname").getAsString());
    }

    @Test
    public void idNumberRules() throws Exception {
        AddFriendActivity add = Signed.open(AddFriendActivity.class, new Intent());
        KeyboardView keyboard = add.findViewById(R.id.keyboard_view);
        EditText name = add.findViewById(R.id.name_edit);
        // An id one digit off from WANGFANG's is refused at once and leaves the name empty;
        // submitting after that gives a different error toast.
        Signed.type(keyboard, "410725199506082028");
        assertEquals("身份证号码有误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());
        Signed.press(keyboard, Keyboard.KEYCODE_DONE);
        assertEquals("数据异常，请稍后重试", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.idcard_edit)).setText("");
        Signed.type(keyboard, LINA);
        StandIn.settle();
        assertEquals("李娜", name.getText().toString());
        // Deleting one character of a looked-up id clears the name again.
        Signed.press(keyboard, Keyboard.KEYCODE_DELETE);
        assertEquals("", name.getText().toString());
    }

    @Test
    public void listSelectAndDelete() throws Exception {
        // Adds a second friend, so the list opens with two rows.
        addFriendOnServer(WANGFANG, "王芳");
        FriendActivity list = Signed.open(FriendActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(Signed.text(rows, "李娜"));
        ImageView avatar = row(rows, 0).findViewById(R.id.itemfriend_header);
        // A height greater than the width tells the loaded portrait apart from the placeholder.
        assertTrue("the friend's 240x300 portrait, not the square placeholder", avatar.getDrawable().getIntrinsicHeight() > avatar.getDrawable().getIntrinsicWidth());
        View edit = Signed.text(list.title, "编辑");

        // Edit with nothing selected only shows a toast.
        StandIn.click(edit);
        assertEquals("请选择亲友", ShadowToast.getTextOfLatestToast());

        check(rows, 0);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // Rebinding the same holder to position 1 and then back shows the check state follows the
        // friend, not the recycled view.
        rows.getAdapter().bindViewHolder(first, 1); // the row recycled for the other friend shows that friend unselected
        assertFalse(((CheckBox) first.itemView.findViewById(R.id.itemfriend_check)).isChecked());
        rows.getAdapter().bindViewHolder(first, 0);
        assertTrue(((CheckBox) first.itemView.findViewById(R.id.itemfriend_check)).isChecked());
        StandIn.click(edit);
        PopupWindow dialog = popup();
        assertNotNull(Signed.text(dialog.getContentView(), "编辑"));
        assertNotNull(Signed.text(dialog.getContentView(), "删除"));
        StandIn.click(Signed.text(dialog.getContentView(), "取消"));

        // With both rows ticked, the popup offers delete but not edit; deleting removes both
        // friends on the server and in the list.
        check(rows, 1);
        StandIn.click(edit);
        dialog = popup();
        assertNull(Signed.text(dialog.getContentView(), "编辑"));
        StandIn.click(Signed.text(dialog.getContentView(), "删除"));
        assertEquals(0, friends().size());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1600dp") // every row laid out: a pull up starts at the end of the list
    public void aFullPageOnRefreshTurnsLoadMoreBackOn() throws Exception {
        FriendActivity list = Signed.open(FriendActivity.class, new Intent()); // one friend: the short page ends the paging
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        View swipe = list.findViewById(R.id.swipeToLoadLayout);
        // Nineteen more friends with id suffixes 11 to 29, plus the existing one, make twenty.
        for (int i = 11; i < 30; i++) addFriendOnServer("4101051990010100" + i, "亲友" + i);
        // Dragging from y 100 to 400 pulls down to refresh, and twenty rows come back as a full
        // page.
        Signed.drag(swipe, 100, 400); // pull down: a full page
        assertEquals(20, rows.getAdapter().getItemCount());
        int served = server.served.get();
        // Dragging upward after a full page must make at least one new request.
        Signed.drag(swipe, 400, 100); // so a pull up asks again
        assertTrue(server.served.get() > served);
    }

    @Test
    public void editSubmitsThroughFinishAndReplacesRow() throws Exception {
        FriendActivity list = Signed.open(FriendActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        check(rows, 0);
        StandIn.click(Signed.text(list.title, "编辑"));
        StandIn.click(Signed.text(popup().getContentView(), "编辑"));
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddFriendActivity.class.getName(), started.getComponent().getClassName());

        // Opened with the intent from the list, the screen is in edit mode: the finish button is
        // visible and the name is already filled in.
        AddFriendActivity update = Signed.open(AddFriendActivity.class, started);
        View finish = update.findViewById(R.id.btn_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertEquals("李娜", ((EditText) update.findViewById(R.id.name_edit)).getText().toString());
        StandIn.click(finish);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pickAvatar(update);
        StandIn.click(finish);
        assertTrue(update.isFinishing());
        // A new avatar changes the stored image path, which then contains "friend-".
        assertTrue(friend(friends(), LINA).get("imagePath").getAsString().contains("friend-"));

        Intent back = shadowOf(update).getResultIntent();
        // The result is delivered by hand; the list replaces the edited row, so the count stays 1
        // and isUpdate is set.
        shadowOf(list).receiveResult(started, shadowOf(update).getResultCode(), back);
        assertEquals(LINA, ((FriendResult.Friend) back.getSerializableExtra("friend")).getReltCardId());
        assertTrue(list.isUpdate);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(Signed.text(rows, "李娜"));
    }

    private static PopupWindow popup() {
        // The most recent PopupWindow that Robolectric recorded for the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View row(RecyclerView rows, int position) {
        // Measures and lays out first, because holders only exist for laid-out rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void check(RecyclerView rows, int position) {
        ((CheckBox) row(rows, position).findViewById(R.id.itemfriend_check)).setChecked(true);
    }

    /** Clicks the avatar's + and answers the started picker with a small JPEG. */
    private void pickAvatar(Activity screen) throws Exception {
        StandIn.click(screen.findViewById(R.id.iv_go));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpeg().getAbsolutePath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private File jpeg() throws Exception {
        return Signed.jpeg(tmp.newFile());
    }

    /**
     * Adds a friend by calling the store directly, without going through the app; the picture is a
     * fresh JPEG in Base64, and code 1 is the expected success.
     */
    private void addFriendOnServer(String id, String name) throws Exception {
        JsonObject q = token();
        q.addProperty("reltCardId", id);
        q.addProperty("reltname", name);
        q.addProperty("pic", Base64.getEncoder().encodeToString(Files.readAllBytes(jpeg().toPath())));
        q.addProperty("type", "false");
        assertEquals(1, server.store.call("User/addrelt", q).get("code").getAsInt());
    }

    private JsonArray friends() {
        // Reads the current friend list from the store; the array sits under data.result.
        return server.store.call("friend/getInfo", token()).getAsJsonObject("data").getAsJsonArray("result");
    }

    private static JsonObject token() {
        JsonObject q = new JsonObject();
        q.addProperty("token", MyApplication.getApp().getLogintoken());
        return q;
    }

    /**
     * Linear search by reltCardId; throws AssertionError naming the id when it is absent, so the
     * test fails with a clear message.
     */
    private static JsonObject friend(JsonArray friends, String id) {
        for (int i = 0; i < friends.size(); i++) {
            if (id.equals(friends.get(i).getAsJsonObject().get("reltCardId").getAsString())) return friends.get(i).getAsJsonObject();
        }
        throw new AssertionError("no friend " + id);
    }
}

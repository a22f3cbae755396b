/*
 * Tests NoticeMsgListActivity, the notice list of one card. It covers opening the list from a card
 * screen's line, refreshing that line on return, marking rows read one at a time or all at once,
 * and clearing read notices. stored reads the same notices straight from server.store, so each UI
 * step can be checked against the server's unRead and total counts. row and red read a rendered
 * row and whether its text is red, meaning unread, or grey, meaning read. idCardNotices opens the
 * list for type 1 with an empty card number, and setUp signs in before each test.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.globle.ReqCodeGloble;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 12: the notices of one card, opened from a card screen's 消息 line. */
@RunWith(RobolectricTestRunner.class)
public class NoticeMsgListActivityTest {
    private ApiServer server;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        Signed.in("13800138001", "zhangwei1990");
    }

    /** The server's notices of one card: {total, unRead, notice_info}. */
    private JsonObject stored(int type, String cardNum) {
        JsonObject q = new JsonObject();
        q.addProperty("token", MyApplication.getApp().getLogintoken());
        q.addProperty("type", type);
        q.addProperty("cardNum", cardNum);
        // The query sends the same token, type and cardNum fields as the app and returns the
        // object under data.result.
        return server.store.call("searchNotice/searchNoticeInfo", q).getAsJsonObject("data").getAsJsonObject("result");
    }

    private static TextView row(NoticeMsgListActivity notices, int position) {
        RecyclerView list = notices.findViewById(R.id.swipe_target);
        // The list is measured and laid out by hand at 1000 by 2000 so that its rows exist as
        // child views before getChildAt reads them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position).findViewById(R.id.msg_detail);
    }

    private static boolean red(TextView detail) {
        int red = detail.getResources().getColor(R.color.bg_red), grey = detail.getResources().getColor(R.color.lightgray);
        // Any colour other than the two expected ones fails here instead of being counted as grey.
        assertTrue(detail.getCurrentTextColor() == red || detail.getCurrentTextColor() == grey);
        return detail.getCurrentTextColor() == red;
    }

    private static void rightText(Activity screen, String text) {
        // Texts on the right of the title bar are found by their wording inside titleControl.
        StandIn.click(Signed.text(screen.findViewById(R.id.titleControl), text));
    }

    @Test
    public void cardLineOpensNoticesAndReadingOneRefreshesTheLine() {
        DZ_XSZActivity card = Signed.open(DZ_XSZActivity.class, new Intent(MyApplication.getApp(), DZ_XSZActivity.class));
        TextView line = Signed.text(card.getWindow().getDecorView(), "消息");
        TextView counts = ((View) line.getParent()).findViewById(R.id.txt_default);
        // Non-breaking spaces are turned into plain spaces so the expected text can use ordinary
        // spaces.
        assertEquals("总数： 1   未读： 1", counts.getText().toString().replace('\u00a0', ' '));
        StandIn.click((View) line.getParent());
        ShadowActivity.IntentForResult started = shadowOf(card).getNextStartedActivityForResult();
        // The list is started for a result with Refresh_code, which the card screen uses to reload
        // its counts on return.
        assertEquals(ReqCodeGloble.Refresh_code, started.requestCode);
        Intent intent = started.intent;

        NoticeMsgListActivity notices = Signed.open(NoticeMsgListActivity.class, intent);
        TextView detail = row(notices, 0);
        assertEquals("您的机动车豫A12345即将到期检验，请及时办理。", detail.getText().toString());
        assertTrue(red(detail));
        // The msg_lay found from the activity belongs to the first row, and tapping it marks that
        // unread notice read on the server.
        StandIn.click(notices.findViewById(R.id.msg_lay));
        assertFalse(red(row(notices, 0)));
        assertEquals(0, stored(3, "A12345").get("unRead").getAsInt());

        // Back after a read finishes the screen with RESULT_OK. Compare RESULT_CANCELED when
        // nothing was read.
        notices.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(notices.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notices).getResultCode());
        // The result is handed back to the card screen with the same Intent, as the system would
        // do after the list finishes.
        shadowOf(card).receiveResult(intent, shadowOf(notices).getResultCode(), null);
        StandIn.settle();
        line = Signed.text(card.getWindow().getDecorView(), "消息");
        counts = ((View) line.getParent()).findViewById(R.id.txt_default);
        // Once nothing is unread, the unread part of the counts line is left out.
        assertEquals("总数： 1   ", counts.getText().toString().replace('\u00a0', ' '));
    }

    private NoticeMsgListActivity idCardNotices() {
        Intent intent = new Intent(MyApplication.getApp(), NoticeMsgListActivity.class);
        intent.putExtra("cardNum", "");
        intent.putExtra("type", 1);
        return Signed.open(NoticeMsgListActivity.class, intent);
    }

    @Test
    public void markAllThenClearReadEmptiesTheList() {
        NoticeMsgListActivity notices = idCardNotices();
        // Of the two notices, the first starts unread and the second starts read.
        assertTrue(red(row(notices, 0)));
        assertFalse(red(row(notices, 1)));
        rightText(notices, "全部已读");
        assertFalse(red(row(notices, 0)));
        assertFalse(red(row(notices, 1)));
        assertEquals(0, stored(1, "").get("unRead").getAsInt());
        NoticeMsgListActivity again = idCardNotices(); // its list starts with a read row
        int served = server.served.get();
        // Both lists refuse a second mark-all with no request, but with different toasts: notices
        // knows it already marked everything, while again only ever saw read rows.
        rightText(notices, "全部已读");
        assertEquals("您已标记过全部已读", ShadowToast.getTextOfLatestToast());
        rightText(again, "全部已读");
        assertEquals("全部信息已标记已读", ShadowToast.getTextOfLatestToast());
        assertEquals(served, server.served.get());

        // Clearing deletes the read notices; with all rows read, the total drops to 0 and the
        // empty view appears.
        StandIn.click(notices.findViewById(R.id.clear));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(1, "").get("total").getAsInt());
        assertEquals(0, ((RecyclerView) notices.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        ViewGroup nodata = notices.findViewById(R.id.nodata_lay);
        assertEquals(View.VISIBLE, nodata.getVisibility());
        assertEquals("暂无数据", ((TextView) nodata.getChildAt(0)).getText().toString());
        // With an empty list, a further clear is refused with its own toast.
        StandIn.click(notices.findViewById(R.id.clear));
        assertEquals("没有可以删除的数据呢...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void markAllAfterReadingTheFirstRowStillMarksTheRest() {
        for (JsonElement n : stored(1, "").getAsJsonArray("notice_info")) { // both ID card notices unread
            JsonObject q = new JsonObject();
            q.addProperty("noticeId", n.getAsJsonObject().get("ID").getAsString());
            q.addProperty("state", 0);
            q.addProperty("token", MyApplication.getApp().getLogintoken());
            server.store.call("searchNotice/readNotice", q);
        }
        NoticeMsgListActivity notices = idCardNotices();
        // After the first row is read, mark-all must still mark the second unread row rather than
        // treating the list as fully read.
        StandIn.click(notices.findViewById(R.id.msg_lay));
        assertFalse(red(row(notices, 0)));
        assertTrue(red(row(notices, 1)));
        rightText(notices, "全部已读");
        assertFalse(red(row(notices, 1)));
        assertEquals(0, stored(1, "").get("unRead").getAsInt());
    }

    @Test
    public void aSecondClearWaitsForSomethingNewlyRead() {
        NoticeMsgListActivity notices = idCardNotices();
        // The first clear deletes only the one read notice, so the unread one remains both on the
        // server and in the list.
        StandIn.click(notices.findViewById(R.id.clear));
        assertEquals(1, stored(1, "").get("total").getAsInt());
        assertEquals(1, ((RecyclerView) notices.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        int served = server.served.get();
        // A second clear with nothing newly read is refused and sends no request.
        StandIn.click(notices.findViewById(R.id.clear));
        assertEquals("您已清空已读", ShadowToast.getTextOfLatestToast());
        assertEquals(served, server.served.get());

        // Reading the remaining notice makes clear available again, and the total drops to 0.
        StandIn.click(notices.findViewById(R.id.msg_lay));
        StandIn.click(notices.findViewById(R.id.clear));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(1, "").get("total").getAsInt());
    }

    @Test
    public void tappingAReadRowSendsNothingAndBackIsThenCanceled() {
        NoticeMsgListActivity notices = idCardNotices();
        int served = server.served.get();
        // Tapping a row that is already read sends no request.
        StandIn.click((View) row(notices, 1).getParent());
        assertEquals(served, server.served.get());
        StandIn.click(((ViewGroup) notices.findViewById(R.id.titleControl)).getChildAt(0)); // the title's back image
        assertTrue(notices.isFinishing());
        // With nothing read, leaving through the title's back image gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(notices).getResultCode());
    }
}

/*
 * Opens the document screens for the users in Docs, mostly by tapping cells of the home
 * RecyclerView, and checks the texts laid out (collected by Docs.texts) and the head pictures.
 * cellIntent also checks a lit cell's badge and returns null for a cell that starts nothing, which
 * is how the absence of a document is asserted. Other cases cover the not-found dialog that leads
 * home, and a passport status that follows its end date, shown by reopening the same intent with a
 * changed bean. The tall qualifier makes sure every row is laid out, so text searches can find it.
 */
package com.bribedex.open.documents;

import static com.bribedex.open.documents.Docs.CHEN;
import static com.bribedex.open.documents.Docs.LI;
import static com.bribedex.open.documents.Docs.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.activity.DZ_CJZActivity;
import com.bribedex.open.activity.DZ_HZActivity;
import com.bribedex.open.activity.DZ_JSZActivity;
import com.bribedex.open.activity.DZ_JZZActivity;
import com.bribedex.open.activity.DZ_TXZActivity;
import com.bribedex.open.activity.DZ_XSZActivity;
import com.bribedex.open.activity.DZ_YYZZActivity;
import com.bribedex.open.activity.MainTwoActivity;
import com.bribedex.open.bean.HZBean;
import com.bribedex.open.view.HintDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8-10: driving licence, vehicle licences and the other documents, opened from the home cells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // every row and page laid out
public class CardsTest {
    private static final String NOTICES_1_1 = "总数： 1\u00a0\u00a0\u00a0未读： 1";

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void reseed() {
        // The server is started before each test so every test reads the same store.
        StandIn.start();
    }

    private static Activity fromHomeCell(int cell) throws Exception {
        // Signs the first user in, taps the cell at this index (1 the driving licence, 2 the
        // vehicle licences), and opens what the tap started.
        MainTwoActivity home = Signed.home(ZHANG, "zhangwei1990");
        StandIn.click(((RecyclerView) home.findViewById(R.id.swipe_target)).getChildAt(cell));
        return Signed.open(shadowOf(home).getNextStartedActivity());
    }

    /** A home cell of the documents asked from document/second: lit with its badge (one card here); a tap gives its intent, or null. */
    private static Intent cellIntent(MainTwoActivity home, int cell) {
        View view = ((RecyclerView) home.findViewById(R.id.swipe_target)).getChildAt(cell);
        TextView badge = view.findViewById(R.id.mainmaintwo_num);
        StandIn.click(view);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The badge is checked only when a screen started: it must be visible and read "1". A
        // hidden badge yields null, which fails against "1".
        if (intent != null) assertEquals("1", badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null);
        return intent;
    }

    private static void assertShows(View root, String... texts) {
        List<String> shown = Docs.texts(root);
        // The failure message lists every text shown, so a missing one can be spotted.
        for (String s : texts) assertTrue(s + " in " + shown, shown.contains(s));
    }

    @Test
    public void drivingLicenceFromHomeCell() throws Exception {
        Activity jsz = fromHomeCell(1);
        assertTrue(jsz instanceof DZ_JSZActivity);
        assertShows(jsz.getWindow().getDecorView(), "中华人民共和国机动车驾驶证", ZHANG, "张伟", "C1", "2018-06-20至2028-06-20", "410100123456",
                "中华人民共和国机动车驾驶证副页", "0", "累计积分", "正常", "状态", "2028-06-20", "下一次审验时间");
        assertNotNull(Docs.picture((ImageView) jsz.findViewById(R.id.image_touxiang)));
    }

    @Test
    public void vehicleLicencesEachWithOwnPagesAndNotices() throws Exception {
        Activity xsz = fromHomeCell(2);
        assertTrue(xsz instanceof DZ_XSZActivity);
        RecyclerView list = xsz.findViewById(R.id.swipe_target);
        // Two vehicles give two list children, in the order the plates are checked.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertShows(first, "豫A12345", "小型轿车", "1800KG", "检验有效期至2026年05月31日", "正常", "2026-05-31", "下次换证日期", "消息", NOTICES_1_1);
        assertShows(second, "豫A6B789", "小型普通客车", "2300KG", "检验有效期至2025年09月30日", "2025-09-30", "下次换证日期");
        assertFalse(Docs.texts(second).contains("消息")); // no notice for this plate
    }

    /** Without the document the server answers sfzCode 1: the dialog leads home. */
    @Test
    public void missingLicencesShowDialogThatLeadsHome() throws Exception {
        // This user has neither licence; both screens are opened directly by intent instead of
        // through cells.
        Signed.login(LI, "lina19880722");
        for (Class<? extends Activity> screen : new Class[]{DZ_JSZActivity.class, DZ_XSZActivity.class}) {
            Activity a = Signed.open(new Intent(MyApplication.getApp(), screen));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof HintDialog);
            assertEquals("证件信息不存在", ((TextView) dialog.findViewById(R.id.result_text)).getText().toString());
            // The dialog's home button must start MainTwoActivity and finish the screen behind it.
            dialog.findViewById(R.id.result_home).performClick();
            assertEquals(MainTwoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void residencePermitTaiwanPassBusinessLicenceAndDisabilityCard() throws Exception {
        MainTwoActivity home = Signed.home(LI, "lina19880722");
        // For this user cells 3 (residence permit), 6 (Taiwan pass) and 7 (business licence) start
        // screens, while cells 4 and 5 start nothing.
        DZ_JZZActivity jzz = (DZ_JZZActivity) Signed.open(cellIntent(home, 3));
        assertShows(jzz.getWindow().getDecorView(), "李娜", "女", LI, "410103202203010001", "河南省洛阳市西工区",
                "2022.03.01 至 2027.02.28", "郑州市公安局二七分局", "状态", "2027-02-28", "消息", NOTICES_1_1, "暂住证延续申请");
        assertNotNull(Docs.picture((ImageView) jzz.findViewById(R.id.iv_head)));
        // Signed.text returns the label, and its parent is the tappable row; the tap only shows a
        // "system in development" toast.
        StandIn.click((View) Signed.text(jzz.getWindow().getDecorView(), "暂住证延续申请").getParent()); // the row
        assertEquals("系统开发中...", ShadowToast.getTextOfLatestToast());

        assertNull(cellIntent(home, 4)); // no passport, no Hong Kong-Macau pass: grey cells
        assertNull(cellIntent(home, 5));
        Intent taiwan = cellIntent(home, 6);
        assertEquals(7, taiwan.getIntExtra("type", 0));
        assertShows(Signed.open(taiwan).getWindow().getDecorView(), "往来台湾通行证", "T87654321", "李娜", "2029.04.30");

        DZ_YYZZActivity yyzz = (DZ_YYZZActivity) Signed.open(cellIntent(home, 7));
        assertShows(yyzz.getWindow().getDecorView(), "郑州李娜商贸有限公司", "91410102MA9K7D3B2X", "有限责任公司（自然人独资）", "李娜",
                "河南省郑州市中原区建设路88号", "2018-09-12", "存续", "2018-09-12至长期", "营业执照变更申请", NOTICES_1_1);

        // The disability card is opened directly with an "idcard" extra, not from a cell.
        DZ_CJZActivity cjz = (DZ_CJZActivity) Signed.open(new Intent(MyApplication.getApp(), DZ_CJZActivity.class).putExtra("idcard", LI));
        assertShows(cjz.getWindow().getDecorView(), "李娜", "女", "汉", "1988-07-22", "肢体", "二级", "李强", "13800138002", "河南省郑州市二七区大学路50号");
        assertNotNull(Docs.picture((ImageView) cjz.findViewById(R.id.bugcard_header)));
        // For a holder without contact numbers, the name, kind, grade and contact person are still
        // shown.
        DZ_CJZActivity noPhone = (DZ_CJZActivity) Signed.open(new Intent(MyApplication.getApp(), DZ_CJZActivity.class).putExtra("idcard", CHEN));
        assertShows(noPhone.getWindow().getDecorView(), "陈静", "视力", "一级", "陈刚"); // both contact numbers empty: ","
    }

    /** Types 6 and 7 share DZ_TXZActivity: each its title, name, place, extra rows; the passport's status follows its end date. */
    @Test
    public void passportAndBothPasses() throws Exception {
        MainTwoActivity home = Signed.home(ZHANG, "zhangwei1990");
        // This user has the passport (cell 4) and both passes (cells 5 and 6), but cells 3 and 7
        // start nothing.
        Intent passport = cellIntent(home, 4);
        DZ_HZActivity hz = (DZ_HZActivity) Signed.open(passport);
        assertShows(hz.getWindow().getDecorView(), "E12345678", "张伟", "ZHANG,WEI", "1990-3-15", "2019-8-1", "2029-7-31",
                "正常", "状态", "2029-07-31", "护照换发申请");
        assertNotNull(Docs.picture((ImageView) hz.findViewById(R.id.img_head)));

        Intent hkIntent = cellIntent(home, 5);
        assertEquals(6, hkIntent.getIntExtra("type", 0));
        DZ_TXZActivity hk = (DZ_TXZActivity) Signed.open(hkIntent);
        assertShows(hk.getWindow().getDecorView(), "港澳通行证", "C12345678", "张伟", "ZHANG,WEI", "2030.01.09", "河南", "正常",
                "往来港澳通行证签注申请", "内地居民赴港澳团队旅游签注申请");
        assertNotNull(Docs.picture((ImageView) hk.findViewById(R.id.txz_header)));
        Intent twIntent = cellIntent(home, 6);
        assertEquals(7, twIntent.getIntExtra("type", 0));
        DZ_TXZActivity tw = (DZ_TXZActivity) Signed.open(twIntent);
        assertShows(tw.getWindow().getDecorView(), "往来台湾通行证", "T12345678", "2027.11.20", "中国", "2027-11-20",
                "往来台湾通行证签注申请", "内地居民赴台湾团队旅游签注申请");
        // The type 7 page does not show type 6's endorsement row, so the rows follow the type
        // extra.
        assertFalse(Docs.texts(tw.getWindow().getDecorView()).contains("往来港澳通行证签注申请"));

        assertNull(cellIntent(home, 3)); // no residence permit, no business licence
        assertNull(cellIntent(home, 7));

        // The bean is taken from the passport intent, changed, and put back, so reopening the same
        // intent shows the new end date.
        HZBean.HZCard card = (HZBean.HZCard) passport.getSerializableExtra("bean");
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; the L makes the product a long.
        long day = 24 * 3600 * 1000L;
        // An end date of yesterday must show expired, while today's date still shows normal, so
        // the end day itself counts as valid.
        card.setYXQZ(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - day)));
        assertShows(Signed.open(passport.putExtra("bean", card)).getWindow().getDecorView(), "已过期");
        card.setYXQZ(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        assertShows(Signed.open(passport.putExtra("bean", card)).getWindow().getDecorView(), "正常");
    }
}

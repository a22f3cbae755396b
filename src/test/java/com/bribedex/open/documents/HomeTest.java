package com.bribedex.open.documents;

import static com.bribedex.open.documents.Docs.ZHANG;
import static com.bribedex.open.documents.Docs.ZHANG75;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.activity.DZ_JSZActivity;
import com.bribedex.open.activity.DZ_XSZActivity;
import com.bribedex.open.activity.ExpireTimeActivity;
import com.bribedex.open.activity.GureLockActivity;
import com.bribedex.open.activity.MainTwoActivity;
import com.bribedex.open.activity.NameSearchActivity;
import com.bribedex.open.activity.PercenterActivity;
import com.bribedex.open.activity.SearchActivity;
import com.bribedex.open.view.ResultDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import lib.BaiduVerify.FaceLivenessExpActivity;
import standin.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the home screen after login (MainTwoActivity with HomeTwoController). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    /**
     * The store of the server started for the current test, kept so a test can change its private
     * fields before signing in.
     */
    private Store store;

    @Before
    public void reseed() {
        store = StandIn.start().store;
    }

    /**
     * Reads and consumes the next started activity, so each call sees only the intent of the
     * latest tap; null when nothing was started.
     */
    private static String next(MainTwoActivity home) {
        Intent i = shadowOf(home).getNextStartedActivity();
        // The greedy pattern strips everything up to the last dot, so ".activity.DZ_JSZActivity"
        // becomes "DZ_JSZActivity", which matches getSimpleName.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void loginOpensHomeWithCellsRowsAndPersonalCenter() throws Exception {
        MainTwoActivity home = Signed.home(ZHANG, "zhangwei1990");
        RecyclerView grid = home.findViewById(R.id.swipe_target);
        // The texts come in layout order, and each "1" is a badge following the cell whose
        // document it counts, here the passport and the two permits.
        assertEquals(Arrays.asList("电子身份证", "电子驾驶证", "电子行驶证", "电子居住证", "电子护照", "1", "港澳通行证", "1", "台湾通行证", "1", "电子户口簿"), // badges of the held documents
                Docs.texts(grid));
        assertNotNull(((ImageView) home.findViewById(R.id.water_mark)).getDrawable());
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // newest version equals ours
        assertFalse(ShadowDialog.getLatestDialog() instanceof ResultDialog); // not a first login

        // The ID-card cell does not open the card directly but the face check, with fromType 2 and
        // detailFlag 1.
        StandIn.click(grid.getChildAt(0));
        Intent face = shadowOf(home).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(2, face.getIntExtra("fromType", 0));
        assertEquals(1, face.getIntExtra("detailFlag", 0));
        StandIn.click(grid.getChildAt(1));
        assertEquals(DZ_JSZActivity.class.getSimpleName(), next(home));
        StandIn.click(grid.getChildAt(2));
        assertEquals(DZ_XSZActivity.class.getSimpleName(), next(home));

        StandIn.click(home.findViewById(R.id.ll_expiration_time));
        assertEquals(ExpireTimeActivity.class.getSimpleName(), next(home));
        StandIn.click(home.findViewById(R.id.province_name_search));
        assertEquals(NameSearchActivity.class.getSimpleName(), next(home));
        int[] rows = {R.id.ll_id_deal_progress_search, R.id.car_illegal_search, R.id.driving_licence_search,
                R.id.exit_and_entry_progerss_search, R.id.exit_and_entry_search};
        // Flags pair with rows by index, so the progress row must give search_flag 1 and the
        // exit-and-entry row 6.
        int[] flags = {1, 2, 3, 5, 6};
        for (int i = 0; i < rows.length; i++) {
            StandIn.click(home.findViewById(rows[i]));
            Intent search = shadowOf(home).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(flags[i], search.getIntExtra("search_flag", 0));
        }
        ViewGroup title = home.findViewById(R.id.titleControl);
        View rightImage = null;
        for (int i = 0; i < title.getChildCount(); i++) {
            // The loop overwrites on each match, so the last visible ImageView in the title bar is
            // the one tapped; with none, rightImage stays null.
            if (title.getChildAt(i) instanceof ImageView && title.getChildAt(i).getVisibility() == View.VISIBLE) rightImage = title.getChildAt(i);
        }
        StandIn.click(rightImage);
        assertEquals(PercenterActivity.class.getSimpleName(), next(home));
    }

    /** Types 1-3 show their coloured icon; for a person without the other five documents those are grey and a tap opens nothing. */
    @Test
    public void cellsWithoutCardAreGreyAndIgnoreTaps() throws Exception {
        // This user holds only documents of types 1 to 3, so cells 3 to 7 carry grey icons.
        MainTwoActivity home = Signed.home(ZHANG75, "zhangwei1975");
        RecyclerView grid = home.findViewById(R.id.swipe_target);
        int[] icons = {R.mipmap.im_id_card_no, R.mipmap.im_driving_license_no, R.mipmap.im_driving_l_no, R.mipmap.im_residence_gray,
                R.mipmap.im_passport_gray, R.mipmap.im_exit_and_entry_progerss_search_gray, R.mipmap.im_taiwan_permit_gray, R.mipmap.im_account_gray};
        for (int i = 0; i < icons.length; i++) {
            ImageView logo = grid.getChildAt(i).findViewById(R.id.mainmaintwo_logo);
            // Compares the resource id Robolectric recorded when the drawable was made, not the
            // picture itself.
            assertEquals("cell " + i, icons[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        for (int i = 3; i < 8; i++) {
            StandIn.click(grid.getChildAt(i));
            assertNull("cell " + i, shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        Field newest = Store.class.getDeclaredField("newestVersion");
        newest.setAccessible(true);
        // Must be set before sign-in, since the version check runs as home opens; "1.1" then
        // appears in the dialog title.
        newest.set(store, "1.1");
        Signed.home(ZHANG, "zhangwei1990");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
    }

    /** The first home after a registration asks for a gesture password once; 去设置 opens GureLockActivity type 0. */
    @Test
    public void firstLoginAsksForGesturePasswordOnce() throws Exception {
        Intent intent = Signed.login(ZHANG, "zhangwei1990");
        // Set between login and opening home, so the flag is already raised when home starts and
        // checks it.
        MyApplication.getApp().setFirstLogin(true);
        MainTwoActivity home = (MainTwoActivity) Signed.open(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResultDialog);
        assertEquals(home.getString(R.string.no_Gurepsw), ((TextView) dialog.findViewById(R.id.result_text)).getText().toString());
        // Home clears the flag as it shows the dialog, which is what keeps the prompt to one
        // showing.
        assertFalse(MyApplication.getApp().isFirstLogin());
        dialog.findViewById(R.id.result_exit).performClick();
        Intent gesture = shadowOf(home).getNextStartedActivity();
        assertEquals(GureLockActivity.class.getName(), gesture.getComponent().getClassName());
        assertEquals(0, gesture.getIntExtra("type", -1));
        assertFalse(dialog.isShowing());

        Signed.open(intent);
        // The second home shows no new dialog, so the latest dialog is still the first one.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }
}

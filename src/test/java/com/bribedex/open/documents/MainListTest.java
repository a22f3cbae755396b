/*
 * Tests the older list home, whose rows come a page at a time: the first page loads on opening, a
 * pull up appends the next and a pull down reloads the first. Drags on the swipe layout go through
 * Signed.drag, with the start and end heights choosing the direction. Row contents are checked as
 * visible texts in order, and taps are checked through the started Intent and the card it carries.
 */
package com.bribedex.open.documents;

import static com.bribedex.open.documents.Docs.CHEN;
import static com.bribedex.open.documents.Docs.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.activity.DZ_IdCardActivity;
import com.bribedex.open.activity.DZ_TXZActivity;
import com.bribedex.open.activity.MainActivity;
import com.bribedex.open.bean.HZBean;
import com.bribedex.open.bean.TXZBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: the older home list MainActivity (HomeController): cardInfo/info, then document/second on a pull up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // every row laid out
public class MainListTest {

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void reseed() {
        // Restarts the server before each test so paging state from an earlier test is gone.
        StandIn.start();
    }

    @Test
    public void rowPerDocumentPagedAndRefreshed() throws Exception {
        Signed.login(ZHANG, "zhangwei1990");
        MainActivity main = (MainActivity) Signed.open(new Intent(MyApplication.getApp(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.swipe_target);
        View swipe = main.findViewById(R.id.swipeToLoadLayout);
        // Each row gives three texts: the document name, a masked number ending and a count.
        assertEquals(Arrays.asList("电子身份证", "*1539", "1", "电子驾驶证", "*1539", "1", "电子行驶证", "*6B789", "2"), Docs.texts(list));

        Signed.drag(swipe, 400, 100); // pull up: the second page
        assertEquals(Arrays.asList("电子身份证", "*1539", "1", "电子驾驶证", "*1539", "1", "电子行驶证", "*6B789", "2",
                "电子护照", "*45678", "1", "港澳通行证", "*45678", "1", "大陆居民往来台湾通行证", "*45678", "1"), Docs.texts(list));
        // A pull up with no further page must leave the six rows unchanged.
        Signed.drag(swipe, 400, 100); // no third page
        assertEquals(6, list.getAdapter().getItemCount());

        StandIn.click(list.getChildAt(0));
        assertEquals(DZ_IdCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        StandIn.click(list.getChildAt(5));
        Intent taiwan = shadowOf(main).getNextStartedActivity();
        assertEquals(DZ_TXZActivity.class.getName(), taiwan.getComponent().getClassName());
        // The sixth row is the Taiwan permit, opened as type 7 with its card passed as a
        // serializable extra.
        assertEquals(7, taiwan.getIntExtra("type", 0));
        assertEquals("T12345678", ((TXZBean.TXZCard) taiwan.getSerializableExtra("bean")).getZJHM());

        Signed.drag(swipe, 100, 400); // pull down: reloads the first page
        // A pull down replaces the list with the first page, dropping back to three rows; the next
        // pull up brings six again.
        assertEquals(3, list.getAdapter().getItemCount());
        Signed.drag(swipe, 400, 100);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowShowsTheCardItsTapOpens() throws Exception {
        Signed.login(CHEN, "chenjing1992");
        MainActivity main = (MainActivity) Signed.open(new Intent(MyApplication.getApp(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.swipe_target);
        Signed.drag(main.findViewById(R.id.swipeToLoadLayout), 400, 100); // the second page: two passports
        // The passport row counts two cards, and its tap must carry the card shown, checked by its
        // number.
        assertEquals(Arrays.asList("电子身份证", "*2046", "1", "电子护照", "*12222", "2"), Docs.texts(list));
        StandIn.click(list.getChildAt(1));
        assertEquals("E11112222", ((HZBean.HZCard) shadowOf(main).getNextStartedActivity().getSerializableExtra("bean")).getHZHM());
    }
}

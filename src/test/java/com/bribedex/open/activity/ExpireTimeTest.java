/*
 * Checks the home screen's expiry reminder. The test signs in, opens MainTwoActivity, clicks the
 * expiry row and builds the started ExpireTimeActivity from the captured intent. It then expects
 * exactly two rows, each showing a plate followed by a colon and its due date, in the order the
 * server returns them.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the home's expiry reminder row lists each of the user's vehicles as plate: date (cardInfo/expire). */
@RunWith(RobolectricTestRunner.class)
public class ExpireTimeTest {

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        Signed.in("13800138001", "zhangwei1990");
    }

    @Test
    public void homeRowListsVehiclesWithDueDates() {
        MainTwoActivity home = Signed.open(MainTwoActivity.class, new Intent());
        StandIn.click(home.findViewById(R.id.ll_expiration_time));
        ExpireTimeActivity expire = Signed.open(ExpireTimeActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rows = expire.findViewById(R.id.recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out; a 1080x1920
        // layout leaves room for both rows, so the lookups below do not return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertRow(rows, 0, "A12345:", "2026-05-31");
        assertRow(rows, 1, "A6B789:", "2025-09-30");
    }

    /**
     * Reads the bound row at position; the test fails with a NullPointerException if that row was
     * not laid out.
     */
    private static void assertRow(RecyclerView rows, int position, String plate, String date) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(plate, ((TextView) row.findViewById(R.id.tv_card)).getText().toString());
        assertEquals(date, ((TextView) row.findViewById(R.id.tv_expire_time)).getText().toString());
    }
}

/*
 * Tests NameSearchActivity. Opened from the home screen's row, a name query shows a sentence with
 * the server's count. Clearing the field hides that sentence, an empty name is refused on the
 * screen, and a connection that cannot be made shows an error toast. setUp signs in before each
 * test. The failure case points http.proxyPort at a closed port and empties OkHttpUtils's
 * connection pool, so the next request cannot reuse an open connection.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: the home's name search row, postName's count of people holding a name. */
@RunWith(RobolectricTestRunner.class)
public class NameSearchTest {
    /**
     * The screen that query fills and clicks; each test sets it before calling query.
     */
    private NameSearchActivity search;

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
    public void homeRowCountsPeopleWithTheName() {
        MainTwoActivity home = Signed.open(MainTwoActivity.class, new Intent());
        StandIn.click(home.findViewById(R.id.province_name_search));
        search = Signed.open(NameSearchActivity.class, shadowOf(home).getNextStartedActivity());
        TextView result = search.findViewById(R.id.tv_result);

        query("张伟");
        assertEquals(View.VISIBLE, result.getVisibility());
        // The sentence puts the server's count, 2, into fixed text together with the province.
        assertEquals("河南省有2个人叫张伟。", result.getText().toString());
        ((EditText) search.findViewById(R.id.et_put_name)).setText("");
        // Emptying the field hides the result with no click, so a change to the text alone drives
        // its visibility.
        assertEquals(View.GONE, result.getVisibility());
    }

    @Test
    public void emptyNameAndServerFailure() throws Exception {
        search = Signed.open(NameSearchActivity.class, new Intent());
        TextView result = search.findViewById(R.id.tv_result);
        query("");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // Port 0 lets the system choose a free port, and closing the socket before the request
        // leaves that port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) { // nothing listens there: the request fails to connect
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Field client = OkHttpUtils.class.getDeclaredField("client"); // drop the kept-alive connection to the stand-in
        // The field is not public, so it has to be opened before it can be read.
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
        query("李娜");
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        // On failure the result row stays hidden.
        assertEquals(View.GONE, result.getVisibility());
    }

    private void query(String name) {
        ((EditText) search.findViewById(R.id.et_put_name)).setText(name);
        StandIn.click(search.findViewById(R.id.btn_search));
    }
}

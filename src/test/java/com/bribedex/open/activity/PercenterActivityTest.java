/*
 * Drives the personal-center screen under Robolectric against the ApiServer returned by
 * StandIn.start(), always signing a user in with Signed.in before the screen is opened so it reads
 * that session. One test checks that the header shows the user, hands the screen a picker result
 * holding an 8×8 PNG to upload an avatar, and follows each row to the screen it starts. Another
 * deletes the gesture lock through its password dialog and then asks the server, through check,
 * whether a lock remains. The last shows that the exit dialog keeps the session on one button and
 * clears it, closing every screen, on the other.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 13: the personal center. */
@RunWith(RobolectricTestRunner.class)
public class PercenterActivityTest {
    /**
     * A fresh folder for each test; the avatar PNG is written here so the path handed to the
     * screen names a real, readable file.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ApiServer server;
    private MyApplication app;

    @BeforeClass
    public static void servers() {
        // Run once before the class as well as before each test, so a server is already up when
        // the first test starts.
        StandIn.start();
    }

    @Before
    public void setUp() {
        // Started again for each test; the returned ApiServer is kept so assertions can read its
        // store directly.
        server = StandIn.start();
        app = MyApplication.getApp();
    }

    private PercenterActivity open() {
        // Builds the screen from an explicit intent; callers sign in first because the screen
        // shows whatever session MyApplication holds when it opens.
        return Signed.open(PercenterActivity.class, new Intent(app, PercenterActivity.class));
    }

    private static String next(Activity screen) {
        // getNextStartedActivity takes the intent off the shadow's list, so each click should be
        // followed by one read, or a later read returns an older intent.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** The answer of account/newCheckPassWord for the stored ID number (type 0 gesture, 1 login password). */
    private JsonObject check(int type, String password) {
        // Builds the request the app would send and calls the store itself, so the server's own
        // view of the lock is checked rather than the screen's.
        JsonObject q = new JsonObject();
        q.addProperty("idCard", app.getLoginIdCard());
        q.addProperty("type", type);
        q.addProperty("cardPassWord", password);
        return server.store.call("account/newCheckPassWord", q);
    }

    @Test
    public void showsTheUserUploadsAnAvatarAndOpensItsRows() throws Exception {
        Signed.in("13800138001", "zhangwei1990");
        PercenterActivity center = open();
        View root = center.getWindow().getDecorView();
        assertNotNull(Signed.text(root, "张伟"));
        assertNotNull(Signed.text(root, "13800138001"));
        View header = center.findViewById(R.id.percenter_header);
        // Index 2 ties this check to the header layout's child order; for this user that child is
        // expected to be visible.
        assertEquals(View.VISIBLE, ((ViewGroup) header).getChildAt(2).getVisibility());

        // Storage and camera are granted before the tap, because the test expects the tap to start
        // the picker at once.
        shadowOf(center.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StandIn.click(header);
        ShadowActivity.IntentForResult picker = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        File image = temp.newFile("avatar.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        // The picker's answer is a list of paths under "select_result"; one path here means one
        // image is chosen.
        shadowOf(center).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Runs pending work so the upload and its callbacks have finished before anything is
        // asserted.
        StandIn.settle();
        // Straight after the upload, the stored header is the local file path that was picked.
        assertEquals(image.getAbsolutePath(), app.getLoginHeader());
        assertTrue(server.store.picture("avatar-410105199003151539") != null);
        // Signing in again reloads the user, so the header now points at the picture the server
        // stored under the avatar key.
        Signed.in("13800138001", "zhangwei1990");
        assertTrue(app.getLoginHeader().endsWith("/picture/avatar-410105199003151539.jpg"));

        StandIn.click(center.findViewById(R.id.percenter_modifyPsw));
        Intent modify = shadowOf(center).getNextStartedActivity();
        assertEquals(ModifyPswActivity.class.getName(), modify.getComponent().getClassName());
        // The modify-password screen receives the signed-in ID number as "idCard".
        assertEquals("410105199003151539", modify.getStringExtra("idCard"));
        StandIn.click(center.findViewById(R.id.percenter_Lock));
        Intent lock = shadowOf(center).getNextStartedActivity();
        assertEquals(GureLockActivity.class.getName(), lock.getComponent().getClassName());
        // Type 0 is sent for this user; compare type 2 in the next test, where a gesture lock
        // already exists.
        assertEquals(0, lock.getIntExtra("type", -1));
        StandIn.click(center.findViewById(R.id.percenter_phone));
        assertEquals(ChangPhoneActivity.class.getName(), next(center));
        StandIn.click(center.findViewById(R.id.percenter_about));
        assertEquals(AboutActivity.class.getName(), next(center));
        StandIn.click(center.findViewById(R.id.percenter_privacy));
        assertEquals(AgreementActivity.class.getName(), next(center));
    }

    @Test
    public void deletingTheGestureLockNeedsTheLoginPassword() {
        Signed.in("41010219880722164X", "lina19880722");
        PercenterActivity center = open();
        // The change_password view is the delete-gesture control, visible only while this user has
        // a lock.
        View delete = center.findViewById(R.id.change_password);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertNotNull(Signed.text(center.findViewById(R.id.percenter_Lock), "修改手势密码"));
        StandIn.click(center.findViewById(R.id.percenter_Lock));
        // With a lock already set, the lock row starts the gesture screen with type 2 instead of
        // 0.
        assertEquals(2, shadowOf(center).getNextStartedActivity().getIntExtra("type", -1));

        StandIn.click(delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = dialog.findViewById(R.id.result_exit);
        // Confirming with an empty field only shows a toast and leaves the dialog open.
        StandIn.click(confirm);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.password)).setText("wrong-password");
        StandIn.click(confirm);
        // A wrong password changes nothing: the delete control stays visible and the flag stays 1.
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(1, app.getHasLookPsw());

        StandIn.click(delete);
        // The dialog is opened again and the newest one is taken from ShadowDialog before the
        // right password is typed.
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("lina19880722");
        StandIn.click(dialog.findViewById(R.id.result_exit));
        // After a successful delete the control is hidden, the row reads "set gesture password",
        // the flag is 0, and the server reports no gesture lock for type 0.
        assertEquals(View.GONE, delete.getVisibility());
        assertNotNull(Signed.text(center.findViewById(R.id.percenter_Lock), "设置手势密码"));
        assertEquals(0, app.getHasLookPsw());
        assertEquals("未设置手势密码", check(0, "01258").get("msg").getAsString());
    }

    @Test
    public void exitWithConfirmClearsTheSessionAndClosesEveryScreen() {
        Signed.in("13800138001", "zhangwei1990");
        // A screen is opened first and sits below the center, so the test can check that closing
        // every screen reaches it too.
        AboutActivity below = Signed.open(AboutActivity.class, new Intent(app, AboutActivity.class));
        PercenterActivity center = open();
        StandIn.click(center.findViewById(R.id.percenter_exit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Signed.text(dialog.getWindow().getDecorView(), "确定退出？"));
        // In this dialog result_home acts as cancel: the center does not finish and the token is
        // kept.
        StandIn.click(dialog.findViewById(R.id.result_home));
        assertFalse(center.isFinishing());
        assertEquals(false, app.getLogintoken().isEmpty());

        StandIn.click(center.findViewById(R.id.percenter_exit));
        // result_exit confirms; the token and ID number are cleared, and both this screen and the
        // one below are finishing.
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.result_exit));
        assertTrue(app.getLogintoken().isEmpty());
        assertTrue(app.getLoginIdCard().isEmpty());
        assertTrue(center.isFinishing());
        assertTrue(below.isFinishing());
    }
}

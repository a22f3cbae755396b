package com.bribedex.open.documents;

import static com.bribedex.open.documents.Docs.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.activity.DZ_IdCardActivity;
import com.bribedex.open.activity.MainTwoActivity;
import com.bribedex.open.view.HintDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import lib.BaiduVerify.FaceLivenessExpActivity;
import standin.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Job 7: the electronic ID card behind the face check. */
@RunWith(RobolectricTestRunner.class)
public class IdCardTest {

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    private Store store;

    @Before
    public void reseed() {
        store = StandIn.start().store;
        // Granted before each test so the face capture can start; the refused-camera test revokes
        // it itself.
        shadowOf(MyApplication.getApp()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The generated code on qr, or null when it shows an image resource (the expired code) or nothing. */
    private static Bitmap qrBitmap(ImageView qr) {
        // A drawable inflated from a resource records a resource id above zero, as the
        // expired-code image does; a bitmap generated at run time records none, so only that one
        // is returned.
        return qr.getDrawable() instanceof BitmapDrawable && shadowOf(qr.getDrawable()).getCreatedFromResId() <= 0
                ? ((BitmapDrawable) qr.getDrawable()).getBitmap() : null;
    }

    private static void wait(int seconds) {
        // Advances the main looper's clock by the given seconds, running every task that falls due
        // in that span, such as the code's expiry timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void homeCellFaceCheckThenCard() throws Exception {
        MainTwoActivity home = Signed.home(ZHANG, "zhangwei1990");
        // Clears earlier logs, login's included, so the check below sees only what the face check
        // logs.
        ShadowLog.clear();
        StandIn.click(((RecyclerView) home.findViewById(R.id.swipe_target)).getChildAt(0));
        // Opening is enough: the stub capture posts its drawn frame on resume, so the card is
        // already started when this returns.
        FaceLivenessExpActivity face = (FaceLivenessExpActivity) Signed.open(shadowOf(home).getNextStartedActivity());
        Intent next = shadowOf(face).getNextStartedActivity();
        assertEquals(DZ_IdCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(face.isFinishing());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(ZHANG)); // the face check logs no ID number

        DZ_IdCardActivity card = (DZ_IdCardActivity) Signed.open(next);
        List<String> texts = Docs.texts(card.getWindow().getDecorView());
        for (String s : new String[]{"张伟", "男", "汉", "1990", "3", "15", "河南省郑州市金水区花园路100号", ZHANG,
                "郑州市公安局金水分局", "2015.04.01-2035.04.01", "正常", "2035-04-01", "总数： 2\u00a0\u00a0\u00a0未读： 1"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        assertTrue(qrBitmap((ImageView) card.findViewById(R.id.img_erweima)) != null);
        // Waits up to five seconds for the header photo, which arrives asynchronously.
        assertNotNull(Docs.picture((ImageView) card.findViewById(R.id.sfz_header)));
    }

    /** A refused camera is asked for again only while the system still shows the request (not after "don't ask again"). */
    @Test
    public void refusedCameraIsAskedAgainOnlyWhileTheSystemAsks() {
        shadowOf(MyApplication.getApp()).denyPermissions(Manifest.permission.CAMERA);
        // Only created, not resumed, so the request made while starting is the one held in asked.
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class,
                new Intent(MyApplication.getApp(), FaceLivenessExpActivity.class).putExtra("fromType", 2)).create().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(face).getLastRequestedPermission();
        String[] camera = {Manifest.permission.CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With the rationale still offered, a denial must lead to a fresh request, a different
        // object from the last one.
        shadowOf(face.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        face.onRequestPermissionsResult(99, camera, denied);
        assertNotSame(asked, shadowOf(face).getLastRequestedPermission());
        asked = shadowOf(face).getLastRequestedPermission();
        // Once the system no longer offers the rationale, a denial asks nothing, so the last
        // request stays the same object.
        shadowOf(face.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        face.onRequestPermissionsResult(99, camera, denied);
        assertSame(asked, shadowOf(face).getLastRequestedPermission());
    }

    /** The code renews on a tap and shows the expired image 2 minutes after the last renewal. */
    @Test
    public void qrCodeExpiresAfterTwoMinutesAndTapRenews() throws Exception {
        Signed.login(ZHANG, "zhangwei1990");
        DZ_IdCardActivity card = (DZ_IdCardActivity) Signed.open(new Intent(MyApplication.getApp(), DZ_IdCardActivity.class));
        ImageView qr = card.findViewById(R.id.img_erweima);
        Bitmap first = qrBitmap(qr);
        // Timeline: the first code comes at 0 s, the tap at 90 s renews it, 60 s later (150 s) the
        // second code remains, and at 211 s, 121 s after the renewal, the expired image shows.
        wait(90);
        qr.performClick();
        Bitmap second = qrBitmap(qr);
        assertTrue(second != null && second != first);
        wait(60); // 2.5 min after the first code, 1 min after the second
        assertSame(second, qrBitmap(qr));
        wait(61);
        assertNull(qrBitmap(qr));
        assertEquals(R.mipmap.im_encode_lose, shadowOf(qr.getDrawable()).getCreatedFromResId());
        qr.performClick();
        assertTrue(qrBitmap(qr) != null);
    }

    @Test
    public void laterResumeAsksForTheFaceAgain() throws Exception {
        Signed.login(ZHANG, "zhangwei1990");
        // setup runs create, start and resume; the first resume must start nothing, since the face
        // check already passed before login opened the card.
        ActivityController<DZ_IdCardActivity> c = Robolectric.buildActivity(DZ_IdCardActivity.class).setup();
        StandIn.settle();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // A full background and return cycle; this later resume must send the user back to the
        // face check and close the card.
        c.pause().stop().restart().start().resume();
        Intent face = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(2, face.getIntExtra("fromType", 0));
        assertEquals(1, face.getIntExtra("detailFlag", 0));
        assertTrue(c.get().isFinishing());
    }

    /** A card without a start date is not shown: the sfzCode dialog leads home. */
    @Test
    public void cardStillBeingMadeShowsDialogThatLeadsHome() throws Exception {
        // This user's card has no start date, so the card is withheld and a hint dialog opens
        // instead.
        Signed.login(Docs.ZHANG75, "zhangwei1975");
        DZ_IdCardActivity card = (DZ_IdCardActivity) Signed.open(new Intent(MyApplication.getApp(), DZ_IdCardActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HintDialog);
        assertEquals("首次申领需要1-5分钟生成，请稍后再试", ((TextView) dialog.findViewById(R.id.result_text)).getText().toString());
        assertNull(qrBitmap((ImageView) card.findViewById(R.id.img_erweima)));
        dialog.findViewById(R.id.result_home).performClick();
        assertEquals(MainTwoActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertTrue(card.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /** The server holds no photo of the user: 人脸验证失败, and its button closes the capture screen. */
    @Test
    public void failedFaceCheckClosesCapture() throws Exception {
        Signed.login(ZHANG, "zhangwei1990");
        Field pictures = Store.class.getDeclaredField("pictures");
        pictures.setAccessible(true);
        ((Map<?, ?>) pictures.get(store)).remove("photo-" + ZHANG);
        Intent intent = new Intent(MyApplication.getApp(), FaceLivenessExpActivity.class).putExtra("fromType", 2).putExtra("detailFlag", 1);
        FaceLivenessExpActivity face = (FaceLivenessExpActivity) Signed.open(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HintDialog);
        assertEquals("人脸验证失败", ((TextView) dialog.findViewById(R.id.result_text)).getText().toString());
        assertFalse(face.isFinishing());
        dialog.findViewById(R.id.result_home).performClick();
        // Lets tasks queued on the main looper by the button run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.isFinishing());
        assertNull(shadowOf(face).getNextStartedActivity());
    }
}

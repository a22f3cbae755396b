/*
 * Sends feedback from the About screen with a title, a description and pictures chosen through
 * ImageSelector. Pictures are added by clicking the last slot of the picture RecyclerView and
 * answering the captured picker intent with temporary JPEG files. The first test checks the single
 * post recorded in the server's store: its title, its content and its pictures as Base64, in
 * order. The second test shows that the empty-field checks send nothing. It also shows that
 * without permissions the add slot asks for them, and opens the picker only once every one is
 * granted.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;

import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.globle.ConstGloble;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 18: feedback from the About screen: title, text and pictures from the picker, sent to postProblem. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ApiServer server;
    /**
     * Set by each test before the helpers below use it; clickAddSlot and answerPicker both read
     * it.
     */
    private FeedbackActivity feedback;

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
    }

    @Test
    public void aboutOpensFeedbackWhichSendsTitleTextAndPictures() throws Exception {
        // With the storage and camera permissions already granted, clicking the add slot goes
        // straight to the picker instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstGloble.SetHeaderPermissions);
        AboutActivity about = Signed.open(AboutActivity.class, new Intent());
        StandIn.click(about.findViewById(R.id.about_feedback));
        feedback = Signed.open(FeedbackActivity.class, shadowOf(about).getNextStartedActivity());
        RecyclerView pictures = feedback.findViewById(R.id.rl_picture);

        // Files come from the TemporaryFolder rule, which removes them after each test.
        File first = picture("first.jpg"), second = picture("second.jpg");
        answerPicker(clickAddSlot(), first);
        // Reopening the picker passes along the paths already chosen; answering with both files
        // replaces the list. That gives two pictures plus the add slot, which is three items.
        Intent picker = clickAddSlot();
        assertEquals(first.getAbsolutePath(), picker.getStringArrayListExtra(ImageSelector.SELECTED).get(0));
        answerPicker(picker, first, second);
        assertEquals(3, pictures.getAdapter().getItemCount());

        ((EditText) feedback.findViewById(R.id.et_title)).setText("二维码");
        ((EditText) feedback.findViewById(R.id.et_problem)).setText("二维码刷新太慢");
        StandIn.click(feedback.findViewById(R.id.regist_submit));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The store keeps each received post; exactly one means the submit was sent once.
        List<JsonObject> sent = server.store.feedback();
        assertEquals(1, sent.size());
        assertEquals("二维码", sent.get(0).get("title").getAsString());
        assertEquals("二维码刷新太慢", sent.get(0).get("content").getAsString());
        JsonArray images = sent.get(0).getAsJsonArray("pictures");
        assertEquals(2, images.size());
        // Each picture travels as Base64 text; decoding the second one must give the second file's
        // bytes, which shows the order is kept.
        assertArrayEquals(Files.readAllBytes(second.toPath()), Base64.decode(images.get(1).getAsString(), Base64.DEFAULT));
    }

    @Test
    public void formChecksAndPickerPermission() throws Exception {
        feedback = Signed.open(FeedbackActivity.class, new Intent());
        StandIn.click(feedback.findViewById(R.id.regist_submit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_title)).setText("标题");
        StandIn.click(feedback.findViewById(R.id.regist_submit));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(0, server.store.feedback().size());

        clickAddSlot(); // asks for the storage and camera permissions first
        assertArrayEquals(ConstGloble.SetHeaderPermissions, shadowOf(feedback).getLastRequestedPermission().requestedPermissions);
        // Calling onRequestPermissionsResult directly plays the system's answer; a single denied
        // entry is enough to show the toast and start no picker.
        feedback.onRequestPermissionsResult(100, ConstGloble.SetHeaderPermissions, // the camera refused: no picker
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限没有开启", ShadowToast.getTextOfLatestToast());
        // The shadow application is granted the permissions as well before the all-granted answer
        // is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstGloble.SetHeaderPermissions);
        feedback.onRequestPermissionsResult(100, ConstGloble.SetHeaderPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(ImageSelectorActivity.class.getName(), shadowOf(feedback).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Clicks the last picture slot (the "add" one); the screen it starts for a result. */
    private Intent clickAddSlot() {
        RecyclerView pictures = feedback.findViewById(R.id.rl_picture);
        pictures.measure(0, 0);
        // Lays the list out so the holder of the last position exists.
        pictures.layout(0, 0, 1080, 1920);
        // The add slot is always the last adapter position, which is item count minus one.
        StandIn.click(pictures.findViewHolderForAdapterPosition(pictures.getAdapter().getItemCount() - 1).itemView);
        return shadowOf(feedback).getNextStartedActivityForResult().intent;
    }

    /**
     * Answers the picker as it would on success: RESULT_OK with the chosen paths under
     * ImageSelector.SELECT_RESULT.
     */
    private void answerPicker(Intent picker, File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) paths.add(file.getAbsolutePath());
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
    }

    private File picture(String name) throws Exception {
        return Signed.jpeg(tmp.newFile(name));
    }
}

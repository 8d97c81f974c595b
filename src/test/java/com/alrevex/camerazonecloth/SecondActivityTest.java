/*
 * Robolectric tests that launch the app's launcher activity and check how it starts. They check
 * for a fullscreen window with no title and a "Please Wait" progress dialog that closes after at
 * least five seconds, leaving one of four background images. They also check that the dialog is
 * dismissed when the activity is torn down, and which ad messages are logged. Each test builds the
 * activity through launch(), and adLog reads back the ad messages in order.
 */
package com.alrevex.camerazonecloth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /**
     * Resolves the package's launch intent instead of naming the activity directly, so the assert
     * also checks that the manifest launches SecondActivity. The returned controller has not run
     * any lifecycle step yet.
     */
    private ActivityController<SecondActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SecondActivity.class, intent);
    }

    /**
     * Keeps only the message text of entries under that tag, in logged order, so tests can compare
     * exact sequences.
     */
    private List<String> adLog() {
        return ShadowLog.getLogsForTag("bhhhhhh").stream().map(item -> item.msg).toList();
    }

    @Test
    public void scanShowsOneOfTheFourImagesAfterFiveSeconds() throws InterruptedException {
        // Taken before setup, so the measured wait includes launching.
        long start = System.currentTimeMillis();
        SecondActivity activity = launch().setup().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Wait", shadowOf(dialog).getTitle());
        // Polls every 100 ms and idles the main looper so posted work runs. The 10000 ms cap ends
        // the loop if the dialog never closes, and the asserts below then fail.
        while (dialog.isShowing() && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertTrue(System.currentTimeMillis() - start >= 5000);
        // Reads which drawable resource the layout's background was created from.
        int image = shadowOf(activity.findViewById(R.id.mainlayout).getBackground()).getCreatedFromResId();
        assertTrue(Arrays.asList(R.drawable.image01, R.drawable.image02, R.drawable.image03,
                R.drawable.image04).contains(image));
    }

    @Test
    public void leavingDuringTheWaitDismissesTheDialog() {
        // Tears the activity down before the five-second wait can end.
        launch().setup().pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadedAdIsShown() {
        launch().setup();
        // Compared as an exact list, so an extra or missing entry fails.
        assertEquals(Arrays.asList("showads", "isLoaded"), adLog());
    }

    @Test
    public void adAnsweringAfterPauseIsNotShown() {
        // The looper is idled only after pause, so anything the ad load posted runs once the
        // activity is already paused.
        launch().create().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("showads"), adLog());
    }
}

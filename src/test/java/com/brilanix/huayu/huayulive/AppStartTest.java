package com.brilanix.huayu.huayulive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.activity.launch.BootPageAct;
import com.brilanix.huayu.huayulive.activity.launch.LaunchAct;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServerRule;

/**
 * The start, the way a user starts the app: the launcher activity fetches the launch banner,
 * counts down and opens the guide on a first launch (MainActivity afterwards), then MainActivity, whose home tab shows the server's content. The first test
 * also prints what the screen shows and writes a picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Launches LaunchAct and returns the intent it starts when it hands over. */
    private Intent launch(boolean skip) throws Exception {
        return launch(skip, MainActivity.class);
    }

    private Intent launch(boolean skip, Class<?> expected) throws Exception {
        final LaunchAct launch = Robolectric.buildActivity(LaunchAct.class).setup().get();
        final TextView skipView = launch.findViewById(R.id.skip);
        if (skip) {
            StubServerRule.waitUntil(() -> skipView.getVisibility() == View.VISIBLE);
            skipView.performClick();
        }
        StubServerRule.waitUntil(() -> launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A user who has seen the guide before: the launch screen goes straight to MainActivity. */
    private static void returningUser() {
        GeneralPreferencesUtils.setSharedPreference(RuntimeEnvironment.getApplication(), Config.ISFistApp, true);
    }

    @Test
    public void firstLaunchCountsDownThroughTheGuideIntoMainActivityWithTheHomeContent() throws Exception {
        Intent guide = launch(false, BootPageAct.class);
        final BootPageAct boot = Robolectric.buildActivity(BootPageAct.class, guide).setup().get();
        StubServerRule.waitUntil(() -> boot.isFinishing());
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        final MainActivity main = controller.get();
        // 推荐 page: hot live rooms and recommended albums come from the server
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(main, false).contains("深夜故事会"));
        List<String> texts = StubServerRule.visibleTexts(main, true);
        System.out.println("Screen texts: " + texts);
        writePicture(main.getWindow().getDecorView(), new File("target/app-start.png"));
        assertTrue(texts.toString(), texts.contains("推荐"));
    }

    @Test
    public void emptyBannerListFallsBackToTheCountdown() throws Exception {
        returningUser();
        server.removeRows("banners", "type", 3);
        launch(false);
    }

    @Test
    public void skipOpensMainActivityAtOnce() throws Exception {
        returningUser();
        launch(true);

        // skipped before the banner's answer arrives: the late answer opens nothing more
        StubServerRule.whileTheServerWaits(() -> {
            ActivityController<LaunchAct> early = Robolectric.buildActivity(LaunchAct.class).setup();
            early.get().findViewById(R.id.skip).performClick();
            early.pause().stop().destroy();
        });
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        StubServerRule.runFor(Duration.ofSeconds(40));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void writePicture(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + file.getAbsolutePath());
    }
}

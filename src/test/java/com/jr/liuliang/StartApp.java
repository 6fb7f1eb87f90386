/*
 * Runs the app end to end against a local stub server. It points the app's host at the server,
 * seeds one user, and stores that user's token before the home screen is built. It then waits for
 * the user name to load, prints three home-screen fields and renders the window to a PNG.
 */
package com.jr.liuliang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jr.liuliang.application.App;
import com.jr.liuliang.common.constants.AppConstants;
import com.jr.liuliang.module.home.HomeActivity;
import com.jr.liuliang.stubserver.LiuliangServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (README): the stub server with one user, that user signed in, then the launcher screen in
 * Robolectric. Prints what the home screen shows and saves a screenshot. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LiuliangServer server = new LiuliangServer();
        server.start();
        // This must run before the activity is built so that every request the app makes goes to
        // the stub server.
        AppConstants.HOST = server.getAddress();
        // The token given here must equal the one written to preferences below, or the home
        // screen's requests would not match this user.
        LiuliangServer.User user = server.addUser("demo-token", 1001, "Alice");
        user.total = 12345;
        user.pay = true;
        user.inviterId = 7;
        user.notices.addAll(Arrays.asList("欢迎使用", "邀请好友得奖励"));
        // commit() writes synchronously, so the token is stored before HomeActivity reads it
        // during setup().
        App.getInstance().getSharedPreferences(AppConstants.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConstants.SP_TOKEN, "demo-token").commit();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView name = home.findViewById(R.id.userID);
        // Polls at most 100 times, 50 ms apart (about five seconds), until the name view has text.
        // Sleeping gives real time for a reply, and idling runs whatever that reply queued on the
        // main looper.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the simulated clock by two seconds so that delayed main-thread tasks run before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("total:   " + ((TextView) home.findViewById(R.id.showTotal)).getText());
        System.out.println("name:    " + name.getText());
        System.out.println("notices: " + ((TextView) home.findViewById(R.id.marquee)).getText());

        View decor = home.getWindow().getDecorView();
        // The bitmap takes the laid-out decor size; the NATIVE graphics mode on the class is what
        // makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The -Dscreenshot system property overrides the output path; without it the file goes to
        // target/home.png.
        File png = new File(System.getProperty("screenshot", "target/home.png"));
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}

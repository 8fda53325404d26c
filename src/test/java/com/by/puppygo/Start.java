/*
 * A Robolectric test that walks the app's screens the way a user launch would. It starts from the
 * launch intent in the manifest and builds each activity through its lifecycle. It lets queued
 * main-looper work run, draws the window into a 1280x720 bitmap and writes the bitmap as a PNG. It
 * then takes the next activity that screen started and repeats, stopping when no further activity
 * was started.
 */
package com.by.puppygo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, the way Android does: the manifest's application, then its
 * launcher activity and every screen that opens from it; each is saved as a PNG under target/screens/.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // The launch intent resolves to the manifest's launcher activity, so the walk begins with
        // the same screen a user would see.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        // mkdirs creates target/screens along with any missing parents, and does nothing when they
        // already exist.
        dir.mkdirs();
        // The loop ends when a screen starts no other activity.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, postCreate, resume and visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // This runs main-looper tasks due within one second, such as work posted to the decor
            // view during resume, so any popups appear before drawing.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View view = activity.getWindow().getDecorView();
            // The qualifier is mdpi, where 1 dp equals 1 pixel, so 1280x720 pixels matches
            // w1280dp-h720dp.
            Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            // Measure and layout are forced to the bitmap size, so the drawing does not depend on
            // any earlier layout pass.
            view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1280, 720);
            view.draw(new Canvas(bitmap));
            File png = new File(dir, type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved: " + png);
            // getNextStartedActivity removes and returns the oldest intent started since the last
            // call, or null when none are left.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }
}

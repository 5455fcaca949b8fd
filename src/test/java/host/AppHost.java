/*
 * Runs the app the way a launcher would, under Robolectric. It resolves the manifest's launcher
 * intent, starts that activity, and waits for the next activity it starts. It then taps each child
 * of the main screen's bottom bar and saves the whole window as a PNG. Activities are started by
 * class name from each intent, so the run follows the app's own navigation. At w360dp-h640dp and
 * xhdpi, the window is 720 by 1280 pixels.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host, not a test: Robolectric stands in for the device. It does what a launcher does and no
 * more: the application starts as the manifest says, the launcher intent opens the launcher
 * activity, and each activity that starts another is followed. Then each tab of the main screen is
 * tapped and saved as a PNG. Run: {@code mvn -B test -Dtest=AppHost} (surefire's listener starts
 * the stand-in server first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        // the launcher activity opens the next one after a second, from another thread
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, running the main looper between checks; if nothing starts in that
        // time, intent stays null and start fails on it.
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        activity = start(intent);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        LinearLayout bottom = activity.findViewById(com.zenvotec.elecvehicle.R.id.llyt_bottom);
        for (int i = 0; i < bottom.getChildCount(); i++) {
            bottom.getChildAt(i).performClick();
            // Advances the main looper by one second, so work the tap posted with a delay of up to
            // a second has run before the capture.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            File png = new File(dir, "tab" + i + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screenshot of tab " + i + ": " + png.getAbsolutePath());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started " + type.getName());
        // visible() attaches and shows the window, so the decor view is laid out and has the size
        // that save needs.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void save(View view, File png) throws Exception {
        // The bitmap takes the view's size; a view not yet laid out has width 0, which
        // createBitmap refuses.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

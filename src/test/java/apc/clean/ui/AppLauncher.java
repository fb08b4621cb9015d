package apc.clean.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android's launcher would (SplashActivity, or the activity
 * named by -Dactivity), runs the main looper a few seconds, following the activities it starts,
 * prints which activity shows and saves the screen to target/screen.png. Not part of the test
 * run: the README's start command names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The property takes a fully qualified activity class name. Without it, the splash screen
        // starts.
        String name = System.getProperty("activity", SplashActivity.class.getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), name);
        if (name.equals(SplashActivity.class.getName())) {
            // Only the splash screen gets the launcher category, as a start from the home screen
            // would have.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor only moves virtual time. The real sleep lets background threads started by
            // the app make progress between looper steps.
            Thread.sleep(25);
            // Checking each round follows a chain of starts, so the activity shown at the end is
            // the last one reached. An intent without a component is skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("Showing: " + activity.getClass().getName()
                + (dialogShown ? " with " + dialog.getClass().getSimpleName() : ""));

        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out with a nonzero size, because createBitmap throws
        // on a zero width or height. setup provides that layout.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogShown) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // Centers the dialog over the screen; for example, a 1080-wide screen and an 800-wide
            // dialog shift it right by 140.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        // A relative path, so it resolves against the working directory, and the target folder
        // must already exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}

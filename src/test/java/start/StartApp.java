/*
 * Runs as a JUnit test so that Robolectric supplies the app, its manifest and native graphics. The
 * launcher class is loaded by reflection from the resolved activity's name. The decor view is
 * drawn at its laid-out size into an ARGB bitmap, which is then written at full quality.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command runs this (build/start.sh): it starts the activity that the
 * manifest's MAIN/LAUNCHER intent resolves to and writes its screen to the PNG file named by the
 * screen.png property. It is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when no MAIN/LAUNCHER activity matches this package, and the
        // next line then throws.
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screen.png system property must be set, and it must name a path with a parent
        // directory, since getParentFile is null for a bare file name.
        File png = new File(System.getProperty("screen.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * A manual entry point that runs the home screen against a local catalog server and saves a
 * picture of it. It waits up to 20 seconds for the grid to report apps, then idles about two more
 * seconds for icons before drawing the decor view.
 */
package galaxy.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import catalog.CatalogServer;
import galaxy.photoeditor.Activities.MainActivity;

/**
 * Starts the app: the catalog stand-in on a free loopback port, the catalog setting pointed at
 * it, then MainActivity under Robolectric; once the more-apps grid is filled, the screen is
 * written to target/home.png. Not part of the test run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.setProperty("photoeditor.catalog.url", CatalogServer.start(0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.grid_More_Apps);
        // A deadline, not an assertion: if the catalog never loads, the screenshot is still
        // written and the printed count is 0.
        long end = System.currentTimeMillis() + 20000;
        while ((grid.getAdapter() == null || grid.getAdapter().getCount() == 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The icons arrive from the loader's own threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("More-apps grid: " + (grid.getAdapter() == null ? 0 : grid.getAdapter().getCount()) + " apps");
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the w400dp-h720dp qualifier
        // fixes.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}

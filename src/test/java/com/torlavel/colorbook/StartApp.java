/*
 * Test host that is used both as a JUnit class and from main. startApp clears the database
 * singleton, launches MainActivity and waits until the first grid shows three pictures. waitUntil
 * alternates simulated main-looper time with short real sleeps until a condition holds, then
 * asserts it. start prints the tabs and picture count and saves a PNG of the screen.
 */
package com.torlavel.colorbook;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torlavel.colorbook.activities.MainActivity;
import com.torlavel.colorbook.db.ColorBookDatabase;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

// Robolectric as the app's host: MainActivity on a fresh copy of the shipped database.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Set before JUnitCore runs the class, so Robolectric loads it when the runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnitCore.main exits the JVM when the run ends.
        JUnitCore.main(StartApp.class.getName());
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = startApp();
        TabLayout tabs = activity.findViewById(R.id.tl_category);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView grid = activity.findViewById(R.id.rv_images);
        System.out.println("Pictures on the first tab: " + grid.getAdapter().getItemCount());
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the laid-out decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality 100 is ignored; the target directory must already exist,
        // or the stream constructor throws FileNotFoundException.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screenshot.png"));
    }

    public static MainActivity startApp() throws Exception {
        // The database singleton outlives each test.
        Field instance = ColorBookDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // With the field null, the next getDatabase builds a new instance. Each Robolectric test
        // has its own app storage, so Room copies the asset again.
        instance.set(null, null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Ready means the grid is inflated and has bound its three pictures from the first
        // category.
        waitUntil(() -> activity.findViewById(R.id.rv_images) instanceof RecyclerView
                && ((RecyclerView) activity.findViewById(R.id.rv_images)).getChildCount() == 3);
        return activity;
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each advancing the main looper 20 ms of simulated time and sleeping
        // 5 ms of real time, so work that Room runs on real background threads can finish.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // Fails the test if the condition is still false after the last round.
        Assert.assertTrue(condition.getAsBoolean());
    }
}

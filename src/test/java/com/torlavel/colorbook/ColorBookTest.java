/*
 * Robolectric tests that start the app through StartApp.startApp and assert on views, dialogs,
 * toasts, started intents and database counts. The expectations depend on the shipped database:
 * two categories, "Warm colours" and "Cool colours", three pictures in the first grid, of which
 * the second is locked, and six rows typed "Normal". They also depend on the stub rewarded ad,
 * which grants its reward at once.
 */
package com.torlavel.colorbook;

import static com.torlavel.colorbook.StartApp.startApp;
import static com.torlavel.colorbook.StartApp.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.torlavel.colorbook.activities.MainActivity;
import com.torlavel.colorbook.activity.SignatureActivity2;
import com.torlavel.colorbook.db.ColorBookDatabase;
import com.torlavel.colorbook.fragment.*;
import com.torlavel.colorbook.utils.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorBookTest {

    private static void click(View view) {
        view.performClick();
        // performClick can post work to the main thread; idling the looper runs it before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView grid(MainActivity activity) {
        return activity.findViewById(R.id.rv_images);
    }

    @Test
    public void startShowsToolbarAsActionBarAndOneTabPerCategory() throws Exception {
        MainActivity activity = startApp();
        // The title reaching the toolbar shows that the toolbar is installed as the action bar.
        activity.setTitle("Title");
        assertEquals("Title", ((Toolbar) activity.findViewById(R.id.toolbar_main)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tl_category);
        // One tab per category row: two in the shipped database, with "Cool colours" second.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Cool colours", tabs.getTabAt(1).getText());
    }

    @Test
    public void refreshStopsSpinnerAndEmptiedCategoryShowsItsEmptyViewAndOneAlert() throws Exception {
        MainActivity activity = startApp();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_images);
        refresh.setRefreshing(true);
        // Finds the fragment that owns the refresh view and calls onRefresh directly, as a swipe
        // would.
        FragmentManager.<ImageListFragment>findFragment(refresh).onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        var database = ColorBookDatabase.getDatabase(activity);
        // Deletes the first category's pictures with raw SQL. Room's invalidation tracker still
        // sees the write, so the fragment's LiveData emits an empty list without being told.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM images WHERE categoryId = ?", new Object[]{1}));
        TextView message = activity.findViewById(R.id.tv_empty_view_message);
        waitUntil(message::isShown);
        assertEquals("There are no pictures in Warm colours yet.", message.getText().toString());
        // The empty category must raise exactly one dialog in total.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void freePictureOpensToColourAndStrokePaintsOnIt() throws Exception {
        MainActivity activity = startApp();
        // The first picture is free, so the click starts SignatureActivity2 with "pos" set to
        // "json_img".
        click(grid(activity).getChildAt(0));
        var intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("json_img", intent.getStringExtra("pos"));
        // Builds the colouring activity from the captured intent; its content's first child is the
        // PaintView.
        View paintView = ((ViewGroup) Robolectric.buildActivity(SignatureActivity2.class, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        int x = paintView.getWidth() / 2, y = paintView.getHeight() / 2;
        // The stroke runs from the left edge to the centre along row y, with the stroke width 24
        // reaching 12 pixels on each side.
        paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        var drawing = Bitmap.createBitmap(2 * x, 2 * y, Bitmap.Config.ARGB_8888);
        paintView.draw(new Canvas(drawing));
        // 10 pixels left of centre lies on the stroke and is painted black; 10 to the right lies
        // past the end of the line and keeps the picture's own colour.
        assertEquals(Color.BLACK, drawing.getPixel(x - 10, y));
        assertEquals(0xFFDC2828, drawing.getPixel(x + 10, y));

        // The counter is read by the click handler, and the stub interstitial closes at once. The
        // two checks require exactly one started activity for this click, not none and not two.
        ManageAds.counter = 2;
        click(grid(activity).getChildAt(2));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockedPictureStaysLockedOfflineAndUnlocksThroughRewardVideoOnline() throws Exception {
        MainActivity activity = startApp();
        var network = activity.getSystemService(ConnectivityManager.class);
        var online = network.getActiveNetworkInfo();
        // With no active network, NetworkUtils.isConnected returns false, so the locked picture
        // must show the connection error and stay locked.
        shadowOf(network).setActiveNetworkInfo(null);
        click(grid(activity).getChildAt(1));
        assertEquals(activity.getString(R.string.error_internet_connection), ShadowToast.getTextOfLatestToast());
        // Two "Normal" pictures start locked in the shipped database.
        assertEquals(2, activity.getDatabaseHelper().getLockedAdvertiseImageCount(0, "Normal"));

        shadowOf(network).setActiveNetworkInfo(online);
        // Kept so the wait below can tell when the grid has been rebound with a new adapter after
        // the unlock.
        Object shownAdapter = grid(activity).getAdapter();
        click(grid(activity).getChildAt(1));
        // The stub rewarded ad rewards synchronously, so the count has already dropped by one
        // right after the click.
        assertEquals(1, activity.getDatabaseHelper().getLockedAdvertiseImageCount(0, "Normal"));
        waitUntil(() -> grid(activity).getAdapter() != shownAdapter && grid(activity).getChildCount() == 3);
        // The same position is now unlocked and opens the colouring screen.
        click(grid(activity).getChildAt(1));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsIconOpensSettingsOnceAndBackReturnsToWorkingPages() throws Exception {
        MainActivity activity = startApp();
        View settingIcon = activity.findViewById(R.id.iv_setting);
        click(settingIcon);
        // The second quick click must not open settings a second time; otherwise the single back
        // press below would not return to the pages.
        click(settingIcon);
        // The sound is on by default, so this click turns it off and the listener saves false.
        activity.findViewById(R.id.sw_button_sound).performClick();
        assertFalse(new MediaUtils(activity).isButtonSoundOn());
        // Back pops the settings transaction, and the pages are rebuilt; the wait below needs
        // their grid bound again with three pictures.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> grid(activity).getChildCount() == 3);
        click(grid(activity).getChildAt(1));
        // The unlock still works after returning, showing the rebuilt pages are wired to the
        // database.
        assertEquals(1, activity.getDatabaseHelper().getLockedAdvertiseImageCount(0, "Normal"));
    }

    @Test
    public void typeWideUpdatesSetEveryPictureOfTheType() throws Exception {
        var databaseHelper = startApp().getDatabaseHelper();
        // Marks all six "Normal" rows 1; the "Other" update touches none of them, so the count
        // with 1 is 6.
        databaseHelper.updateUnlockInAppImage(1, "Normal");
        databaseHelper.updateLockInAppImage(0, "Other");
        assertEquals(6, databaseHelper.getLockedAdvertiseImageCount(1, "Normal"));
        // Setting them all to 0 makes all six count as locked.
        databaseHelper.updateLockInAppImage(0, "Normal");
        assertEquals(6, databaseHelper.getLockedAdvertiseImageCount(0, "Normal"));
    }
}

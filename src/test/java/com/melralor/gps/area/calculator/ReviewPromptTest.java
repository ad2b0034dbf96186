/*
 * Drives MainActivity end to end with the rate counter set to 2. Three taps on the map set three
 * points, the save menu item opens the NewNameDialog fragment, and confirming a name saves the
 * route. The test then waits for the RateCounterStore tag to log the review failure with code -1
 * and checks that the counter is back at 0. tap, waitFor and idle advance Robolectric's main
 * looper, and waitFor also sleeps so that work on other threads can finish.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.gms.maps.MapView;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.map.MapFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The rate prompt: the third saved route runs the Play in-app review flow. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {

    @Test
    public void theThirdSavedRouteRunsThePlayReviewFlowWhichFailsWithoutThePlayStore() throws Exception {
        // Two routes were saved before: the rate counter stands at 2.
        SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("recommendation-lib-android-rate", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before MainActivity is built
        // below.
        rate.edit().putInt("rateCounter", 2).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MapFragment map = (MapFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        MapView view = map.getMapView();
        tap(view, view.getWidth() * 0.3f, view.getHeight() * 0.35f);
        tap(view, view.getWidth() * 0.7f, view.getHeight() * 0.35f);
        tap(view, view.getWidth() * 0.5f, view.getHeight() * 0.7f);

        shadowOf(activity).clickMenuItem(R.id.saveButton);
        // The dialog fragment may not exist yet right after the click, so the test polls for it by
        // its tag before reading it.
        waitFor(() -> map.getParentFragmentManager().findFragmentByTag("NewNameDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) map.getParentFragmentManager().findFragmentByTag("NewNameDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Third");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The real Play review manager finds no Play Store (error -1): the task logs it and the app goes on.
        waitFor(() -> ShadowLog.getLogsForTag("RateCounterStore").stream().anyMatch(l -> l.msg.equals("In-app review failed: -1")));
        // The default of -1 keeps a missing key from passing as 0, so only a stored 0 passes.
        assertEquals(0, rate.getInt("rateCounter", -1));
    }

    /**
     * Both events carry the same point and the same down time, and the up comes 50 ms after the
     * down, so the view sees one short press. Idling afterwards lets the tap be handled before the
     * next one.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    private interface Condition { boolean holds(); }

    /** Lets the main looper and background threads run until the condition holds (at most ~5 s). */
    private static void waitFor(Condition condition) throws InterruptedException {
        // Each round sleeps 50 ms of real time and then advances the looper by 100 ms. So 100
        // rounds allow about 10 s of looper time before the final assertion decides.
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("condition not reached", condition.holds());
    }

    private static void idle() {
        // idleFor moves the main looper's clock forward by 100 ms and runs the tasks that fall due
        // in that span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

/*
 * Seeds the recommendation library's preferences so that the next start is due to offer feedback,
 * then starts the main activity and waits for the FeedbackSheet. It taps the sheet's send button
 * and checks the started chooser: the wrapped mail intent is ACTION_SENDTO, with text that opens
 * with the numbered first question. waitFor alternates real sleeps with advancing the main
 * looper's clock, so both background and posted work can finish.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.feedback.FeedbackSheet;
import com.melralor.gps.area.calculator.ui.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback sheet the recommendation library offers at app start. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSheetTest {

    @Test
    public void onceTheFeedbackLimiterAllowsItTheStartShowsTheFeedbackSheetWhoseSendOpensTheMail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The 15th counted start, 8 days after the last feedback offer and 2 days after any offer.
        long now = System.currentTimeMillis(), day = 86_400_000L;
        // commit() writes at once, so the counts are stored before the activity starts; 14
        // recorded calls make this start the 15th.
        app.getSharedPreferences("recommendation-lib-android", Context.MODE_PRIVATE).edit().putInt("numberOfCalls_feedback", 14)
                .putLong("lastTime_feedback", now - 8 * day).putLong("sharedLastTime", now - 2 * day).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedbackSheet));
        // Assumes the feedback sheet is the last fragment added.
        FeedbackSheet sheet = (FeedbackSheet) activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        View send = sheet.getDialog().findViewById(R.id.button_positive_feedback);
        assertNotNull("bs_subscribe_feedback is shown", send);

        send.performClick();
        idle();
        // A chooser over the feedback mail, whose text numbers the sheet's questions from 1.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("1. " + app.getString(R.string.sub_feedback_question_multiple_bikes) + "\n\n\n2. "));
    }

    private interface Condition { boolean holds(); }

    /** Lets the main looper and background threads run until the condition holds (at most ~5 s). */
    private static void waitFor(Condition condition) throws InterruptedException {
        // At most 100 rounds of 50 ms real sleep and 100 ms of looper time: about 5 s real, 10 s
        // on the looper clock.
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("condition not reached", condition.holds());
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

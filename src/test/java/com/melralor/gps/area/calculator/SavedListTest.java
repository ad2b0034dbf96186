package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.gms.maps.MapView;
import com.melralor.gps.area.calculator.ui.map.MapFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import adapter.BoundListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;
import com.google.android.gms.maps.model.LatLng;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.saved.SavedFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.ContactInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.datetime.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class SavedListTest {
    /** A square of about 100 m a side near the equator (about 10 000 m²). */
    private static final List<LatLng> SQUARE = Arrays.asList(new LatLng(0, 0), new LatLng(0, 0.000898315),
            new LatLng(0.000898315, 0.000898315), new LatLng(0.000898315, 0));

    @Test
    public void aMeasurementSavedWhileTheListIsOpenShowsUpAsARow() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SavedFragment saved = (SavedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = saved.requireBinding().recyclerView;
        waitFor(() -> list.getAdapter() != null);
        assertNull(row(list, "North field"));

        Instant time = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L);
        Measurement field = new Measurement("field-1", "North field", time, time, MeasurementMode.Area, null, SQUARE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.saveMeasurement(field, cont));

        waitFor(() -> row(list, "North field") != null);
        List<String> row = row(list, "North field");
        // The row's area and perimeter are the ones the program computed from the stored points (a 100 m
        // square), in the US units: square feet and feet first.
        assertEquals(10_000, firstNumber(row, " ft²") * 0.09290304, 50);
        assertEquals(400, firstNumber(row, " ft") * 0.3048, 2);
    }

    @Test
    public void aRouteSavedFromTheMapUnderATypedNameIsListed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MapFragment map = (MapFragment) host(activity).getPrimaryNavigationFragment();
        MapView view = map.getMapView();
        tap(view, view.getWidth() * 0.3f, view.getHeight() * 0.35f);
        tap(view, view.getWidth() * 0.7f, view.getHeight() * 0.35f);
        tap(view, view.getWidth() * 0.5f, view.getHeight() * 0.7f);

        shadowOf(activity).clickMenuItem(R.id.saveButton);
        waitFor(() -> map.getParentFragmentManager().findFragmentByTag("NewNameDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) map.getParentFragmentManager().findFragmentByTag("NewNameDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("  Orchard ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save first takes a picture of the route (camera moves with short pauses, ~1 s), then writes.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            idle();
        }

        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        RecyclerView list = ((SavedFragment) host(activity).getPrimaryNavigationFragment()).requireBinding().recyclerView;
        waitFor(() -> row(list, "Orchard") != null);
    }

    @Test
    public void eachSortOrderListsTheRowsInTheOrderItsLabelNamesAndIsCheckedNextTime() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        SavedFragment saved = (SavedFragment) host(activity).getPrimaryNavigationFragment();
        RecyclerView list = saved.requireBinding().recyclerView;
        String[] names = {"Bravo", "Alpha", "Charlie"}; // oldest to newest
        for (int i = 0; i < 3; i++) {
            Instant time = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L + i * 86_400_000L);
            Measurement m = new Measurement("m" + i, names[i], time, time, i == 1 ? MeasurementMode.Distance : MeasurementMode.Area, null, SQUARE);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.saveMeasurement(m, cont));
        }
        Map<String, List<String>> orders = Map.of(
                activity.getString(R.string.sort_newest_first), Arrays.asList("Charlie", "Alpha", "Bravo"),
                activity.getString(R.string.sort_oldest_first), Arrays.asList("Bravo", "Alpha", "Charlie"),
                activity.getString(R.string.sort_name_a_to_z), Arrays.asList("Alpha", "Bravo", "Charlie"),
                activity.getString(R.string.sort_name_z_to_a), Arrays.asList("Charlie", "Bravo", "Alpha"));
        String current = activity.getString(R.string.sort_newest_first);
        waitFor(() -> names(list).equals(orders.get(activity.getString(R.string.sort_newest_first))));
        for (int choice = 0; choice < 4; choice++) {
            shadowOf(activity).clickMenuItem(R.id.action_sort);
            idle();
            AlertDialog dialog = (AlertDialog) ((DialogFragment) host(activity).findFragmentByTag("SortDialog")).getDialog();
            ListView choices = dialog.getListView();
            assertEquals(current, choices.getAdapter().getItem(choices.getCheckedItemPosition()));
            current = (String) choices.getAdapter().getItem(choice);
            choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            List<String> expected = orders.get(current);
            waitFor(() -> names(list).equals(expected));
        }
    }

    /** The names of the list's rows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : ((BoundListAdapter) list.getAdapter()).items) {
            if (row instanceof ContactInfo) out.add(((ContactInfo) row).name);
        }
        return out;
    }

    /** The texts of the shown row with that name, or null. */
    private static List<String> row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            if (texts.contains(name)) return texts;
        }
        return null;
    }

    private static androidx.fragment.app.FragmentManager host(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    /** The number in front of the first unit of the row's text that starts with a number in that unit. */
    private static double firstNumber(List<String> row, String unit) {
        String text = row.stream().filter(s -> s.matches("[0-9.]+" + unit + "( / .*)?")).findFirst()
                .orElseThrow(() -> new AssertionError(unit + " not in " + row));
        return Double.parseDouble(text.substring(0, text.indexOf(unit)));
    }

    private interface Condition { boolean holds(); }

    /** Lets the main looper and Room's background threads run until the condition holds (at most ~5 s). */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("condition not reached", condition.holds());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

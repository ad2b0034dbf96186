/*
 * Drives the whole app under Robolectric, through the saved measurements list, by clicking views
 * and menu items, answering dialogs and tapping the map. Some data is also written directly
 * through the SavedFragment's databaseManager. The tests cover saving and renaming, sorting,
 * filtering by phrase and date, and the upgrade of a version-1 database file. Each test builds its
 * own MainActivity. The helpers then move the activity forward: idle advances the main looper, and
 * waitFor repeats sleep and idle until the UI reaches the expected state, because the list is
 * refreshed after the database work finishes. names reads the rows from the adapter, while row and
 * texts read the visible row views.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.melralor.gps.area.calculator.ui.filter.FilterFragment;
import com.melralor.gps.area.calculator.ui.saved.SavedFragment;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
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

/**
 * The en-rUS qualifier runs the app in US English, so labels match the English strings and the
 * list shows feet and square feet. Each SQUARE side spans 0.000898315°, and at about 111 320 m per
 * degree at the equator that is about 100 m.
 */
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
        // Clicking the view that carries the list's destination id navigates to the saved list.
        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the NavHost's child manager is the destination
        // currently shown.
        SavedFragment saved = (SavedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = saved.requireBinding().recyclerView;
        // The adapter is attached later than the navigation, so the test waits for it before
        // reading rows.
        waitFor(() -> list.getAdapter() != null);
        assertNull(row(list, "North field"));

        Instant time = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L);
        Measurement field = new Measurement("field-1", "North field", time, time, MeasurementMode.Area, null, SQUARE);
        // runBlocking calls the suspend save from Java and returns only once the write has
        // finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.saveMeasurement(field, cont));

        // The open list is not reloaded by the test; the row has to appear because the list picks
        // up the new data by itself.
        waitFor(() -> row(list, "North field") != null);
        List<String> row = row(list, "North field");
        // The row's area and perimeter are the ones the program computed from the stored points (a 100 m
        // square), in the US units: square feet and feet first.
        assertEquals(10_000, firstNumber(row, " ft²") * 0.09290304, 50);
        assertEquals(400, firstNumber(row, " ft") * 0.3048, 2);
    }

    @Test
    public void aRouteIsSavedAndRenamedUnderATypedNameWhileABlankNameChangesNothing() throws Exception {
        // An exception that no coroutine catches ends the app on a device; here it is kept and fails the test.
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept so it can be put back once the checks are done.
        Thread.UncaughtExceptionHandler deviceHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MapFragment map = (MapFragment) host(activity).getPrimaryNavigationFragment();
        MapView view = map.getMapView();
        // Three taps at different points on the map form a triangle, which gives the three points
        // checked at the end.
        tap(view, view.getWidth() * 0.3f, view.getHeight() * 0.35f);
        tap(view, view.getWidth() * 0.7f, view.getHeight() * 0.35f);
        tap(view, view.getWidth() * 0.5f, view.getHeight() * 0.7f);

        // A blank name saves nothing and the map goes on; a real one (trimmed) saves.
        for (String name : new String[] {"   ", "  Orchard "}) {
            shadowOf(activity).clickMenuItem(R.id.saveButton);
            waitFor(() -> map.getParentFragmentManager().findFragmentByTag("NewNameDialog") != null);
            answer(map.getParentFragmentManager(), "NewNameDialog", name);
            // The save first takes a picture of the route (camera moves with short pauses, ~1 s), then writes.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(20);
                idle();
            }
        }

        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        SavedFragment saved = (SavedFragment) host(activity).getPrimaryNavigationFragment();
        RecyclerView list = saved.requireBinding().recyclerView;
        // Exactly one row named "Orchard" shows both rules at once: the blank name saved nothing,
        // and "  Orchard " was trimmed.
        waitFor(() -> names(list).equals(Arrays.asList("Orchard")));

        // Renaming from the row's menu: a blank name leaves the row as it was, a real one renames it.
        for (String name : new String[] {"   ", "Pear trees"}) {
            waitFor(() -> list.getChildCount() == 1);
            // The last popup is remembered so the wait below detects the new menu, not an old one.
            PopupWindow before = shadowOf(activity.getApplication()).getLatestPopupWindow();
            list.getChildAt(0).findViewById(R.id.itemMenuButton).performClick();
            waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != before);
            ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            // The rename entry is found by its item id, not by its position, so the order of the
            // menu items does not matter.
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.action_rename) menu.performItemClick(null, i, i);
            }
            waitFor(() -> saved.getParentFragmentManager().findFragmentByTag("RenameDialog") != null);
            answer(saved.getParentFragmentManager(), "RenameDialog", name);
            for (int i = 0; i < 10; i++) {
                Thread.sleep(20);
                idle();
            }
            // After the blank name the row still reads "Orchard"; after "Pear trees" it reads the
            // new name.
            waitFor(() -> names(list).equals(Arrays.asList(name.isBlank() ? "Orchard" : name)));
        }
        // The renamed measurement keeps its three points.
        Object rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.getMeasurements(cont));
        // The first summary is the only row. Loading it returns the full measurement with its
        // points.
        Object renamed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.loadMeasurement(((List<app.measurement.model.MeasurementSummary>) rows).get(0), cont));
        assertEquals(3, ((Measurement) renamed).points.size());
        Thread.setDefaultUncaughtExceptionHandler(deviceHandler);
        // Comparing with an empty list prints every collected exception if any coroutine failed.
        assertEquals(new ArrayList<>(), crashes);
    }

    /** Types the text into the open text dialog under that tag and taps its positive button. */
    private static void answer(androidx.fragment.app.FragmentManager manager, String tag, String text) {
        // The dialog's text field is looked up by the id edit_text inside the AlertDialog that the
        // fragment shows.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) manager.findFragmentByTag(tag)).getDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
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
            // Each index adds one day (86 400 000 ms), so Bravo is oldest and Charlie newest. By
            // name, the order is Alpha, Bravo, Charlie.
            Instant time = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L + i * 86_400_000L);
            Measurement m = new Measurement("m" + i, names[i], time, time, i == 1 ? MeasurementMode.Distance : MeasurementMode.Area, null, SQUARE);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.saveMeasurement(m, cont));
        }
        Map<String, List<String>> orders = Map.of(
                activity.getString(R.string.sort_newest_first), Arrays.asList("Charlie", "Alpha", "Bravo"),
                activity.getString(R.string.sort_oldest_first), Arrays.asList("Bravo", "Alpha", "Charlie"),
                activity.getString(R.string.sort_name_a_to_z), Arrays.asList("Alpha", "Bravo", "Charlie"),
                activity.getString(R.string.sort_name_z_to_a), Arrays.asList("Charlie", "Bravo", "Alpha"));
        // current holds the label expected to be checked when the dialog opens. Newest first is
        // expected as the default on the first pass.
        String current = activity.getString(R.string.sort_newest_first);
        waitFor(() -> names(list).equals(orders.get(activity.getString(R.string.sort_newest_first))));
        for (int choice = 0; choice < 4; choice++) {
            shadowOf(activity).clickMenuItem(R.id.action_sort);
            idle();
            AlertDialog dialog = (AlertDialog) ((DialogFragment) host(activity).findFragmentByTag("SortDialog")).getDialog();
            ListView choices = dialog.getListView();
            // Reopening the dialog must show the previous choice checked. The choice is remembered
            // between openings.
            assertEquals(current, choices.getAdapter().getItem(choices.getCheckedItemPosition()));
            // Labels are taken in the dialog's own item order, and the expected row order is
            // looked up by label.
            current = (String) choices.getAdapter().getItem(choice);
            // The item view is passed in so the click selects that choice the same way a tap
            // would.
            choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            List<String> expected = orders.get(current);
            waitFor(() -> names(list).equals(expected));
        }
    }

    @Test
    public void theFiltersKeepTheRowsWithThePhraseOrInTheDatesAndResetBringsAllBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = listOfThree(activity);
        // "PATH" keeps "River path", so the phrase matches regardless of letter case. No dates are
        // picked.
        applyFilter(activity, "PATH", null, null);
        waitFor(() -> names(list).equals(Arrays.asList("River path")));
        // An empty phrase with the range covering 2023 keeps only Orchard, dated 15 June 2023.
        applyFilter(activity, "", LocalDate.of(2023, 1, 1), LocalDate.of(2023, 12, 31));
        waitFor(() -> names(list).equals(Arrays.asList("Orchard")));
        shadowOf(activity).clickMenuItem(R.id.action_reset_filters);
        waitFor(() -> names(list).size() == 3);
    }

    @Test
    public void aDateFilterWithOnlyAStartKeepsEveryRowFromThatDay() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = listOfThree(activity);
        applyFilter(activity, "", LocalDate.of(2023, 1, 1), null);
        // A start of 1 Jan 2023 with no end keeps the 2023 and 2024 rows. They are listed newest
        // first, the default order.
        waitFor(() -> names(list).equals(Arrays.asList("River path", "Orchard")));
        // Opened again, From shows the filter's start date.
        shadowOf(activity).clickMenuItem(R.id.action_filters);
        idle();
        FilterFragment filter = (FilterFragment) host(activity).getPrimaryNavigationFragment();
        filter.getBinding().firstButton.performClick();
        waitFor(() -> filter.getParentFragmentManager().findFragmentByTag("FromDateDialog") != null);
        android.widget.DatePicker picker = ((DatePickerDialog) ((DialogFragment) filter.getParentFragmentManager().findFragmentByTag("FromDateDialog")).getDialog()).getDatePicker();
        // DatePicker months start at 0, so January is 0.
        assertEquals(Arrays.asList(2023, 0, 1), Arrays.asList(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
    }

    /** The app as it starts after an update over the first database version, whose file is already there. */
    public static class OldDatabaseApp extends TestApp {
        /**
         * Writes a version-1 database file before super.onCreate, so the app opens an existing old
         * file and has to upgrade it.
         */
        @Override
        public void onCreate() {
            // Figures with a name, circumference, area (-1.0 for a distance) and a "dd.MM.yyyy\nHH:mm" date; their Positions.
            File path = getDatabasePath("map_gps_area_history");
            path.getParentFile().mkdirs();
            try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null)) {
                old.execSQL("CREATE TABLE `Figures` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `circumference` REAL NOT NULL, `area` REAL NOT NULL, `creationDate` TEXT NOT NULL)");
                old.execSQL("CREATE TABLE `Positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `figure_id` INTEGER NOT NULL, FOREIGN KEY(`figure_id`) REFERENCES `Figures`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Fence has area -1.0, which marks it as a distance, while Meadow is an area with
                // four positions.
                old.execSQL("INSERT INTO Figures VALUES (1, 'Meadow', 400, 10000, '15.06.2021\n12:00'), (2, 'Fence', 100, -1.0, '16.06.2021\n12:00')");
                old.execSQL("INSERT INTO Positions (latitude, longitude, figure_id) VALUES (0, 0, 1), (0, 0.0009, 1), (0.0009, 0.0009, 1), (0, 0, 2), (0, 0.0009, 2)");
                // The version is stored as SQLite's user_version, which Room reads to decide which
                // migrations to run.
                old.setVersion(1);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = OldDatabaseApp.class)
    public void anOldDatabaseUpgradesWithItsDistancesStillDistances() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        RecyclerView list = ((SavedFragment) host(activity).getPrimaryNavigationFragment()).requireBinding().recyclerView;
        waitFor(() -> names(list).size() == 2);
        for (Object item : ((BoundListAdapter) list.getAdapter()).items) {
            ContactInfo row = (ContactInfo) item;
            // Each row's count text must be the distance label for Fence and the area label for
            // Meadow, so the -1.0 area survived the upgrade as a distance.
            assertEquals(row.name, activity.getString(row.name.equals("Fence") ? R.string.map_button_distance : R.string.map_button_area), row.count);
        }
    }

    /** Opens the saved list with three measurements: North field (area, 2021), Orchard (area, 2023), River path (distance, 2024). */
    private static RecyclerView listOfThree(MainActivity activity) throws Exception {
        idle();
        activity.findViewById(R.id.measurementListFragment).performClick();
        idle();
        SavedFragment saved = (SavedFragment) host(activity).getPrimaryNavigationFragment();
        String[] names = {"North field", "Orchard", "River path"};
        int[] years = {2021, 2023, 2024};
        for (int i = 0; i < 3; i++) {
            // Noon UTC on 15 June of each year, converted to a kotlinx Instant through epoch
            // milliseconds.
            Instant time = Instant.Companion.fromEpochMilliseconds(java.time.Instant.parse(years[i] + "-06-15T12:00:00Z").toEpochMilli());
            Measurement m = new Measurement("m" + i, names[i], time, time, i == 2 ? MeasurementMode.Distance : MeasurementMode.Area, null, SQUARE);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> saved.databaseManager.saveMeasurement(m, cont));
        }
        RecyclerView list = saved.requireBinding().recyclerView;
        waitFor(() -> names(list).size() == 3);
        return list;
    }

    /** Opens the filters from the saved list's menu, types the phrase, picks the dates given and taps Apply. */
    private static void applyFilter(MainActivity activity, String phrase, LocalDate from, LocalDate to) throws Exception {
        // pickDate returns at once for a null date, so that date field is left as it was.
        shadowOf(activity).clickMenuItem(R.id.action_filters);
        idle();
        FilterFragment filter = (FilterFragment) host(activity).getPrimaryNavigationFragment();
        filter.getBinding().inputField.setText(phrase);
        pickDate(filter, filter.getBinding().firstButton, "FromDateDialog", from);
        pickDate(filter, filter.getBinding().thirdButton, "ToDateDialog", to);
        filter.getBinding().fourthButton.performClick();
        idle();
    }

    private static void pickDate(FilterFragment filter, View button, String tag, LocalDate date) throws Exception {
        if (date == null) return;
        button.performClick();
        waitFor(() -> filter.getParentFragmentManager().findFragmentByTag(tag) != null);
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) filter.getParentFragmentManager().findFragmentByTag(tag)).getDialog();
        // LocalDate months run 1 to 12 while the picker's run 0 to 11, hence the minus one. For
        // example, December 31 is set as month 11.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The names of the list's rows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : ((BoundListAdapter) list.getAdapter()).items) {
            // Adapter items that are not ContactInfo are skipped, so only named rows are counted.
            if (row instanceof ContactInfo) out.add(((ContactInfo) row).name);
        }
        return out;
    }

    /** The texts of the shown row with that name, or null. */
    private static List<String> row(RecyclerView list, String name) {
        // Only rows currently laid out as child views are searched, so a row that is not shown
        // gives null.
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
        // The up event comes 50 ms after the down event at the same point, so the map sees a short
        // tap rather than a drag. idle then lets it handle the tap.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    /** The number in front of the first unit of the row's text that starts with a number in that unit. */
    private static double firstNumber(List<String> row, String unit) {
        // The unit must be followed by the end of the text or by " / " and more. For example,
        // "1312.3 ft / 400 m" matches " ft", but "107639.1 ft²" does not, because "²" follows.
        String text = row.stream().filter(s -> s.matches("[0-9.]+" + unit + "( / .*)?")).findFirst()
                .orElseThrow(() -> new AssertionError(unit + " not in " + row));
        return Double.parseDouble(text.substring(0, text.indexOf(unit)));
    }

    private interface Condition { boolean holds(); }

    /** Lets the main looper and Room's background threads run until the condition holds (at most ~5 s). */
    private static void waitFor(Condition condition) throws InterruptedException {
        // Each of up to 100 rounds sleeps 50 ms of real time, for background threads, and advances
        // the looper by 100 ms. The assert fails only if the condition is still false after the
        // last round.
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("condition not reached", condition.holds());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews are collected, depth first in child order, so hidden labels never
        // match.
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
        // Advances the main looper's clock by 100 ms, running every task due in that time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

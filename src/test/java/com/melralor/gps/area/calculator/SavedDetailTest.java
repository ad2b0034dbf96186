/*
 * Saves one area measurement straight into the app's repository, then goes from the saved list in
 * MainActivity to the detail screen. The save is a blocking coroutine call made before the
 * activity is built. The test finds the list by searching the nav host's view tree, clicks its
 * only row and waits for the detail destination. It then checks the action bar title, the three
 * restored markers and the polygon. It also compares the area and perimeter texts with
 * SphericalUtil's figures, formatted the same way.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;
import app.measurements.data.MeasurementRepository;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.datetime.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A saved measurement tapped in the saved list opens the detail screen titled with its name, its map shown with its figures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class SavedDetailTest {

    /**
     * Idles the main looper and then sleeps 50 ms, at most 100 times (about 5 s of sleeping), and
     * fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search for the first RecyclerView at or below the given view, trying children in
     * index order. Gives null when there is none; the instanceof test in the loop condition stops
     * the search at leaf views.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSavedMeasurementTappedInTheListOpensUnderItsName() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Instant created = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L);
        // The three points form a right triangle at the equator, with the right angle at the
        // second point and both legs spanning 0.0009 degrees.
        Measurement field = new Measurement("field-1", "North field", created, created, MeasurementMode.Area, null,
                Arrays.asList(new LatLng(0, 0), new LatLng(0, 0.0009), new LatLng(0.0009, 0.0009)));
        MeasurementRepository repository = (MeasurementRepository) app.databaseManager.get();
        // saveMeasurement is a suspend function, so Java calls it inside runBlocking and passes
        // the coroutine's continuation. The save has finished before the activity is built.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveMeasurement(field, (kotlin.coroutines.Continuation) c));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.measurementListFragment).performClick();
        View content = activity.findViewById(R.id.nav_host_fragment);
        // The list is searched again on each check because the fragment and its RecyclerView may
        // not exist yet. A view holder at position 0 means a row has been bound.
        await(() -> list(content) != null && list(content).findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list(content).getAdapter().getItemCount());
        // The list's progress bar shows only while it loads, not for as long as the screen is started.
        assertEquals(View.GONE, content.findViewById(R.id.divider).getVisibility());
        list(content).findViewHolderForAdapterPosition(0).itemView.performClick();

        NavController navController = activity.getNavController();
        await(() -> navController.getCurrentDestination().getId() == R.id.savedDetailedFragment);
        // One more idle after the destination switch lets pending main-thread work run before the
        // title is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.savedDetailedFragment, navController.getCurrentDestination().getId());
        assertEquals("North field", String.valueOf(activity.getSupportActionBar().getTitle()));

        // Once the map arrives, the restored triangle is drawn and its figures and point rows shown.
        SavedDetailedFragment detail = (SavedDetailedFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> detail.getRouteEditor().getMarkers().size() == 3);
        assertNotNull(detail.getRouteEditor().getPolygon());
        assertEquals(View.VISIBLE, detail.getBinding().mapView.getVisibility());
        // computeLength measures an open path, so the first point is appended to count the closing
        // edge. That gives a perimeter of three sides instead of two.
        List<LatLng> ring = new ArrayList<>(field.points);
        ring.add(ring.get(0));
        // Only the text before " / " is compared, so anything after it is ignored. The expected
        // value puts the area, with two decimals and an m² suffix, into the info_area string.
        assertEquals(detail.getString(R.string.info_area, String.format("%.2f m²", SphericalUtil.computeArea(field.points))),
                detail.getBinding().timeText.getText().toString().split(" / ")[0]);
        assertEquals(detail.getString(R.string.info_perimeter, String.format("%.2f m", SphericalUtil.computeLength(ring))),
                detail.getBinding().distanceText.getText().toString().split(" / ")[0]);
        assertEquals(detail.getString(R.string.info_points, 3), detail.getBinding().statusText.getText().toString());
        assertEquals(3, detail.getBinding().pointList.getAdapter().getItemCount());
        // A positive child count shows that rows were laid out, not just counted by the adapter.
        assertTrue(detail.getBinding().pointList.getChildCount() > 0);
    }
}

/*
 * Starts MainActivity under Robolectric with native graphics and checks that it opens on the
 * dashboard destination, with that destination's label as the action bar title. It then writes a
 * PNG of the decor view and switches tabs through the bottom navigation. Finally it checks that
 * both the nav controller's destination and the checked menu item follow the selection.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import androidx.navigation.NavController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melralor.gps.area.calculator.ui.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The start command: opens the main screen from the manifest, saves a picture of it and switches tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void opensOnTheMapAndSwitchesTabsFromTheBottomNavigation() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavController navController = activity.getNavController();
        assertEquals(R.id.dashboardFragment, navController.getCurrentDestination().getId());
        assertEquals(navController.getCurrentDestination().getLabel(), activity.getSupportActionBar().getTitle());

        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels. The bitmap takes the decor
        // view's laid-out size, which must be nonzero for createBitmap to succeed.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        // The path is relative, so the PNG lands under the working directory's target folder;
        // mkdirs creates the folders when they are missing.
        File file = new File("target/screenshots/main_activity.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottomNavigation);
        // Selecting the item drives navigation, and idling lets the fragment transaction run
        // before the destination is read.
        bottomNavigation.setSelectedItemId(R.id.measurementListFragment);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.measurementListFragment, navController.getCurrentDestination().getId());
        assertTrue(bottomNavigation.getMenu().findItem(R.id.measurementListFragment).isChecked());
    }
}

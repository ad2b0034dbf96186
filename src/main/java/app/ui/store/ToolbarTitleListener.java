/*
 * Replaces a navigation destination's label with the toolbarTitle string argument whenever the
 * navigation bundle carries one.
 */
package app.ui.store;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController.OnDestinationChangedListener;

import android.os.Bundle;

import com.melralor.gps.area.calculator.ui.MainActivity;

public final class ToolbarTitleListener implements OnDestinationChangedListener {
    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int flag = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // A null bundle or a missing key leaves the destination's existing label unchanged.
        String string = bundle != null ? bundle.getString("toolbarTitle") : null;
        if (string != null) {
            navDestination.setLabel(string);
        }
    }
}

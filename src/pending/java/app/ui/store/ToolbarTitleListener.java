package app.ui.store;

import intrinsics.Intrinsics;

import app.navigation.NavController;
import app.navigation.NavDestination;
import app.navigation.OnDestinationChangedListener;

import android.os.Bundle;

import com.melralor.gps.area.calculator.ui.MainActivity;

public final class ToolbarTitleListener implements OnDestinationChangedListener {
    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int flag = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNull(navController, "<unused var>");
        Intrinsics.checkNotNull(navDestination, "destination");
        // The label changes only when a "toolbarTitle" string is passed. A null bundle or a
        // missing key leaves the current label.
        String string = bundle != null ? bundle.getString("toolbarTitle") : null;
        if (string != null) {
            navDestination.label = string;
        }
    }
}

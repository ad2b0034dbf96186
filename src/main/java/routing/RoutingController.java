package routing;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Moves the main screen's navigation on behalf of a fragment; routes are the nav graph's deep links. */
public final class RoutingController {
    public final Fragment fragment;

    public RoutingController(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Navigates to the destination whose deep link is the route, e.g. "ExternalGPS". */
    public final void navigate(String route) {
        NavHostFragment.findNavController(fragment).navigate(route);
    }
}

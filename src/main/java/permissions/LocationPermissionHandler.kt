package permissions

import androidx.fragment.app.FragmentActivity
import app.permission.PermissionDialogConfig
import app.permission.PermissionRequest

/** The activity's request for precise location (fine and coarse together), with the location rationale texts. */
class LocationPermissionHandler(activity: FragmentActivity) : PermissionRequest(
    activity,
    PermissionDialogConfig(
        listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
        activity.getString(2132017777),
        activity.getString(2132017778),
        null,
    ),
)

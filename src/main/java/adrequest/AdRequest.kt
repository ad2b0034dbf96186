package adrequest

import android.app.Activity

/** Why a full-screen ad is loaded: to show it now, or to have it ready for later. */
sealed class AdRequest(val activity: Activity)

/**
 * The sealed base admits only these two kinds of request.
 */
class ShowRequest(activity: Activity) : AdRequest(activity)

class PreloadRequest(activity: Activity) : AdRequest(activity)

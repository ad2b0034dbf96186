/*
 * Shows a list of recommended apps taken from the fragment's "appsInfo" argument and opens the
 * link of the app the user taps. onViewCreated builds the RecyclerView with a vertical divider, a
 * linear layout and a new RecommendationAdapter, then fills the adapter and sets its click
 * listener to openApp. The arguments must hold that parcelable list, because requireArguments and
 * requireNotNull throw when it is missing.
 */
package app.recommendation

import androidx.recyclerview.widget.DividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orientation.Navigation
import app.orientation.ClickableMenuFragment
import android.content.Intent
import android.net.Uri
import app.dynamiclink.AnalyticsEvents
import app.model.AppInfo as RecommendationInfo
import com.melralor.gps.area.calculator.R
import app.orientation.ScreenKey

class RecommendationFragment : ClickableMenuFragment() {

    override fun getSessionKey(): ScreenKey = Navigation("RecommendationView", null, null, 6)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recommendation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unchecked cast throws ClassCastException if the view with this id is not a
        // RecyclerView.
        val recyclerView = view.findViewById<View>(R.id.recommendation_recycler) as RecyclerView
        val adapter = RecommendationAdapter()
        recyclerView.setHasFixedSize(false)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Attach an observer for the list to the lifecycle of the owner found from the list view
        // The list lets go of its adapter when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) { recyclerView.adapter = null }
        })
        (this.view?.findViewById<RecyclerView>(R.id.recommendation_recycler)?.adapter as RecommendationAdapter)
            .updateItems(requireNotNull(requireArguments().getParcelableArrayList<RecommendationInfo>("appsInfo")))
        (this.view?.findViewById<RecyclerView>(R.id.recommendation_recycler)?.adapter as RecommendationAdapter).clickListener =
            { _: View, appInfo: RecommendationInfo -> openApp(appInfo) }
    }

    /** Opens the app's link (its firebase URL, else its store page), logging it first. */
    private fun openApp(appInfo: RecommendationInfo) {
        val appLink = appInfo.firebaseUrl ?: "market://details?id=" + appInfo.domain
        // The event is logged before startActivity, so it is recorded even when no installed app
        // can handle the link and startActivity throws ActivityNotFoundException.
        AnalyticsEvents.analytics.logEvent("OpenRecommendedApp", mapOf("AppLink" to appLink))
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
    }
}

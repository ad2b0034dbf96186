/*
 * Turns a list of markers into highlight images of a fragment's screen, stores them under a view
 * name in a tile cache, then opens them in a fullscreen activity. openFullscreenSafely wraps
 * openFullscreen, which waits for the fragment to resume, picks the root view and calls
 * exportViews. exportViews refreshes the cache, waits for layout, takes one screenshot of the
 * root, builds an InputData per marker with buildShot, renders the bitmaps on the IO dispatcher
 * and writes them. The enabled flag lives in the companion object, so every SuspendHelper instance
 * shares it.
 */
package app.highlight

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import app.core5.TileCache
import app.tabs.TabPagerFragment
import V.createFragmentExtras
import androidx.core.os.bundleOf
import capture.InputData
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import common.computeOnScreenCoordinates
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewcapture.awaitViewLaidOut
import viewcapture.captureViewBitmap

class SuspendHelper {

    /**
     * Receives the rendered bitmaps in exportViews and is refreshed by flushStore.
     */
    private val fileStore = TileCache(10)

    /**
     * For id markers, each id is resolved against root and awaited until laid out, so buildShot
     * later reads real positions and sizes; an id that is not found makes requireViewById throw,
     * which exportViews turns into a failed Result.
     */
    private suspend fun captureViews(root: View, marker: MarkerData) {
        when (marker) {
            // Rect markers carry their own bitmap, nothing to wait for
            is RectBitmapMarker -> { }
            is ViewIdMarker -> {
                val views = marker.viewIds
                    .map { id -> ViewCompat.requireViewById<View>(root, id as Int) }
                views.forEach { it.awaitViewLaidOut() }
            }
        }
    }

    // The store is refreshed only once per process
    private suspend fun flushStore() {
        if (enabled.get()) {
            // The flag is cleared before refreshing, so a refresh that fails is not tried again by
            // later calls.
            enabled.set(false)
            fileStore.refreshAll().getOrThrow()
        }
    }

    /**
     * Any exception from flushing, layout, capture, rendering or writing becomes a failure of the
     * returned Result; on success it holds the value from writeAndPublish.
     */
    suspend fun exportViews(
        viewName: String,
        view: View,
        params: List<MarkerData>
    ) = runCatching {
        flushStore()

        view.awaitViewLaidOut()

        params.forEach { captureViews(view, it) }

        // One screenshot of the whole root is taken and shared by every marker's InputData.
        val color = view.captureViewBitmap().getOrThrow()

        val inputData = params.map { buildShot(view, color, it) }

        // The rendering block gets its own ArrayList copy of the inputs plus this helper, and runs
        // on Dispatchers.IO rather than the caller's dispatcher.
        @Suppress("UNCHECKED_CAST")
        val bitmaps = withContext(
            Dispatchers.IO,
            DrawHighlightsLambda(ArrayList(inputData), this, null) as suspend CoroutineScope.() -> List<Bitmap>
        )

        fileStore.writeAndPublish(viewName, bitmaps).getOrThrow()
    }

    suspend fun openFullscreen(
        fragment: Fragment,
        viewName: String,
        params: List<MarkerData>,
        exitNavigators: Boolean
    ) {
        val lifecycle = fragment.lifecycle
        // Suspends until the lifecycle is at least RESUMED, so the views are attached before
        // capture.
        lifecycle.withResumed { }
        // With exitNavigators the first child of the window's decor view is used, so the capture
        // covers the whole window instead of only this fragment's view.
        val view = if (exitNavigators) {
            (fragment.requireActivity().window.decorView as? ViewGroup)
                ?.children
                ?.firstOrNull()
                ?: throw IllegalArgumentException("Failed to find root view")
        } else fragment.requireView()
        val files = exportViews(
            viewName = viewName,
            view = view,
            params = params
        ).getOrThrow()
        // Exporting suspends, so the fragment may have left RESUMED meanwhile; in that case this
        // throws instead of starting the activity.
        require(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            "Fragment in wrong state ${lifecycle.currentState}"
        }
        val context = fragment.requireActivity()
        context.startActivity(
            Intent(context, FullscreenActivity::class.java).apply {
                putExtras(
                    createFragmentExtras(
                        TabPagerFragment::class,
                        bundleOf(
                            "viewName" to viewName,
                            "files" to files
                        )
                    )
                )
            })
    }

    /**
     * Same as openFullscreen, but any exception is returned as a failed Result.
     */
    suspend fun openFullscreenSafely(
        fragment: Fragment,
        viewName: String,
        params: List<MarkerData>,
        exitNavigators: Boolean
    ) = runCatching {
        openFullscreen(
            fragment = fragment,
            viewName = viewName,
            params = params,
            exitNavigators = exitNavigators
        )
    }

    companion object {

        private val enabled = AtomicBoolean(true)

        private fun buildShot(
            view: View,
            color: Bitmap,
            marker: MarkerData
        ): InputData {
            return when (marker) {

                is RectBitmapMarker ->
                    InputData(
                        /* rootView = */ view,
                        /* rootViewScreenshot = */ color,
                        /* centerPosition = */ marker.centerPosition,
                        /* text = */ marker.description,
                        /* iconBitmap = */ marker.customBitmap
                    )

                is ViewIdMarker -> {

                    val outerView = view

                    val containedViews = marker.viewIds.map { idResId ->
                        ViewCompat.requireViewById<View>(outerView, idResId as Int)
                    }

                    // Bounds of each marked view relative to the outer view
                    val relativeRectOfEachView = containedViews.map { childView ->

                        val outerLoc = outerView.computeOnScreenCoordinates()
                        val innerLoc = childView.computeOnScreenCoordinates()

                        // Example: outer view on screen at (0,100), child at (40,260) with size
                        // 200x80 gives Rect(40,160,240,240).
                        val x = innerLoc.x - outerLoc.x
                        val y = innerLoc.y - outerLoc.y
                        val w = childView.width
                        val h = childView.height

                        Rect(x, y, x + w, y + h)
                    }

                    // Example: rects (40,160,240,240) and (300,50,360,110) give bounds
                    // (40,50,360,240) and center (200,145). An empty viewIds list makes minOf
                    // throw NoSuchElementException.
                    val boundingRect = Rect(
                        relativeRectOfEachView.minOf { it.left },
                        relativeRectOfEachView.minOf { it.top },
                        relativeRectOfEachView.maxOf { it.right },
                        relativeRectOfEachView.maxOf { it.bottom }
                    )

                    val center = Point(
                        boundingRect.centerX(),
                        boundingRect.centerY()
                    )

                    // Transparent bitmap covering the union of the marked views
                    val newBitmap = Bitmap.createBitmap(
                        /* width = */ boundingRect.width(),
                        /* height = */ boundingRect.height(),
                        /* config = */ Bitmap.Config.ARGB_8888
                    )
                        .also { Canvas(it).drawColor(Color.TRANSPARENT) }

                    InputData(
                        /* rootView = */ outerView,
                        /* rootViewScreenshot = */ color,
                        /* centerPosition = */ center,
                        /* text = */ marker.description,
                        /* iconBitmap = */ newBitmap
                    )
                }

                else -> throw IllegalArgumentException("Unknown marker $marker")
            }
        }
    }
}

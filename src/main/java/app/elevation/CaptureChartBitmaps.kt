/*
 * Captures the elevation chart view into an ARGB_8888 bitmap over an opaque, theme-coloured fill.
 * It then appends the map region snapshot, so the list always holds two Results, chart first. Each
 * capture keeps its own Result, so a failed chart capture still lets the snapshot be awaited.
 */
package app.elevation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import maps.internal.listeners.LocationUtils.isDarkTheme
import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment

class CaptureChartBitmaps(
    private val fragment: ElevationFragment,
) : suspend () -> List<Result<Bitmap>> {
    override suspend fun invoke(): List<Result<Bitmap>> = run()

    suspend fun run(): List<Result<Bitmap>> = buildList {
        val chartView = fragment.binding.elevationChart

        val chartBitmap = runCatching {
            // A view with zero width or height has not been laid out yet. The throw becomes a
            // failed Result rather than an error from bitmap creation.
            if (chartView.width == 0 || chartView.height == 0) {
                throw IllegalArgumentException("View not drawn yet")
            }

            // Bitmap as large as the view
            val bitmap = Bitmap.createBitmap(
                chartView.width,
                chartView.height,
                Bitmap.Config.ARGB_8888
            )

            // Opaque background matching the theme, so the image is not transparent
            val canvas = Canvas(bitmap)
            canvas.drawColor(
                if (isDarkTheme(chartView.context))
                    Color.BLACK
                else
                    Color.WHITE
            )

            // Drawing after the fill puts the chart on top of the background colour.
            chartView.draw(canvas)
            bitmap
        }
        add(chartBitmap)

        add(fragment.mapRegionController.awaitSnapshot())
    }
}

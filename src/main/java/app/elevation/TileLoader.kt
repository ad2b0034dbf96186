/*
 * Loads elevation data for a list of tiles, calling requestElevation with the settings repository
 * as receiver, and publishes the outcome on the view model's state holders. The batch is all or
 * nothing: one failed tile discards the whole batch, stores the exception in chartState and, if
 * showError is set, posts an error message. A successful load clears chartState.
 */
package app.elevation

import android.util.Log
import app.elevation2.ElevationTileHolderImpl
import app.location.model.LatLngTile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.melralor.gps.area.calculator.R

/**
 * Coroutine that loads elevation data for the provided [tiles]. The loaded tiles are merged into
 * [ElevationViewModel.selectionMap].
 */
internal class TileLoader(
    private val viewModel: ElevationViewModel,
    private val tiles: List<LatLngTile>,
    private val showError: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(viewModel: ElevationViewModel, tiles: List<LatLngTile>, showError: Boolean, continuation: Continuation<*>?) : this(viewModel, tiles, showError)

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.run {
            // associateWith walks the tiles in order, and getOrThrow turns the first failed result
            // into an exception, so tiles already loaded in this batch are dropped with it.
            suspend fun load(): Map<LatLngTile, ElevationTileHolderImpl> = tiles.associateWith { tile ->
                requestElevation(tile, true).getOrThrow()
            }

            runCatching { load() }
                .onSuccess { loadedMap ->
                    // add the loaded tiles to the ones already held
                    val currentMap = (viewModel.selectionMap.value as Map<LatLngTile, ElevationTileHolderImpl>).toMutableMap()
                    // putAll lets a freshly loaded tile replace an entry already held under the
                    // same key.
                    currentMap.putAll(loadedMap)
                    viewModel.selectionMap.value = currentMap
                    Log.d(
                        "halo_terrain_radar",
                        "Loaded new tiles, " +
                                "number of locally loaded tiles - ${(viewModel.selectionMap.value as Map<*, *>).size}"
                    )
                    // null means no load error is pending, and the failure branch below stores its
                    // exception in this same field.
                    viewModel.chartState.value = null
                }
                .onFailure { exception ->
                    viewModel.chartState.value = exception
                    if (showError) {
                        viewModel.postError(
                            viewModel.getStringResource(R.string.error_elevation_unknown),
                            exception
                        )
                    }
                }
            // This runs after either branch, so the selection is emptied whether the load
            // succeeded or failed.
            viewModel.selectedPoints.value = emptySet<LatLngTile>()
        }
    }
}

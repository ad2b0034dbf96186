package app.elevation

import android.util.Log
import app.elevation2.ElevationTileHolder
import app.geo.LatLngTile
import com.melralor.gps.area.calculator.R

/**
 * Coroutine that loads elevation data for the provided [tiles]. The loaded tiles are merged into
 * [ElevationViewModel.tilesState].
 */
internal class TileLoader(
    private val viewModel: ElevationViewModel,
    private val tiles: List<LatLngTile>,
    private val showError: Boolean
) {

    suspend operator fun invoke() {
        viewModel.settingsRepository.run {
            // load runs only inside runCatching, so one failing tile fails the whole batch and
            // nothing from it is merged.
            suspend fun load(): Map<LatLngTile, ElevationTileHolder> = tiles.associateWith { tile ->
                requestElevation(tile, isForced = true)
            }

            runCatching { load() }
                .onSuccess { loadedMap ->
                    // add the loaded tiles to the ones already held
                    val currentMap = viewModel.tilesState.value.toMutableMap()
                    // putAll lets freshly loaded tiles replace held ones with the same key, since
                    // every request is forced.
                    currentMap.putAll(loadedMap)
                    viewModel.tilesState.value = currentMap
                    Log.d(
                        "halo_terrain_radar",
                        "Loaded new tiles, " +
                                "number of locally loaded tiles - ${viewModel.tilesState.value.size}"
                    )
                    // A null loadingJob marks the last load as successful. A failure stores its
                    // exception there instead.
                    viewModel.loadingJob.value = null
                }
                .onFailure { exception ->
                    viewModel.loadingJob.value = exception
                    if (showError) {
                        viewModel.postError(
                            viewModel.getStringResource(R.string.error_elevation_unknown),
                            exception
                        )
                    }
                }
            // The selection is cleared after both success and failure.
            viewModel._selectedPoints.value = emptySet()
        }
    }
}

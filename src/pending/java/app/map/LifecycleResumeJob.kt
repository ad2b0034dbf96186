package app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the presenter's resume work every time its lifecycle owner reaches RESUMED.
 */
internal class LifecycleResumeJob(
    private val presenter: MapPresenter,
) {
    /**
     * repeatOnLifecycle suspends until the lifecycle is destroyed, so this call does not return
     * while the owner is alive.
     */
    suspend fun resume() {
        presenter.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            presenter.handleResume()
        }
    }
}

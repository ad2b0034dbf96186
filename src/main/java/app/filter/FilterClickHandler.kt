/*
 * Handles clicks on the filter screen's buttons, choosing what to do from the view id given at
 * construction. Each call may first show an interstitial ad. Then, depending on the button, it
 * logs an analytics event and does one of three things: opens a date picker seeded from the
 * current date-range filter, resets the date filters or all filters, or applies the filters,
 * returns them as a navigation result and leaves the screen. Any other id does nothing beyond the
 * ad check.
 */
package app.filter

import androidx.core.os.bundleOf
import app.ads2.AdsManager
import app.dynamiclink.AnalyticsEvents
import app.location3.DatePickerDialogFragment
import app.navigation.setNavigationResult
import app.measurement.model.DateRangeFilter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import routing.RoutingController
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.filter.FilterFragment

class FilterClickHandler
    (private val fragment: FilterFragment,
    private val actionId: Int)          {
    /** The platform date picker seeded with [date]; the pick comes back to the routing fragment under [key]. */
    private fun RoutingController.date(key: String, date: LocalDate) {
        val dialog = DatePickerDialogFragment()
        // The month is passed as a java.time.Month built from the 1-based month number, so
        // monthNumber 3 becomes Month.MARCH. The key is also stored under baseDialogDialogKey.
        dialog.arguments = bundleOf("year" to date.year, "month" to java.time.Month.of(date.monthNumber), "dayOfMonth" to date.dayOfMonth, "baseDialogDialogKey" to key)
        // The same key serves as the dialog's fragment tag.
        dialog.show(fragment.parentFragmentManager, key)
    }

    suspend operator fun invoke() {
        fragment.apply {
            // When adController is null, no ad is attempted.
            AdsManager.adController?.showInterstitialAdIfNeeded()
            when(actionId){R.id.datesFromButton->{
                AnalyticsEvents.trackEvent("DateFromClick", emptyMap<String, Any>())
                // The picker opens on the start of the first DateRangeFilter in the filter set. If
                // the set has no such filter, it falls back to today's date in the device's
                // default time zone.
                val   date   =   (viewModel.filterState.value as Set<*>)
                        .filterIsInstance<DateRangeFilter>().firstOrNull()?.start
                        ?:Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                routing.date("FromDateDialog", date)
            }
                R.id.datesToButton->{
                    AnalyticsEvents.trackEvent("DateToClick", emptyMap<String, Any>())
                    // This works like the from button, but the picker is seeded with the range's
                    // end date.
                    val   date   =   (viewModel.filterState.value as Set<*>)
                            .filterIsInstance<DateRangeFilter>().firstOrNull()?.end
                            ?:Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                    routing.date("ToDateDialog", date)
                }

                R.id.discardDatesResultImageButton->{AnalyticsEvents.trackEvent("ResetDatesClick", emptyMap<String, Any>())
                viewModel.applyFilter(buildFilterInput())
                viewModel.removeDateFilters()
                }
                R.id.discardFrequencyResultImageButton->{AnalyticsEvents.trackEvent("ResetFiltersViewClick", emptyMap<String, Any>())
                    viewModel.applyFilter(buildFilterInput())
                    viewModel.clearFilters()}
                R.id.applyReloadButton->{
                    AnalyticsEvents.trackEvent("ApplyFiltersClick", emptyMap<String, Any>())
                    viewModel.applyFilter(buildFilterInput())
                    // The filter set is read after applyFilter has run and is copied into an
                    // ArrayList to form the filters entry of the navigation result.
                    val   list   =   ArrayList((viewModel.filterState.value as Set<*>).toList())
                    setNavigationResult("FilterViewResult", mapOf("filters" to list))
                    // The screen is closed only after the result has been set; with no attached
                    // activity, nothing happens.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }else->{}}}}
}

package app.filter

import app.datetime.toDateTimeValue
import app.dialogs.date
import app.dynamiclink.AnalyticsEvents
import app.navigation.setNavigationResult
import app.time.DateValue
import app.time.InstantValue
import app.time.ZoneIdConverter
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.filter.FilterFragment
import java.time.ZoneId
import app.consent.Filter

class FilterClickHandler
    (private val fragment: FilterFragment,
    private val actionId: Int)          {
    suspend operator fun invoke() {
        fragment.apply {
            // The interstitial check runs before any action is handled, for every id, including
            // unmatched ones.
            advertViewer.showInterstitialAdIfNeeded()
            when(actionId){R.id.datesFromButton->{
                AnalyticsEvents.trackEvent("DateFromClick", emptyMap())
                // If no Filter or date range is set, this falls back to today's date in the
                // device's default zone.
                val   date   =   viewModel.filters.value
                        .filterIsInstance<Filter>().firstOrNull()?.dateRange?.second
                        ?:DateValue(InstantValue.now().toDateTimeValue(ZoneIdConverter.from(ZoneId.systemDefault())).value.toLocalDate())
                routing.navigator.date("FromDateDialog", date)
            }
                R.id.datesToButton->{
                    AnalyticsEvents.trackEvent("DateToClick", emptyMap())
                    val   date   =   viewModel.filters.value
                            .filterIsInstance<Filter>().firstOrNull()?.dateRange?.second
                            ?:DateValue(InstantValue.now().toDateTimeValue(ZoneIdConverter.from(ZoneId.systemDefault())).value.toLocalDate())
                    routing.navigator.date("ToDateDialog", date)
                }

                R.id.discardDatesResultImageButton->{AnalyticsEvents.trackEvent("ResetDatesClick", emptyMap())
                // The on-screen selection is stored first, so the reset applies on top of the
                // saved choices.
                viewModel.update(currentSelection())
                viewModel.resetDates()
                }
                R.id.discardFrequencyResultImageButton->{AnalyticsEvents.trackEvent("ResetFiltersViewClick", emptyMap())
                    viewModel.update(currentSelection())
                    viewModel.resetFilters()}
                R.id.applyReloadButton->{
                    AnalyticsEvents.trackEvent("ApplyFiltersClick", emptyMap())
                    // The selection must be stored before reading filters, so the returned list
                    // includes the current choices.
                    viewModel.update(currentSelection())
                    val   list   =   viewModel.filters.value.toList()
                    // The key "FilterViewResult" and the entry "filters" must match what the
                    // receiving screen reads.
                    setNavigationResult("FilterViewResult", mapOf("filters" to list))
                    // The screen closes only after the result has been posted.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }else->{}}}}
}

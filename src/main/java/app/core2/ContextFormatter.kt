package app.core2

import android.content.Context
import android.view.View
import java.io.File
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.lifecycle.LifecycleManager
import app.storage2.FileLoader
import com.google.android.material.internal.ViewUtils
import java.text.NumberFormat
import paywall.PurchaseState
import paywall.PurchaseStatus

/**
 * Holds two values whose meaning depends on the constructor used.
 */
class ContextFormatter : OnApplyWindowInsetsListener {
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(source: Any?, items: ArrayList<*>) {
        first = items
        second = source
    }

    constructor() {
        first = NumberFormat.getNumberInstance()
        second = requireNotNull(LifecycleManager.instance).localizedContext
    }

    fun describe(type: PurchaseStatus, count: Int): String {
        val context = second as Context
        // Types are matched by ordinal; any type past 3 throws.
        return when (type.ordinal) {
            0 -> context.getString(2132017818)
            1 -> context.getString(2132017381)
            2 -> context.getString(2132018328, count)
            3 -> context.getString(2132018109)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun formatPrice(price: PurchaseState): String {
        val currency = requireNotNull(price.currency)
        // The monthly price in the plan currency's digits, e.g. "4.99 € / month".
        val format = (first as NumberFormat).apply {
            minimumFractionDigits = currency.defaultFractionDigits
            maximumFractionDigits = currency.defaultFractionDigits
        }
        return format.format(price.priceMonthly) + " " + currency.symbol + " / " + (second as Context).getString(2132017888)
    }

    /**
     * Returns the first non-empty list loaded from [file], or null when every loader fails or yields nothing.
     */
    suspend fun load(file: File): List<*>? {
        // The first loader is tried before the second. A failure counts the same as an empty
        // result, so the next loader gets a turn.
        for (loader in listOf(first as FileLoader, second as FileLoader)) {
            val list = loader.loadFiles(file).getOrNull() ?: emptyList()
            if (list.isNotEmpty()) {
                return list
            }
        }
        return null
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pass a copy of the initial padding so the listener cannot change it.
        val padding = ViewUtils.RelativePadding(second as ViewUtils.RelativePadding)
        return (first as ViewUtils.OnApplyWindowInsetsListener).onApplyWindowInsets(view, insets, padding)
    }
}

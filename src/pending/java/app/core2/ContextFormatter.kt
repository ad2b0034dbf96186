package app.core2

import android.content.Context
import android.view.View
import java.io.File

/**
 * Holds two values whose meaning depends on the constructor used.
 */
class ContextFormatter : d0.r_2 {
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(source: d_2, items: ArrayList<*>) {
        first = items
        second = source
    }

    constructor() {
        first = T2.a_2()
        second = requireNotNull(Z2.q_2.l).d()
    }

    fun describe(type: u2.h_2, count: Int): String {
        val context = second as Context
        // Types are matched by ordinal; any type past 3 throws.
        return when (type.ordinal) {
            0 -> context.getString(2132017818)
            1 -> context.getString(2132017381)
            2 -> context.getString(2132018328, count)
            3 -> context.getString(2132018109)
            else -> throw E4.e_2(0)
        }
    }

    fun formatPrice(price: u2.f_2): String {
        val currency = price.c
        return T2.a_2.b(price.b, currency) + " " + currency.symbol + " / " + (second as Context).getString(2132017888)
    }

    /**
     * Returns the first non-empty list loaded from [file], or null when every loader fails or yields nothing.
     */
    suspend fun load(file: File): List<*>? {
        // The first loader is tried before the second. A failure counts the same as an empty
        // result, so the next loader gets a turn.
        for (loader in listOf(first as z7.k_2, second as z7.k_2)) {
            val list = loader.b(file).getOrNull() ?: emptyList()
            if (list.isNotEmpty()) {
                return list
            }
        }
        return null
    }

    override fun n(view: View, insets: d0.p0_2): d0.p0_2 {
        // Pass a copy of the initial padding so the listener cannot change it.
        val padding = z5.o_2()
        val initial = second as z5.o_2
        padding.a = initial.a
        padding.b = initial.b
        padding.c = initial.c
        padding.d = initial.d
        return (first as z5.n_2).c(view, insets, padding)
    }
}

package app.format;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * Formats a price amount with as many decimals as its currency uses (the symbol is not added).
 */
public final class PriceFormatter {
    public static String format(double amount, Currency currency) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // Minimum and maximum are both the currency's digits, so with two digits 3.5 shows as
        // 3.50. Separators follow the default locale.
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        return format.format(amount);
    }
}

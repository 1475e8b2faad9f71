/*
 * Maps a fixed set of currencies to a display symbol, which carries a trailing space, and a
 * three-letter code.
 */
package com.app.admission.di.cardreading_lib.model.customcards

enum class CurrencyCodeType(val currencySymbol: String, val currencyCode: String) {
    EURO("€ ", "EUR"), USD("$ ", "USD"), JPY("¥ ", "JPY"), GBP("£ ", "GBP"), CHF("CHf ", "CHF"),
    INR("₹ ", "INR");

    companion object {
        fun getCurrencyCodeTypeBySymbol(type: String): CurrencyCodeType {
            for (value in values()) {
                if (type.equals(value.currencySymbol, ignoreCase = true)) {
                    return value
                }
            }
            // Unmatched symbols fall back to EURO, including a bare symbol such as "$" without its
            // trailing space.
            return EURO
        }
    }
}

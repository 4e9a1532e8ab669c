/*
 * Codes for the blocks a tooltip can belong to, parsed from strings by name.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

enum class HomeTooltipBlockCode {
    BALANCE,
    TARIFF,
    UNKNOWN;

    companion object {
        /**
         * Uppercases the input before comparing to entry names, so "tariff" gives TARIFF, and any
         * unmatched string returns the default.
         */
        fun getBlockCodeOrDefault(
            blockCode: String, default: HomeTooltipBlockCode = UNKNOWN
        ): HomeTooltipBlockCode =
            entries.firstOrNull { it.name == blockCode.uppercase() } ?: default
    }
}

/*
 * Turns block code strings into enum constants, returning a caller-chosen default when nothing
 * matches.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill

enum class AutoRefillBlockCode(val value: String) {

    AUTOPAY_TYPES(value = "autopay_types"),
    CARD_LIST(value = "card_list"),
    UNKNOWN(value = "unknown");

    companion object {

        fun getBlockCodeOrDefault(
            blockCode: String,
            default: AutoRefillBlockCode = UNKNOWN
        ): AutoRefillBlockCode {
            // Comparison is exact and case-sensitive, so "CARD_LIST" returns the default, not
            // CARD_LIST.
            return AutoRefillBlockCode.entries.firstOrNull { it.value == blockCode } ?: default
        }
    }
}

/*
 * Pairs a button title with one of seven fixed type values.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class ConfirmationBottomSheetButton(val title: String, val type: Type) {

    enum class Type{PRIMARY, SECONDARY, TEXT, SMALLPRIMARY, SMALLSECONDARY, SMALLTEXT, UNKNOWN}

}

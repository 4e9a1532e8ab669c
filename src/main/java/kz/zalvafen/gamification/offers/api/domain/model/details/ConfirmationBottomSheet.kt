/*
 * Holds the title, subtitle, icon and ordered buttons of a confirmation bottom sheet.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class ConfirmationBottomSheet(val title: String,
                                   val subtitle: String,
                                   val icon: String,
                                   val buttons: List<ConfirmationBottomSheetButton>)

/*
 * Describes a confirmation sheet: required title, optional subtitle and icon, plus buttons.
 */
package kz.zalvafen.obm.offer.impl.domain.model.common

data class ConfirmationBottomSheet(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val buttons: List<OfferButton>,
)

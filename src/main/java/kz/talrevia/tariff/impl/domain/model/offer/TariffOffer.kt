/*
 * Immutable tariff offer like Offer, but with tab codes and old and new price strings; banner and
 * description are required, and it has no subtitle.
 */
package kz.talrevia.tariff.impl.domain.model.offer

import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.domain.model.button.Button

/**
 * Of the two prices, only oldPrice may be null.
 */
data class TariffOffer(
    val tabCodes: List<String>,
    val id: Int?,
    val token : String,
    val timestamp: String,
    val bannerUrl: String,
    val title: String,
    val description: String,
    val oldPrice: String?,
    val newPrice: String,
    val buttons: List<Button>,
    val confirmationBottomSheet: TariffConfirmationBottomSheet?,
    val highlight: Highlight?
)

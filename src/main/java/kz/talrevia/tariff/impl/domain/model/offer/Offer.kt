/*
 * Immutable offer holding token, timestamp, title and buttons, with optional banner, texts,
 * confirmation bottom sheet and Highlight.
 */
package kz.talrevia.tariff.impl.domain.model.offer

import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.domain.model.button.Button

/**
 * Generated equals compares all fields, token and timestamp included.
 */
data class Offer(
    val id: Int?,
    val token : String,
    val timestamp: String,
    val bannerUrl: String?,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val buttons: List<Button>,
    val confirmationBottomSheet: TariffConfirmationBottomSheet?,
    val highlight: Highlight?
)

/*
 * Holds a scoring payment error: title, subtitle, icon URL and a list of Button objects.
 */
package kz.zalvafen.content.api.domain.model.scoring.payment

import kz.zalvafen.content.api.domain.model.Button

data class ScoringErrorPaymentTemplate(
    val title: String,
    val buttons: List<Button>,
    val iconUrl: String,
    val subtitle: String
)

/*
 * Ties an offer id to the screen shown for it: a title, a message, buttons and an optional icon
 * URL.
 */
package kz.talrevia.qazyna.impl.domain.model.promocode

import kz.zalvafen.core.domain.model.button.Button

data class ActivatePromocode(
    val offerId: Int,
    val screen: Screen,
) {
    data class Screen(
        val title: String,
        val iconUrl: String?,
        val message: String,
        val buttons: List<Button>,
    )
}

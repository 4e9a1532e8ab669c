/*
 * One status-screen button: title, action and style, defaulting to a primary back-to-offer button.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

internal data class OfferStatusButtonDataDvo(
    val title: String = String.empty,
    val action: OfferStatusButtonActionType = OfferStatusButtonActionType.BackToOffer,
    val style: OfferStatusButtonStyleType = OfferStatusButtonStyleType.Primary,
) {
    /**
     * Translates the local style into the shared button widget's type; the exhaustive when forces
     * a mapping for any new style.
     */
    val accordingStyle: MainButtonType
        get() =
            when (style) {
                OfferStatusButtonStyleType.Primary -> MainButtonType.Primary
                OfferStatusButtonStyleType.Secondary -> MainButtonType.Secondary
            }
}

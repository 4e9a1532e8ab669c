/*
 * Declares a Compose entry point that draws one offer card and reports taps on its terms or
 * buttons through the two callbacks.
 */
package kz.zalvafen.obm.offer.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo

fun interface OfferCardWidgetProvider {

    /**
     * Because this is a fun interface, a composable lambda can implement it, and callers call the
     * provider like a function.
     */
    @Composable
    operator fun invoke(
        offer: OfferDvo,
        modifier: Modifier,
        onTermsClick: (TermsDvo) -> Unit,
        onButtonClick: (OfferButtonDvo) -> Unit,
    )
}

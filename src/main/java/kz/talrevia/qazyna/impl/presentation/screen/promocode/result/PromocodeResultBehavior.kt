/*
 * Handles the primary-button click on a success screen for a promocode result. For the "showOffer"
 * action it logs an analytics event with the offer id and then opens that offer's detail screen.
 * As a parcelable class, it carries only offerId and toolbarText in its parcel. The navigator and
 * analytics are fetched lazily from Koin on first use.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.result

import kotlinx.parcelize.Parcelize
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.analytics.promocode.PromocodeAnalytics
import kz.talrevia.qazyna.impl.presentation.navigation.promocode.PromocodeNavigator
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class PromocodeResultBehavior(
    private val offerId: Int,
    private val toolbarText: String
) : SuccessScreenBehavior, KoinComponent {

    private val navigator: PromocodeNavigator by inject()
    private val analytics: PromocodeAnalytics by inject()

    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        // Only the "showOffer" action does anything. Any other action is ignored, and
        // actionType is never read.
        when (action) {
            "showOffer" -> {
                // The click is logged before navigation starts, so it is recorded even if opening
                // the offer then fails.
                analytics.samalShowGiftClick(offerId)
                navigator.openOfferDetail(
                    DetailsLauncher(
                        offerId,
                        toolbarText,
                        R.id.enterPromocodeFragment,
                        R.drawable.arrow_backward,
                    )
                )
            }
        }
    }
}

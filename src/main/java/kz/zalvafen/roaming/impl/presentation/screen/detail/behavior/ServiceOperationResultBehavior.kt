/*
 * Drives the result screen shown after a service operation by returning the given screen model and
 * chevron list unchanged and routing user input through an injected navigator. The primary button
 * and the back press both close the service connection flow. A chevron tap first reports the page
 * code and that chevron's action to analytics, then opens the instructions for the same page.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.behavior

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics
import kz.zalvafen.roaming.impl.presentation.navigation.ServiceDetailNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class ServiceOperationResultBehavior(
    private val pageCode: String,
    private val screenDvo: ScreenDvo,
    private val chevrons: List<ChevronDvo>,
) : ResultScreenBehavior, KoinComponent, Parcelable {

    /**
     * These are lazy Koin lookups and not constructor properties, so Parcelize does not write them
     * into the parcel; they are resolved again on first use after the object is restored.
     */
    private val serviceDetailNavigator: ServiceDetailNavigator by inject()
    private val roamingAnalytics: RoamingAnalytics by inject()

    override val screen: ScreenDvo
        get() = screenDvo

    override val extraActions: List<ExtraActionDvo>
        get() = chevrons

    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        serviceDetailNavigator.closeServiceConnectionFlow()
    }

    override suspend fun onChevronClicked(chevronDvo: ChevronDvo) {
        roamingAnalytics.onOfferClick(pageCode, chevronDvo.action)
        serviceDetailNavigator.openInstructions(pageCode)
    }

    override suspend fun onBackPressed() {
        serviceDetailNavigator.closeServiceConnectionFlow()
    }
}

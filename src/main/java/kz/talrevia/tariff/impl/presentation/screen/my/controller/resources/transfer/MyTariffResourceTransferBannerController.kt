/*
 * Adds a resource transfer banner to each tariff page after tariff info is fetched, but only while
 * at least one of three feature toggles is on. A banner click logs an analytics event with the
 * banner title and then emits the effect that opens resource transfer. No other action is handled.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.resources.transfer

import kz.talrevia.resource.transfer.api.domain.repository.ResourceTransferBannerRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

class MyTariffResourceTransferBannerController(
    private val resourceTransferBannerRepository: ResourceTransferBannerRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val tariffAnalytics: TariffAnalytics,
) : MyTariffControllerDelegate {

    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> prepareResourceTransferBanner()
            is MyTariffAction.OnResourceTransferBannerClick -> onResourceTransferBannerClick(
                action.title
            ) { setEffectSafely(it) }

            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.prepareResourceTransferBanner() {
        coroutineScope.launchSafe {
            // The toggle check comes before any banner request, so with every toggle off the state
            // is never touched.
            if (!isResourceTransferFeatureEnabled()) return@launchSafe
            // pages are read after the banner is loaded, so the latest state is used
            val prepareResourceTransferPages = loadResourceTransferPages { uiState.value.pages }
            setState(uiState.value.copy(pages = prepareResourceTransferPages))
        }
    }

    private suspend fun loadResourceTransferPages(
        pages: () -> List<MyTariffUiState.Page>,
    ): ImmutableList<MyTariffUiState.Page> {
        // One banner object is copied into every page; with no pages the result is an empty list.
        return resourceTransferBannerRepository.getResourceTransferBanner().let { resourceTransferBanner ->
            immutableListOf(
                pages().map { uiStatePage ->
                    uiStatePage.copy(resourceTransferBanner = resourceTransferBanner)
                }
            )
        }
    }

    /**
     * The toggle map is requested again for each key, checking the a variant, then the b variant,
     * then the base key. Any single true value enables the banner, while a null map or a missing
     * key counts as off.
     */
    private suspend fun isResourceTransferFeatureEnabled(): Boolean {
        if (featureToggleRepository.getFeatureToggleMap()
                ?.get("talrevia_scr_transfer_resource_a") == true
        ) return true
        if (featureToggleRepository.getFeatureToggleMap()
                ?.get("talrevia_scr_transfer_resource_b") == true
        ) return true
        return featureToggleRepository.getFeatureToggleMap()
            ?.get("talrevia_scr_transfer_resource") == true
    }

    private fun onResourceTransferBannerClick(title: String, setEffect: (MyTariffEffect) -> Unit) {
        // Logged before the effect, so the event is recorded even if emitting the effect fails.
        tariffAnalytics.myTariffFeaturesClick(title)
        setEffect(MyTariffEffect.OpenResourceTransfer)
    }
}

/*
 * Loads and shows the FWA services block of the my-tariff screen, and turns taps on those services
 * into navigation effects. When tariff info is fetched, services are loaded on a background
 * dispatcher and written into every page of the host's UI state. After that, router-rent and Qino
 * impressions are reported. The delegate keeps no state of its own: scope, state, effects and
 * further actions all come from the host passed to actionDelegate. Load failures go back to the
 * host as a ShowErrorMessage action.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.router.rent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.fmc.router.api.domain.repository.FwaRouterRentRepository
import kz.zalvafen.fmc.router.api.presentation.analytics.FwaRouterAnalytics
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.fmc.service.api.domain.model.FwaService.ServiceCodeType.QINO
import kz.zalvafen.fmc.service.api.domain.model.FwaService.ServiceCodeType.ROUTER_RENTAL
import kz.zalvafen.fmc.service.api.domain.model.FwaService.ServiceCodeType.SHARING_RESOURCES_DONOR
import kz.zalvafen.fmc.service.api.domain.model.FwaService.ServiceCodeType.SHARING_RESOURCES_RECIPIENT
import kz.zalvafen.fmc.service.api.domain.repository.FwaServicesRepository
import kz.zalvafen.fmc.service.api.presentation.analytics.ServicesAnalytics
import kz.zalvafen.fmc.tv.api.domain.repository.ExternalFwaTvRepository
import kz.zalvafen.fmc.tv.api.presentation.analytics.ExternalFwaTvAnalytics

internal class MyTariffFwaServicesControllerDelegate(
    private val fwaServicesRepository: FwaServicesRepository,
    private val fwaRouterRentRepository: FwaRouterRentRepository,
    private val externalFwaTvRepository: ExternalFwaTvRepository,
    private val fwaRouterAnalytics: FwaRouterAnalytics,
    private val externalFwaTvAnalytics: ExternalFwaTvAnalytics,
    private val fwaServiceAnalytics: ServicesAnalytics,
) : MyTariffControllerDelegate {

    /**
     * Only the fetched-tariff and service-click actions are handled here; any other action falls
     * to the else branch and does nothing.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> {
                prepareFwaServices(this)
            }

            is MyTariffAction.OnFwaServiceClick -> {
                handleFwaServiceClick(this, action.code)
            }

            else -> Unit
        }
    }

    private fun handleFwaServiceClick(
        host: MyTariffControllerDelegateHost,
        code: FwaService.ServiceCodeType
    ) {
        // A tap on a QINO service logs the Qino click, opens the TV info screen, then reports
        // onFwaServiceClicked("QINO"). ROUTER_RENTAL and any other code return early, so they
        // produce neither an effect nor click analytics.
        when (code) {
            QINO -> {
                externalFwaTvAnalytics.onQinoClickedInMyTariffScreen()
                host.setEffectSafely(MyTariffEffect.OpenTvInfoScreen)
            }

            SHARING_RESOURCES_DONOR -> {
                host.setEffectSafely(MyTariffEffect.OpenSharingDonorScreen)
            }

            SHARING_RESOURCES_RECIPIENT -> {
                host.setEffectSafely(MyTariffEffect.OpenSharingRecipientScreen)
            }

            else -> {
                return
            }
        }

        fwaServiceAnalytics.onFwaServiceClicked(code.name)
    }

    private fun showErrorMessage(
        host: MyTariffControllerDelegateHost,
        throwable: Throwable,
    ) {
        // The error is dispatched as a new action instead of being shown here, so another handler
        // of ShowErrorMessage decides how it is displayed.
        host.action(MyTariffAction.ShowErrorMessage(throwable))
    }

    private fun prepareFwaServices(host: MyTariffControllerDelegateHost) {
        // Loading runs on Dispatchers.Default; results reach the UI only through host.setState or
        // host.action inside the callbacks.
        host.coroutineScope.launchSafe(Dispatchers.Default) {
            getFwaServices(
                onError = {
                    showErrorMessage(host, it)
                },
                onSuccess = { list ->
                    onFwaServicesLoadSuccess(host, list)
                },
            )
        }
    }

    private fun onFwaServicesLoadSuccess(
        host: MyTariffControllerDelegateHost,
        result: List<FwaService>
    ) {
        // Every page receives the same Content state holding the same list. An empty result still
        // becomes Content with no services, not an error. If pages is empty, the state is left as
        // it was.
        host.setState {
            copy(
                pages = immutableListOf(
                    pages
                        .map { page ->
                            page.copy(
                                fwaServicesState = MyTariffUiState.FwaServicesState.Content(
                                    fwaServices = result,
                                ),
                            )
                        }
                )
            )
        }
    }

    // Router rent and Qino impressions are reported only on their first display in a session.
    private suspend fun getFwaServices(
        onError: suspend (Throwable) -> Unit,
        onSuccess: suspend (List<FwaService>) -> Unit,
    ) {
        try {
            val services = fwaServicesRepository.getFwaServices()

            // An empty response updates the UI and returns before the impression checks. No router
            // or Qino analytics are sent for it.
            if (services.services.isEmpty()) {
                onSuccess(emptyList())
                return
            }

            // The UI is updated before any analytics call. If onSuccess throws, the impression
            // checks below are skipped and the throwable reaches onError.
            onSuccess(services.services)

            if (services.services.any { it.serviceCode == ROUTER_RENTAL }) {
                // The session flag is cleared right after reporting, so later fetches in the same
                // session skip this impression.
                if (fwaRouterRentRepository.isFirstRouterRentDisplayOnSession()) {
                    fwaRouterAnalytics.onRouterRentShowed()
                    fwaRouterRentRepository.setNotFirstRouterRentCheck()
                }
            }

            if (services.services.any { it.serviceCode == QINO }) {
                if (externalFwaTvRepository.isFirstTvDisplayOnSession()) {
                    externalFwaTvAnalytics.onQinoShowedInMyTariffScreen()
                    externalFwaTvRepository.setNotFirstTvCheck()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not caught by the
            // Throwable branch and shown as an error message.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable, including one thrown inside onSuccess, is routed here as an error
            // message.
            onError(e)
        }
    }
}

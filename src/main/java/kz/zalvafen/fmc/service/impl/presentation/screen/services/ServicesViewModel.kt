/*
 * Drives the services screen. The ViewModel loads services for the launcher's service code as soon
 * as it is created. It maps user actions and navigation results to one-shot effects, and each
 * state update copies the current uiState value.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.fmc.service.api.presentation.analytics.ServicesAnalytics
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode
import kz.zalvafen.fmc.service.impl.domain.repository.FwaServicesByCodeRepository
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult

class ServicesViewModel(
    private val launcher: FwaServicesLauncher,
    private val fwaServicesByCodeRepository: FwaServicesByCodeRepository,
    private val servicesAnalytics: ServicesAnalytics,
) :
    ChannelViewModel<ServicesAction, ServicesUiState, ServicesEffect>(ServicesUiState()) {

  /**
   * Loading starts on construction, so the first state the screen sees moves from Loading to
   * either Content or Error.
   */
  init {
    loadPage()
  }

  private fun loadPage() {
    // If the repository call fails, only lceState changes to Error; any title and services from an
    // earlier load stay in place.
    viewModelScope.launchSafe(
        onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) },
    ) {
      // Resetting to Loading here matters for OnReloadPage, which otherwise would keep showing the
      // previous Error while the request runs.
      setState(uiState.value.copy(lceState = LCEState.Loading))

      val servicesByCode =
          fwaServicesByCodeRepository.getFwaServicesByCode(serviceCode = launcher.serviceCode)

      setState(
        uiState.value.copy(
            title = servicesByCode.title,
            services = immutableListOf(servicesByCode.services),
            lceState = LCEState.Content,
        )
      )
    }
  }

  override fun action(action: ServicesAction) {
    when (action) {
      ServicesAction.OnBackPressed -> setEffectSafely(ServicesEffect.BackToPReviousScreen)
      is ServicesAction.OnServiceClicked -> {
        // Only QINO and SETANTA send an analytics event and open a page. Any other code is ignored
        // silently, with no effect and no event.
        when (action.serviceCode) {
          FwaServicesByCode.FwaServiceByCode.Code.QINO -> {
            servicesAnalytics.onServiceClicked(action.serviceCode.name)
            setEffectSafely(ServicesEffect.OpenQinoPage)
          }
          FwaServicesByCode.FwaServiceByCode.Code.SETANTA -> {
            servicesAnalytics.onServiceClicked(action.serviceCode.name)
            setEffectSafely(ServicesEffect.OpenTvChannelPage)
          }
          else -> return
        }
      }

      // Reload runs the same coroutine again; it does not cancel a load that is already in
      // progress.
      ServicesAction.OnReloadPage -> loadPage()
      is ServicesAction.OnInterceptionNavigationResult -> {
        interceptNavigationResult(action.result)
      }
    }
  }

  /**
   * Only a TvInfoServicesResult is acted on. Any other result object is dropped.
   */
  private fun interceptNavigationResult(navigationResult: Any) {
    when (navigationResult) {
      is TvInfoServicesResult -> handleTvInfoTalreviaServicesResult(navigationResult)
      else -> return
    }
  }

  /**
   * Passes the deeplink from the TV info result on unchanged, leaving it to the screen to open the
   * my-services destination.
   */
  private fun handleTvInfoTalreviaServicesResult(result: TvInfoServicesResult) {
    setEffectSafely(ServicesEffect.OpenMyServicesScreen(result.deeplink))
  }
}

/*
 * Drives the service list screen. It loads the services for the launcher's category as soon as it
 * is created. It turns user actions into new state or one-shot effects, and it picks the screen to
 * open for a tapped service based on the operator. Every state change copies the current uiState,
 * so any field not named in a copy keeps its value.
 */
package kz.zalvafen.service.impl.presentation.screen.list

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.service.impl.R
import kz.zalvafen.service.impl.domain.repository.ServiceRepository
import kz.zalvafen.service.impl.presentation.analytics.list.ServiceListAnalytics

internal class ServiceListViewModel(
  val launcher: ServiceListLauncher,
  private val operatorType: OperatorType,
  val serviceRepository: ServiceRepository,
  private val serviceListAnalytics: ServiceListAnalytics,
) : DefaultViewModel<ServiceListAction, ServiceListUiState, ServiceListEffect>(ServiceListUiState()) {

  init {
    // The first load uses the default isPullToRefresh of false, so it shows the full-screen
    // Loading state.
    fetchServiceList()
  }

  override fun action(action: ServiceListAction) {
    // Scroll changes only record index and offset in state and never trigger a reload.
    when (action) {
      is ServiceListAction.OnBackClicked -> setEffectSafely(ServiceListEffect.CloseScreen)
      is ServiceListAction.OnRefreshed -> fetchServiceList(isPullToRefresh = action.isPullToRefresh)
      is ServiceListAction.OnItemClicked -> onItemClicked(serviceId = action.serviceId)
      is ServiceListAction.OnErrorScreenButtonClicked -> onErrorScreenButtonClicked(action = action.action)
      is ServiceListAction.OnContentScrollChanged -> setState(
        uiState.value.copy(
          contentScrollPosition = ServiceListUiState.ContentScrollPosition(
            index = action.index,
            offset = action.offset,
          ),
        ),
      )
    }
  }

  private fun fetchServiceList(isPullToRefresh: Boolean = false) {
    // The onError handler shows the error state and also resets isPullToRefresh, so a failed
    // pull-to-refresh does not leave the flag set.
    viewModelScope.launchSafe(onError = { throwable ->
      setState(uiState.value.copy(lceState = LCEState.Error(throwable), isPullToRefresh = false))
    }) {
      // A pull-to-refresh keeps the current content visible and only raises the flag, while any
      // other fetch replaces the screen with Loading.
      if (isPullToRefresh) {
        setState(uiState.value.copy(isPullToRefresh = true))
      } else {
        setState(uiState.value.copy(lceState = LCEState.Loading))
      }

      // The services are requested by the category id that the launcher carries.
      val serviceList = serviceRepository.getServices(launcher.categoryId)

      // A non-empty result shows the list, and an empty one shows a status screen instead. Both
      // branches set the title and reset the refresh flag.
      if (serviceList.items.isNotEmpty()) {
        setState(
          uiState.value.copy(
            lceState = LCEState.Content,
            title = serviceList.title,
            items = ImmutableList(serviceList.items),
            isPullToRefresh = false,
          ),
        )

      } else {
        // The status button carries ACTION_CLOSE_SCREEN, which returns through
        // OnErrorScreenButtonClicked and closes the screen instead of retrying.
        setState(
          uiState.value.copy(
            lceState = LCEState.Status(
              title = ResourceText.Res(R.string.empty_list),
              description = ResourceText.Res(R.string.empty_list_sublabel),
              image = ResourceImage.Res(R.drawable.ic_empty_layout_icon),
              buttons = immutableListOf(
                LCEState.Status.Button(
                  text = ResourceText.Res(R.string.empty_list_back),
                  action = ACTION_CLOSE_SCREEN,
                ),
              ),
            ),
            title = serviceList.title,
            isPullToRefresh = false,
          ),
        )
      }
    }
  }

  private fun onItemClicked(serviceId: String) {
    // Analytics is sent for every tapped item before the effect, including items that fall through
    // to the detail screen.
    serviceListAnalytics.sendServiceListItemClick(serviceId = serviceId)
    setEffectSafely(
      when (operatorType) {
        // Both operators match the same ids except ALGA_SERVICE_ID, which only Talrevia routes. On
        // Tele2 that id opens the generic detail screen.
        OperatorType.Tele2 -> when (serviceId) {
          INTER_CALLS_ID -> ServiceListEffect.OpenInterCalls
          "418075" -> ServiceListEffect.OpenEcosystemSub
          else -> ServiceListEffect.OpenServiceDetail(serviceId = serviceId)
        }

        OperatorType.Talrevia -> when (serviceId) {
          INTER_CALLS_ID -> ServiceListEffect.OpenInterCalls
          "418075" -> ServiceListEffect.OpenEcosystemSub
          ALGA_SERVICE_ID -> ServiceListEffect.OpenAlgaService
          else -> ServiceListEffect.OpenServiceDetail(serviceId = serviceId)
        }
      },
    )
  }

  /**
   * Any other action, null included, triggers a full-screen reload.
   */
  private fun onErrorScreenButtonClicked(action: String?) = when (action) {
    ACTION_CLOSE_SCREEN -> setEffectSafely(ServiceListEffect.CloseScreen)
    else -> fetchServiceList()
  }
}

/**
 * Both operator branches route this service id to OpenInterCalls.
 */
private const val INTER_CALLS_ID = "405929"

private const val ALGA_SERVICE_ID = "414564"

/**
 * This string is shared by the empty-list button and onErrorScreenButtonClicked, and the two must
 * match for the button to close the screen.
 */
private const val ACTION_CLOSE_SCREEN = "closeScreen"
